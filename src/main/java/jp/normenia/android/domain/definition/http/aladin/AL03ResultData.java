/*
 * Pairs the raw body with its parsed AL03ResponseData. setResponseData passes the response's
 * exception to setException only when the response is non-null, is flagged as an error and holds
 * an exception, and stores the response in every case.
 */
package jp.normenia.android.domain.definition.http.aladin;

import jp.normenia.android.domain.definition.http.HttpResultData;

public class AL03ResultData extends HttpResultData {

    public AL03ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(final AL03ResponseData aResponseData) {
        if (aResponseData != null && aResponseData.isError() && aResponseData.getException() != null) {
            setException(aResponseData.getException());
        }
        this.mResponseData = aResponseData;
    }

    private AL03ResponseData mResponseData;

    public AL03ResultData(String aResponseBody) {
        super(aResponseBody);
    }
}
