/*
 * Wraps an IF12 response: the raw body goes to the HttpResultData constructor, and the parsed
 * IF12ResponseData is attached later through setResponseData and is null before that.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * 【APL】IF12 結果データ
 */
public class IF12ResultData extends HttpResultData {
    private IF12ResponseData mResponseData;

    public IF12ResultData(String responseBody) {
        super(responseBody);
    }

    public IF12ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(IF12ResponseData responseData) {
        this.mResponseData = responseData;
    }
}
