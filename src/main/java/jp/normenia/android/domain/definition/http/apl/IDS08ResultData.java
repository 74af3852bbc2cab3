/*
 * Wraps an IDS08 response: the raw body goes to the HttpResultData constructor, and the parsed
 * IDS08ResponseData is null until setResponseData attaches it.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * 【APL】IDS08 結果データ
 */
public class IDS08ResultData extends HttpResultData {
    private IDS08ResponseData mResponseData = null;

    public IDS08ResultData(String responseBody) {
        super(responseBody);
    }

    public IDS08ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(IDS08ResponseData responseData) {
        mResponseData = responseData;
    }
}
