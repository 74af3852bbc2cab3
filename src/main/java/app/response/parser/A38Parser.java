/*
 * Parses A38 name=value response lines into A38ResponseData through the shared base parser.
 */
package app.response.parser;

import jp.normenia.android.domain.definition.http.apl.A38ResponseData;

/**
 * A38レスポンスパーサクラス.
 */
public class A38Parser extends KeyValueResponseParser<A38ResponseData> {

    public A38Parser() {
        super(A38ResponseData.class);
    }
}
