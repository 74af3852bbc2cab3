/*
 * Wraps the raw A16 response string passed to HttpResultData with an A16ResponseData that is
 * supplied later through setResponseData.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * A16の結果データ
 */
public class A16ResultData extends HttpResultData {

    private A16ResponseData mResponseData;

    /**
     * Only the raw string is handed on; the parsed body starts as null.
     */
    public A16ResultData(String result) {
        super(result);
    }

    /**
     * ResponseDataを取得する
     * @return ResponseData
     */
    public A16ResponseData getResponseData() {
        // Returns null until setResponseData has been called.
        return mResponseData;
    }

    /**
     * ResponseDataを設定する
     * @param responseData
     */
    public void setResponseData(A16ResponseData responseData) {
        this.mResponseData = responseData;
    }
}
