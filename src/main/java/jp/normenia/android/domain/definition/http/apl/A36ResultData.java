/*
 * Keeps the raw A36 response string for HttpResultData and an A36ResponseData that a caller
 * attaches later through setResponseData.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * A36専用のレスポンスデータ
 */
public class A36ResultData extends HttpResultData {

	/** レスポンスデータ */
	private A36ResponseData mResponseData = null;

    /**
     * Nothing is parsed here; mResponseData stays null.
     */
    public A36ResultData(String responceJson) {
        super(responceJson);
    }

	/**
	 * レスポンスデータを取得する
	 * @return レスポンスデータ
	 */
	public A36ResponseData getResponseData() {
		// Returns null until setResponseData has run.
		return mResponseData;
	}

	/**
	 * レスポンスデータを設定する
	 * @param responseData レスポンスデータ
	 */
	public void setResponseData(A36ResponseData responseData) {
		// Overwrites any earlier value.
		this.mResponseData = responseData;
	}

}
