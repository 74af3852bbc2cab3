/*
 * Couples the raw A18 response string given to HttpResultData with an A18ResponseData that callers
 * set afterwards.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * A18の結果データ
 */
public class A18ResultData extends HttpResultData {

    private A18ResponseData mResponseData;

    /**
     * Passes on only the raw text; mResponseData starts as null.
     */
    public A18ResultData(String result) {
        super(result);
    }

    /**
     * ResponseDataを取得する
     * @return ResponseData
     */
    public A18ResponseData getResponseData() {
        // Returns null until setResponseData has run.
        return mResponseData;
    }

    /**
     * ResponseDataを設定する
     * @param responseData
     */
    public void setResponseData(A18ResponseData responseData) {
        this.mResponseData = responseData;
    }
}
