/*
 * Maps an IF12 JSON response with Gson, including the protocol version "ver" and the online check
 * "url". Field names differ from the JSON keys, so the @SerializedName values, not the getter
 * names, decide which key fills each field.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

/**
 * 【APL】IF12 レスポンスデータ
 */
public class IF12ResponseData {
    /**リザルトコード*/
    @SerializedName("ret")
    private String mResultCode;
    /**エラーコード*/
    @SerializedName("ecode")
    private String mErrorcode;

    /**エラーメッセージ*/
    @SerializedName("error")
    private String mError;

    /**プロトコルバージョン番号*/
    @SerializedName("ver")
    private String mVersion;

    /**本文タイトル*/
    @SerializedName("title")
    private String mTitle;

    /**文字列セット */
    @SerializedName("cset")
    private String mCset;
    /** オンライン確認URL*/
    @SerializedName("url")
    private String mOnlineUrl;

    /**
     * Backed by the JSON key "ret", not by a key named after the getter.
     */
    public String getResultCode() {
        return mResultCode;
    }

    public String getErrorcode() {
        return mErrorcode;
    }

    public String getError() {
        return mError;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getCset() {
        return mCset;
    }

    /**
     * Filled from the key "url"; null when the response omits it.
     */
    public String getOnlineUrl() {
        return mOnlineUrl;
    }
}
