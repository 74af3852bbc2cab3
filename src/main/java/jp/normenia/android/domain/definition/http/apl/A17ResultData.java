/*
 * Keeps the raw A17 response text for HttpResultData together with an A17ResponseData attached
 * later through setResponseData.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

public class A17ResultData extends HttpResultData {

    /**
     * Null until setResponseData stores a value.
     */
    private A17ResponseData mResponseData;

    /**
     * The parsed body is not created here.
     */
    public A17ResultData(String result) {
        super(result);
    }

    /**
     * ResponseDataを取得する
     * @return ResponseData
     */
    public A17ResponseData getResponseData() {
        return mResponseData;
    }

    /**
     * ResponseDataを設定する
     * @param responseData
     */
    public void setResponseData(A17ResponseData responseData) {
        this.mResponseData = responseData;
    }
}
