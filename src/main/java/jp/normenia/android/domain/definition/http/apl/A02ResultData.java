/*
 * Keeps the raw body in the superclass and an A02ResponseData that setResponseData supplies; until
 * that call, getResponseData returns null.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

public class A02ResultData extends HttpResultData {

    public A02ResultData(String aResponseBody) {
        super(aResponseBody);
    }

    public A02ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(final A02ResponseData aResponseData) {
        this.mResponseData = aResponseData;
    }

    private A02ResponseData mResponseData;
}
