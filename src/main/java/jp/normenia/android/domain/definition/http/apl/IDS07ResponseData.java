/*
 * Holds the fields of an IDS07 JSON response, which Gson fills by matching each @SerializedName
 * key, such as "ret" or "ecode", to its private field. There are no setters, so after parsing the
 * object is read only through its getters, and any key absent from the JSON leaves its field null.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

/**
 * 【APL】IDS07 レスポンスデータ
 */
public class IDS07ResponseData {
    /** リザルトコード。*/
    @SerializedName("ret")
    private String mRet;

    /** 文字列セット。 */
    @SerializedName("cset")
    private String mCset;

    /** エラーコード。*/
    @SerializedName("ecode")
    private String mEcode;

    /** エラーメッセージ。*/
    @SerializedName("error")
    private String mError;

    /** エラーメッセージ。 */
    @SerializedName("errorlng")
    private String mErrorLng;

    /** 本文タイトル。 */
    @SerializedName("title")
    private String mTitle;

    /** 本文タイトル。 */
    @SerializedName("titlelng")
    private String mTitleLng;



    ////////////////////////////////////////////////////////////////////////////////////////////////
    // ゲッター
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 文字列セット取得。
     */
    public String getCset() {
        return mCset;
    }
    /**
     * 戻り値取得。
     */
    public String getRet() {
        // Returns the "ret" value as the raw string from the JSON; nothing here converts it to a
        // number.
        return mRet;
    }
    /**
     * エラーコード取得。
     */
    public String getEcode() {
        return mEcode;
    }
    /**
     * エラーメッセージ取得。
     */
    public String getError() {
        return mError;
    }
    /**
     * エラー言語コード取得。
     */
    public String getErrorLng() {
        // "errorlng" is a separate key from "error", so the two texts are stored and returned
        // independently.
        return mErrorLng;
    }
    /**
     * タイトル取得。
     */
    public String getTitle() {
        return mTitle;
    }
    /**
     * タイトル言語コード取得。
     */
    public String getTitleLng() {
        return mTitleLng;
    }
}
