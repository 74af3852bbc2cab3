/*
 * Parses A11 name=value response lines into A11ResponseData through the shared base parser.
 */
package app.response.parser;

import jp.normenia.android.domain.definition.http.apl.A11ResponseData;

/**
 * A11レスポンスパーサクラス.
 */
public class A11Parser extends KeyValueResponseParser<A11ResponseData> {

    public A11Parser() {
        super(A11ResponseData.class);
    }
}
