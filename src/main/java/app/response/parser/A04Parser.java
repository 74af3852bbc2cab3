/*
 * Parses A04 name=value response lines into A04ResponseData through the shared base parser.
 */
package app.response.parser;

import jp.normenia.android.domain.definition.http.apl.A04ResponseData;

/**
 * A04レスポンスパーサクラス.
 */
public class A04Parser extends KeyValueResponseParser<A04ResponseData> {

    public A04Parser() {
        super(A04ResponseData.class);
    }
}
