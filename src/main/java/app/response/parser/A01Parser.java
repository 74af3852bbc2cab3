/*
 * Parses A01 name=value response lines into A01ResponseData through the shared base parser.
 */
package app.response.parser;

import jp.normenia.android.domain.definition.http.apl.A01ResponseData;

/**
 * A01レスポンスパーサクラス.
 */
public class A01Parser extends KeyValueResponseParser<A01ResponseData> {

    public A01Parser() {
        super(A01ResponseData.class);
    }
}
