/*
 * Holds the raw body through the superclass and an A04ResponseData from setResponseData; the
 * explicit null initializer matches the Java default for fields.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

public class A04ResultData extends HttpResultData {

    public A04ResultData(String aResponseBody) {
        super(aResponseBody);
    }

    public A04ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(final A04ResponseData aResponseData) {
        this.mResponseData = aResponseData;
    }

    private A04ResponseData mResponseData = null;
}
