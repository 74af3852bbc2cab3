/*
 * Parses A08 name=value response lines into A08ResponseData through the shared base parser.
 */
package app.response.parser;

import jp.normenia.android.domain.definition.http.apl.A08ResponseData;

/**
 * A08レスポンスパーサクラス.
 */
public class A08Parser extends KeyValueResponseParser<A08ResponseData> {

    public A08Parser() {
        super(A08ResponseData.class);
    }
}
