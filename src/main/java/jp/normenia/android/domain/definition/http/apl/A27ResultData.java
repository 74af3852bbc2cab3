/*
 * Pairs the raw A27 response text held by HttpResultData with an A27ResponseData supplied
 * afterwards by setResponseData.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * A27専用のレスポンスデータ
 */
public class A27ResultData extends HttpResultData {

    /** レスポンスデータ */
    private A27ResponseData mResponseData = null;

    /**
     * Passes only the raw text on; mResponseData keeps its null start value.
     */
    public A27ResultData(String responceJson) {
        super(responceJson);
    }

    /**
     * レスポンスデータを取得する
     * @return レスポンスデータ
     */
    public A27ResponseData getResponseData() {
        // Returns null until a response object has been set.
        return mResponseData;
    }

    /**
     * レスポンスデータを設定する
     * @param responseData レスポンスデータ
     */
    public void setResponseData(A27ResponseData responseData) {
        // Each call replaces the stored object.
        this.mResponseData = responseData;
    }

}
