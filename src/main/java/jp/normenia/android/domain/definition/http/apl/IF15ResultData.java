/*
 * Wraps an IF15 response: the raw body goes to the HttpResultData constructor, and the parsed
 * IF15ResponseData is held in mResponseData, null until setResponseData is called.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * 【APL】IF15 結果データ
 */
public class IF15ResultData extends HttpResultData {

    /**実データ*/
    private IF15ResponseData mResponseData;

    public IF15ResultData(String responseBody) {
        super(responseBody);
    }

    public IF15ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(IF15ResponseData responseData) {
        this.mResponseData = responseData;
    }
}
