/*
 * Parses A36 name=value response lines into A36ResponseData through the shared base parser.
 */
package app.response.parser;

import jp.normenia.android.domain.definition.http.apl.A36ResponseData;

/**
 * A36レスポンスパーサクラス.
 */
public class A36Parser extends KeyValueResponseParser<A36ResponseData> {

    public A36Parser() {
        super(A36ResponseData.class);
    }
}
