/*
 * Holds the raw body through the superclass and an A09ResponseData supplied by setResponseData,
 * which stays null before that call.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

public class A09ResultData extends HttpResultData {

    public A09ResultData(String aResponseBody) {
        super(aResponseBody);
    }

    public A09ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(final A09ResponseData aResponseData) {
        this.mResponseData = aResponseData;
    }

    private A09ResponseData mResponseData;
}
