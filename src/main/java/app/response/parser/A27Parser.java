/*
 * Parses A27 name=value response lines into A27ResponseData through the shared base parser.
 */
package app.response.parser;

import jp.normenia.android.domain.definition.http.apl.A27ResponseData;

/**
 * A27レスポンスパーサクラス.
 */
public class A27Parser extends KeyValueResponseParser<A27ResponseData> {

    public A27Parser() {
        super(A27ResponseData.class);
    }
}
