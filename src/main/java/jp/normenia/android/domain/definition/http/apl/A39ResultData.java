package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * A39APIのResultクラス
 */
public class A39ResultData extends HttpResultData {
	/**
     * コンストラクタ
	 * @param resultJson レスポンスデータ
	 */
	public A39ResultData(String resultJson) {
		// The field declared below is set to null before this body runs. It stays null until
		// setResponseData is called.
		super(resultJson);
	}

	/** レスポンスデータ */
	private A39ResponseData mResponseData = null;

	/**
	 * レスポンスデータを取得する
	 * @return レスポンスデータ
	 */
	public A39ResponseData getResponseData() {
		return mResponseData;
	}

	/**
	 * レスポンスデータを設定する
	 * @param responseData レスポンスデータ
	 */
	public void setResponseData(A39ResponseData responseData) {
		this.mResponseData = responseData;
	}

}
