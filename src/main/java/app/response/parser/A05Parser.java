/*
 * Parses A05 name=value response lines into A05ResponseData through the shared base parser.
 */
package app.response.parser;

import jp.normenia.android.domain.definition.http.apl.A05ResponseData;

/**
 * A05レスポンスパーサクラス.
 */
public class A05Parser extends KeyValueResponseParser<A05ResponseData> {

    public A05Parser() {
        super(A05ResponseData.class);
    }
}
