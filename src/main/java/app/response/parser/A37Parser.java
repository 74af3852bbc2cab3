/*
 * Parses A37 name=value response lines into A37ResponseData through the shared base parser.
 */
package app.response.parser;

import jp.normenia.android.domain.definition.http.apl.A37ResponseData;

/**
 * A37レスポンスパーサクラス.
 */
public class A37Parser extends KeyValueResponseParser<A37ResponseData> {

    public A37Parser() {
        super(A37ResponseData.class);
    }
}
