/*
 * Maps an A39 JSON response onto seven string fields through Gson's @SerializedName keys.
 * Read-only getters expose them, and each returns null when its key was absent.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

/**
 * A39APIのレスポンスクラス
 */
public class A39ResponseData {
	/** 結果コード */
	@SerializedName("ret")
	private String mRet;

	/** エラーコード */
	@SerializedName("ecode")
	private String mEcode;

	/** バージョン */
	@SerializedName("ver")
	private String mVer;

	/** 文字コード */
	@SerializedName("cset")
	private String mCSet;

	/** タイトル */
	@SerializedName("title")
	private String mTitle;

    /** 次の制御をするためのURL */
    @SerializedName("url")
    private String mUrl;

	/** メッセージ */
	@SerializedName("error")
	private String mError;

	/**
	 * Returns "ret" as received, or null.
	 */
	public String getRet() {
		return mRet;
	}

	public String getEcode() {
		return mEcode;
	}

	/**
	 * Returns the "ver" value.
	 */
	public String getVer() {
		return mVer;
	}

	/**
	 * Returns the "cset" value.
	 */
	public String getCSet() {
		return mCSet;
	}

	public String getTitle() {
		return mTitle;
	}

    /**
     * Returns the "url" value, unparsed.
     */
    public String getUrl() {
        return mUrl;
    }

	/**
	 * Returns the "error" message, or null.
	 */
	public String getError() {
		return mError;
	}
}
