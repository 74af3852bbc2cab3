/*
 * Stores the raw body in the superclass and the parsed A05ResponseData set through
 * setResponseData, which is null until that call.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

public class A05ResultData extends HttpResultData {

    public A05ResultData(String aResponseBody) {
        super(aResponseBody);
    }

    public A05ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(final A05ResponseData aResponseData) {
        this.mResponseData = aResponseData;
    }

    private A05ResponseData mResponseData = null;
}
