/*
 * Holds the raw A19 response string, through HttpResultData, and an A19ResponseData that is
 * attached later by setResponseData.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * A19のResultData
 */
public class A19ResultData extends HttpResultData {
    /**
     * Stays null until setResponseData is called.
     */
    private A19ResponseData mResponseData;

    /**
     * Only the raw text goes to the superclass; no parsing happens here.
     */
    public A19ResultData(String result) {
        super(result);
    }

    /**
     * ResponseDataを取得する
     * @return ResponseData
     */
    public A19ResponseData getResponseData() {
        return mResponseData;
    }

    /**
     * ResponseDataを設定する
     * @param responseData ResponseData
     */
    public void setResponseData(A19ResponseData responseData) {
        // Replaces any value set before.
        this.mResponseData = responseData;
    }
}
