/*
 * Pairs the raw body held by the superclass with an A08ResponseData; getResponseData returns null
 * until setResponseData has been called.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

public class A08ResultData extends HttpResultData {

    public A08ResultData(String aResponseBody) {
        super(aResponseBody);
    }

    public A08ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(final A08ResponseData aResponseData) {
        this.mResponseData = aResponseData;
    }

    private A08ResponseData mResponseData;
}
