/*
 * Wraps an IF13 response: the raw body goes to the HttpResultData constructor, and the parsed
 * IF13ResponseData is null until setResponseData attaches it.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * 【APL】IF13 結果データ
 */
public class IF13ResultData extends HttpResultData {

    private IF13ResponseData mResponseData;

    public IF13ResultData(String responseBody) {
        super(responseBody);
    }

    public IF13ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(IF13ResponseData responseData) {
        this.mResponseData = responseData;
    }
}
