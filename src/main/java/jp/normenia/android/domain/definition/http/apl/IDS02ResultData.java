/*
 * Keeps the raw IDS02 response text and an IDS02ResponseData attached later.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * IDS02のResultData
 */
public class IDS02ResultData extends HttpResultData {

	/** レスポンスデータ */
	private IDS02ResponseData mResponseData = null;

    /**
     * The body stays null here.
     */
    public IDS02ResultData(String response){
        super(response);
    }

	/**
	 * Returns null until setResponseData is called.
	 */
	public IDS02ResponseData getResponseData() {
		return mResponseData;
	}

	/**
	 * Replaces any earlier value.
	 */
	public void setResponseData(IDS02ResponseData responseData) {
		this.mResponseData = responseData;
	}
}
