/*
 * Wraps an IDS10 response: the raw body goes to the HttpResultData constructor, while the parsed
 * IDS10ResponseData, which carries the card list, is null until setResponseData attaches it.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * 【APL】IDS10 結果データ
 */
public class IDS10ResultData extends HttpResultData {
    private IDS10ResponseData mResponseData = null;

    public IDS10ResultData(String responseBody) {
        super(responseBody);
    }

    public IDS10ResponseData getResponseData() {
        return mResponseData;
    }
    
    public void setResponseData(IDS10ResponseData responseData) {
        mResponseData = responseData;
    }
    
}
