/*
 * Stores the raw A26 response text through HttpResultData and keeps an A26ResponseData that is
 * attached later through setResponseData.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * A26専用のレスポンスデータ
 */
public class A26ResultData extends HttpResultData {

    /** レスポンスデータ */
    private A26ResponseData mResponseData = null;

    /**
     * Only the raw text is passed on; the parsed body stays null for now.
     */
    public A26ResultData(String responceJson) {
        super(responceJson);
    }

    /**
     * レスポンスデータを取得する
     * @return レスポンスデータ
     */
    public A26ResponseData getResponseData() {
        // Returns null if setResponseData was never called.
        return mResponseData;
    }

    /**
     * レスポンスデータを設定する
     * @param responseData レスポンスデータ
     */
    public void setResponseData(A26ResponseData responseData) {
        // A later call overwrites the earlier value.
        this.mResponseData = responseData;
    }

}
