/*
 * Parses A02 name=value response lines into A02ResponseData through the shared base parser.
 */
package app.response.parser;

import jp.normenia.android.domain.definition.http.apl.A02ResponseData;

/**
 * A02レスポンスパーサクラス.
 */
public class A02Parser extends KeyValueResponseParser<A02ResponseData> {

    public A02Parser() {
        super(A02ResponseData.class);
    }
}
