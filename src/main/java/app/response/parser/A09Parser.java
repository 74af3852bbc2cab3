/*
 * Parses A09 name=value response lines into A09ResponseData through the shared base parser.
 */
package app.response.parser;

import jp.normenia.android.domain.definition.http.apl.A09ResponseData;

/**
 * A09レスポンスパーサクラス.
 */
public class A09Parser extends KeyValueResponseParser<A09ResponseData> {

    public A09Parser() {
        super(A09ResponseData.class);
    }
}
