/*
 * Wraps an IDS07 response: the constructor passes the raw body to HttpResultData, and the parsed
 * IDS07ResponseData stays null until setResponseData is called.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * 【APL】IDS07 結果データ
 */
public class IDS07ResultData extends HttpResultData {
    private IDS07ResponseData mResponseData = null;

    public IDS07ResultData(String responseBody) {
        super(responseBody);
    }

    public IDS07ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(IDS07ResponseData responseData) {
        mResponseData = responseData;
    }
}
