/*
 * Parses A39 name=value response lines into A39ResponseData through the shared base parser.
 */
package app.response.parser;

import jp.normenia.android.domain.definition.http.apl.A39ResponseData;

/**
 * A39レスポンスパーサクラス.
 */
public class A39Parser extends KeyValueResponseParser<A39ResponseData> {

    public A39Parser() {
        super(A39ResponseData.class);
    }
}
