/*
 * Wraps an IDS09 response: the constructor passes the raw body to HttpResultData, and the parsed
 * IDS09ResponseData stays null until setResponseData is called.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * 【APL】IDS09結果データ
 */
public class IDS09ResultData extends HttpResultData {
    private IDS09ResponseData mResponseData = null;

    public IDS09ResultData(String responseBody) {
        super(responseBody);
    }

    public IDS09ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(IDS09ResponseData responseData) {
        mResponseData = responseData;
    }
}
