/*
 * Pairs the raw body with its parsed AL09ResponseData. setResponseData forwards the response's
 * exception to setException only if the response exists, is flagged as an error and carries an
 * exception, and it stores the response, even a null one.
 */
package jp.normenia.android.domain.definition.http.aladin;

import jp.normenia.android.domain.definition.http.HttpResultData;

public class AL09ResultData extends HttpResultData {

    public AL09ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(final AL09ResponseData aResponseData) {
        if (aResponseData != null && aResponseData.isError() && aResponseData.getException() != null) {
            setException(aResponseData.getException());
        }
        this.mResponseData = aResponseData;
    }

    private AL09ResponseData mResponseData;

    public AL09ResultData(String aResponseBody) {
        super(aResponseBody);
    }
}
