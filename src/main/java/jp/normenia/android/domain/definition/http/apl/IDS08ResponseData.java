/*
 * Mirrors the IDS07 response fields and adds "linkageData", with Gson mapping each annotated JSON
 * key to its private field. No method here sets the fields, so their values come from
 * deserialization, and a key missing from the JSON leaves that field null.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

/**
 * 【APL】IDS08 レスポンスデータ
 */
public class IDS08ResponseData {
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

    /** リンケージデータ。*/
    @SerializedName("linkageData")
    private String mLinkageData;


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
        // Returns "ret" as the raw JSON string, with no parsing or validation.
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
        // Returns "errorlng", which is stored apart from "error"; neither falls back to the other
        // when null.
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
    /**
     * リンケージデータ取得。
     */
    public String getLinkageData() {
        // Returned as a plain string; any structure inside it is left for the caller to interpret.
        return mLinkageData;
    }
}
