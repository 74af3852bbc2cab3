/*
 * Wraps an IDS06 HTTP response: the raw body goes to the HttpResultData constructor, and a parsed
 * IDS06ResponseData is attached later through the setter.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * 【APL】IDS06 結果データ
 */
public class IDS06ResultData extends HttpResultData {
    private IDS06ResponseData mResponseData = null;

    public IDS06ResultData(String responseBody) {
        super(responseBody);
    }

    public IDS06ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(IDS06ResponseData responseData) {
        mResponseData = responseData;
    }

    @Override
    public String toString() {
        // Prints only the attached response object and never the body, and a null response object
        // shows as "null".
        return "IDS06ResultData{" +
                "mResponseData=" + mResponseData +
                '}';
    }
}
