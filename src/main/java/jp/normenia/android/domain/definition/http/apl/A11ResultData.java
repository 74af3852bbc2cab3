/*
 * Holds the raw body via the superclass and an A11ResponseData set through setResponseData; until
 * then, getResponseData returns null.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

public class A11ResultData extends HttpResultData {

    public A11ResultData(String aResponseBody) {
        super(aResponseBody);
    }

    public A11ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(final A11ResponseData aResponseData) {
        this.mResponseData = aResponseData;
    }

    private A11ResponseData mResponseData = null;
}
