/*
 * Keeps the raw body and its AL10ResponseData. setResponseData copies the response's exception
 * into this result only when the response is non-null, marked as an error and has an exception,
 * and then stores the response regardless.
 */
package jp.normenia.android.domain.definition.http.aladin;

import jp.normenia.android.domain.definition.http.HttpResultData;

public class AL10ResultData extends HttpResultData {

    public AL10ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(final AL10ResponseData aResponseData) {
        if (aResponseData != null && aResponseData.isError() && aResponseData.getException() != null) {
            setException(aResponseData.getException());
        }
        this.mResponseData = aResponseData;
    }

    public AL10ResultData(String aResponseBody) {
        super(aResponseBody);
    }

    private AL10ResponseData mResponseData;
}
