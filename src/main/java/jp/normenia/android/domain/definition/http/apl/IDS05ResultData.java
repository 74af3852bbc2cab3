/*
 * Keeps the raw IDS05 response string through HttpResultData and an IDS05ResponseData attached
 * later through setResponseData.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * IDS05のResultData
 */
public class IDS05ResultData extends HttpResultData {

    /** レスポンスデータ */
    private IDS05ResponseData mResponseData = null;

    /**
     * Only the raw text is passed on; mResponseData starts as null.
     */
    public IDS05ResultData(String response) {
        super(response);
    }

    /**
     * レスポンスデータを取得する
     *
     * @return レスポンスデータ
     */
    public IDS05ResponseData getResponseData() {
        // Returns null when setResponseData was never called.
        return mResponseData;
    }

    /**
     * レスポンスデータを設定する
     *
     * @param responseData レスポンスデータ
     */
    public void setResponseData(IDS05ResponseData responseData) {
        // A later call replaces the stored object.
        this.mResponseData = responseData;
    }
}
