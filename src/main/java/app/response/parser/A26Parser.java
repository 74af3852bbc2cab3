/*
 * Parses A26 name=value response lines into A26ResponseData through the shared base parser.
 */
package app.response.parser;

import jp.normenia.android.domain.definition.http.apl.A26ResponseData;

/**
 * A26レスポンスパーサクラス.
 */
public class A26Parser extends KeyValueResponseParser<A26ResponseData> {

    public A26Parser() {
        super(A26ResponseData.class);
    }
}
