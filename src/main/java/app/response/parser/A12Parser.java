/*
 * Parses A12 name=value response lines into A12ResponseData through the shared base parser.
 */
package app.response.parser;

import jp.normenia.android.domain.definition.http.apl.A12ResponseData;

/**
 * A12レスポンスパーサクラス.
 */
public class A12Parser extends KeyValueResponseParser<A12ResponseData> {

    public A12Parser() {
        super(A12ResponseData.class);
    }
}
