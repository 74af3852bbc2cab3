/*
 * Wraps an IDS11 response: the raw body goes to the HttpResultData constructor, and the
 * IDS11ResponseData with its issuer list is null until setResponseData is called.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * 【APL】IDS11 結果データ
 */
public class IDS11ResultData extends HttpResultData {
    private IDS11ResponseData mResponseData = null;

    public IDS11ResultData(String responseBody) {
        super(responseBody);
    }

    public IDS11ResponseData getResponseData() {
        return mResponseData;
    }
    
    public void setResponseData(IDS11ResponseData responseData) {
        mResponseData = responseData;
    }
}
