/*
 * Keeps the raw CDL01 response text in HttpResultData together with a CDL01ResponseData that is
 * attached later through setResponseData.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * CDL01のResultData
 */
public class CDL01ResultData extends HttpResultData {

	/** レスポンスデータ */
	private CDL01ResponseData mResponseData = null;

    /**
     * Only the raw text is passed on; mResponseData stays null.
     */
    public CDL01ResultData(String response){
        super(response);
    }

	/**
	 * レスポンスデータを取得する
	 * @return レスポンスデータ
	 */
	public CDL01ResponseData getResponseData() {
		// Returns null until setResponseData has been called.
		return mResponseData;
	}

	/**
	 * レスポンスデータを設定する
	 * @param responseData レスポンスデータ
	 */
	public void setResponseData(CDL01ResponseData responseData) {
		// Replaces any earlier value.
		this.mResponseData = responseData;
	}

}
