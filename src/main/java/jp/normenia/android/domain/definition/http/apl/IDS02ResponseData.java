/*
 * Holds "ret" and "ecode" from JSON through Gson, while the resource bytes come in separately
 * through setResourceFile.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

/**
 * IDS02のレスポンスデータ
 */
public class IDS02ResponseData {

    /** 結果コード */
	@SerializedName("ret")
    private String mRet;

    /** エラーコード */
	@SerializedName("ecode")
    private String mEcode;

    /** リソースファイル */
    private byte[] mResourceFile;

	public String getEcode() {
		return mEcode;
	}

	/**
	 * Returns the stored array itself, so changes made by a caller show up here.
	 */
	public byte[] getResourceFile() {
		return mResourceFile;
	}

	public String getRet() {
		return mRet;
	}

    /**
     * Stores the reference without copying it.
     */
    public void setResourceFile(byte[] resourceFile) {
        this.mResourceFile = resourceFile;
    }
}
