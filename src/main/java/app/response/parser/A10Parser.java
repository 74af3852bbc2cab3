/*
 * Parses A10 name=value response lines into A10ResponseData through the shared base parser.
 */
package app.response.parser;

import jp.normenia.android.domain.definition.http.apl.A10ResponseData;

/**
 * A10レスポンスパーサクラス.
 */
public class A10Parser extends KeyValueResponseParser<A10ResponseData> {

    public A10Parser() {
        super(A10ResponseData.class);
    }
}
