/*
 * Keeps the raw A12 response text, passed to HttpResultData, next to a parsed A12ResponseData that
 * is attached later through setResponseData.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * A12専用のレスポンスデータ
 */
public class A12ResultData extends HttpResultData {

    /** レスポンスデータ */
	private A12ResponseData mResponseData = null;

    /**
     * Only the raw text is stored here; mResponseData stays null until setResponseData is called.
     */
    public A12ResultData(String responceJson) {
        super(responceJson);
    }

	/**
	 * レスポンスデータを取得する
	 * @return レスポンスデータ
	 */
	public A12ResponseData getResponseData() {
		// Returns null if no response data was set.
		return mResponseData;
	}

	/**
	 * レスポンスデータを設定する
	 * @param responseData レスポンスデータ
	 */
	public void setResponseData(A12ResponseData responseData) {
		this.mResponseData = responseData;
	}

}
