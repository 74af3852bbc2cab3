/*
 * Holds the raw response body, which goes to the superclass, and the parsed A01ResponseData, which
 * stays null until setResponseData is called.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

public class A01ResultData extends HttpResultData {

    public A01ResultData(String aResponseBody) {
        super(aResponseBody);
    }

    public A01ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(final A01ResponseData aResponseData) {
        this.mResponseData = aResponseData;
    }

    private A01ResponseData mResponseData;
}
