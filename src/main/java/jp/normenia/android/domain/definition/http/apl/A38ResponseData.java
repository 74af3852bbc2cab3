/*
 * Holds the fields of an A38 JSON response that Gson fills from the keys named in @SerializedName.
 * Read-only getters expose them, and keys absent from the JSON leave their fields null.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

/**
 * 加盟店アカウント認証APIのレスポンスデータ
 */
public class A38ResponseData {
	/** 結果コード */
	@SerializedName("ret")
	private String mRet;

	/** エラーコード */
	@SerializedName("ecode")
	private String mEcode;

	/** メッセージ */
	@SerializedName("error")
	private String mError;

	/** アクセスコード */
	@SerializedName("uid")
	private String mAccessCode;

	/** 文字コード */
	@SerializedName("cset")
	private String mCSet;

	/** タイトル */
	@SerializedName("title")
	private String mTitle;

	/**
	 * Returns "ret", or null if the key was missing.
	 */
	public String getRet() {
		return mRet;
	}

	public String getEcode() {
		return mEcode;
	}

	public String getError() {
		return mError;
	}

	/**
	 * Returns the value of the "uid" key, not of an "accessCode" key.
	 */
	public String getAccessCode() {
		return mAccessCode;
	}

	public String getTitle() {
		return mTitle;
	}
}
