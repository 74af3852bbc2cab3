/*
 * Keeps the raw body in the superclass and an A10ResponseData from setResponseData; the explicit
 * null initializer equals the Java default.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

public class A10ResultData extends HttpResultData {

    public A10ResultData(String aResponseBody) {
        super(aResponseBody);
    }

    public A10ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(final A10ResponseData aResponseData) {
        this.mResponseData = aResponseData;
    }

    private A10ResponseData mResponseData = null;
}
