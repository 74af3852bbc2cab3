/*
 * Maps an IF13 JSON response with Gson onto the same seven keys as IF12: "ret", "ecode", "error",
 * "ver", "title", "cset" and "url". The @SerializedName values decide which key fills each field,
 * a key missing from the JSON leaves its field null, and no setters exist.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

/**
 * 【APL】IF13 レスポンスデータ
 */

public class IF13ResponseData {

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

    /**本文タイトル */
    @SerializedName("title")
    private String mTitle;

    /**文字列セット */
    @SerializedName("cset")
    private String mCset;

    /**オンライン確認URL */
    @SerializedName("url")
    private String mOnlineUrl;

    public String getResultCode() {
        return mResultCode;
    }

    /**
     * Backed by the key "ecode"; the getter spells it getErrorcode.
     */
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

    public String getOnlineUrl() {
        return mOnlineUrl;
    }
}
