/*
 * Holds the raw A37 response string in HttpResultData and an A37ResponseData that is set
 * afterwards through setResponseData.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * A37専用のレスポンスデータ
 */
public class A37ResultData extends HttpResultData {

    /** レスポンスデータ */
    private A37ResponseData mResponseData = null;

    /**
     * Only the raw JSON text is passed on; the parsed body starts as null.
     */
    public A37ResultData(String responseJson) {
        super(responseJson);
    }

    /**
     * レスポンスデータを取得する
     * @return レスポンスデータ
     */
    public A37ResponseData getResponseData() {
        // Returns null when setResponseData was never called.
        return mResponseData;
    }

    /**
     * レスポンスデータを設定する
     * @param responseData レスポンスデータ
     */
    public void setResponseData(A37ResponseData responseData) {
        // A second call replaces the first object.
        this.mResponseData = responseData;
    }
}
