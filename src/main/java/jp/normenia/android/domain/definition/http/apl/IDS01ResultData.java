/*
 * Pairs the raw IDS01 response text held by HttpResultData with an IDS01ResponseData that is
 * attached later through setResponseData.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * IDS01のResultData
 */
public class IDS01ResultData extends HttpResultData {

	/** レスポンスデータ */
	private IDS01ResponseData mResponseData = null;

    /**
     * Nothing is parsed here; the body starts as null.
     */
    public IDS01ResultData(String response){
        super(response);
    }

	/**
	 * レスポンスデータを取得する
	 * @return レスポンスデータ
	 */
	public IDS01ResponseData getResponseData() {
		// Returns null until setResponseData has run.
		return mResponseData;
	}

	/**
	 * レスポンスデータを設定する
	 * @param responseData レスポンスデータ
	 */
	public void setResponseData(IDS01ResponseData responseData) {
		// Overwrites any earlier value.
		this.mResponseData = responseData;
	}
}
