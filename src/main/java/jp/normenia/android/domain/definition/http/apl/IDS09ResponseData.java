package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

/**
 * 【APL】IDS09レスポンスデータ
 */
public class IDS09ResponseData {

    /** 処理結果 */
    @SerializedName("ret")
    private String mRet;

    /** 文字列セット */
    @SerializedName("cset")
    private String mCset;

    /** エラーコード */
    @SerializedName("ecode")
    private String mEcode;

    /** エラーメッセージ */
    @SerializedName("error")
    private String mError;

    /** エラーメッセージ */
    @SerializedName("errorlng")
    private String mErrorLng;

    /** 本文タイトル */
    @SerializedName("title")
    private String mTitle;

    /** 本文タイトル */
    @SerializedName("titlelng")
    private String mTitleLng;

    /**
     * Maps the camel-case "linkageData" key. Gson matches key names exactly, so changing the case
     * here would leave this field null.
     */
    @SerializedName("linkageData")
    private String mLinkageData;

    /**
     * 文字列セットゲッター
     * @return 文字列セット
     */
    public String getCset() {
        // Gson sets these private fields from the JSON keys named above. Absent keys stay null,
        // and the class offers no setters.
        return mCset;
    }

    /**
     * ret(処理結果)ゲッター
     * @return 処理結果
     */
    public String getRet() {
        return mRet;
    }

    /**
     * エラーコードゲッター
     * @return エラーコード
     */
    public String getEcode() {
        return mEcode;
    }

    /**
     * エラーメッセージゲッター
     * @return エラーメッセージ
     */
    public String getError() {
        return mError;
    }

    /**
     * エラー言語コードゲッター
     * @return エラー言語コード
     */
    public String getErrorLng() {
        return mErrorLng;
    }

    /**
     * 本文タイトルゲッター
     * @return 本文タイトル
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * 本文タイトル言語コードゲッター
     * @return 本文タイトル言語コード
     */
    public String getTitleLng() {
        return mTitleLng;
    }

    /**
     * linkageDataゲッター
     * @return linkageData
     */
    public String getLinkageData() {
        return mLinkageData;
    }
}
