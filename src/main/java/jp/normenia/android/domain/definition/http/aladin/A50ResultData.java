package jp.normenia.android.domain.definition.http.aladin;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * A50専用のレスポンスデータ
 */
public class A50ResultData extends HttpResultData {

    /** レスポンスデータ (set after parsing; null when the body could not be parsed) */
    private A50ResponseData mResponseData;

    public A50ResultData(String url) {
        super(url);
    }

    public A50ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(A50ResponseData responseData) {
        mResponseData = responseData;
    }
}
