package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * 加盟店アカウント認証APIのレスポンスデータ
 */
public class A38ResultData extends HttpResultData {
	/**
     * コンストラクタ
     * @param resultJson レスポンスデータ
     */
	public A38ResultData(String resultJson) {
		// The field declared below is still set to null before this body runs. It stays null until
		// setResponseData assigns it.
		super(resultJson);
	}

	/** レスポンスデータ */
	private A38ResponseData mResponseData = null;

	/**
	 * レスポンスデータを取得する
	 * @return レスポンスデータ
	 */
	public A38ResponseData getResponseData() {
		return mResponseData;
	}

	/**
	 * レスポンスデータを設定する
	 * @param responseData レスポンスデータ
	 */
	public void setResponseData(A38ResponseData responseData) {
		this.mResponseData = responseData;
	}
}
