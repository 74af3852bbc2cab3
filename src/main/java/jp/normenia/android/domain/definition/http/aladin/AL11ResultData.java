/*
 * Holds the raw body and the parsed AL11ResponseData. setResponseData calls setException with the
 * response's exception only for a non-null response that is flagged as an error and carries an
 * exception, and it always stores the given response.
 */
package jp.normenia.android.domain.definition.http.aladin;

import jp.normenia.android.domain.definition.http.HttpResultData;

public class AL11ResultData extends HttpResultData {

    public AL11ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(final AL11ResponseData aResponseData) {
        if (aResponseData != null && aResponseData.isError() && aResponseData.getException() != null) {
            setException(aResponseData.getException());
        }
        this.mResponseData = aResponseData;
    }

    public AL11ResultData(String aResponseBody) {
        super(aResponseBody);
    }

    private AL11ResponseData mResponseData;
}
