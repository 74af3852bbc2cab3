/*
 * Pairs the raw A15 response string given to HttpResultData with an A15ResponseData attached
 * afterwards through setResponseData.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * A15の結果データ
 */
public class A15ResultData extends HttpResultData {

    private A15ResponseData mResponseData;

    /**
     * The parsed body is not built here, so getResponseData returns null until it is set.
     */
    public A15ResultData(String result) {
        super(result);
    }

    /**
     * ResponseDataを取得する
     * @return ResponseData
     */
    public A15ResponseData getResponseData() {
        return mResponseData;
    }

    /**
     * ResponseDataを設定する
     * @param responseData
     */
    public void setResponseData(A15ResponseData responseData) {
        // A later call replaces any object set before.
        this.mResponseData = responseData;
    }
}
