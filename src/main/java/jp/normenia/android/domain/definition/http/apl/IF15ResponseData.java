/*
 * Maps an IF15 JSON response with Gson from "ret", "ecode", "error", "ver", "title" and "url";
 * unlike IF12 and IF13 it has no "cset" field. Only getters exist, so values come from
 * deserialization, and missing keys leave fields null.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

/**
 * 【APL】IF15 レスポンスデータ
 */
public class IF15ResponseData {
    /**リザルトコード*/
    @SerializedName("ret")
    private String mRet;
    /**エラーコード*/
    @SerializedName("ecode")
    private String mErrorCode;
    /**エラーメッセージ*/
    @SerializedName("error")
    private String mError;
    /**プロトコルバージョン番号*/
    @SerializedName("ver")
    private String mVersion;
    /**本文タイトル */
    @SerializedName("title")
    private String mTitle;
    /**オンライン確認URL */
    @SerializedName("url")
    private String mUrl;

    public String getRet() {
        return mRet;
    }

    public String getErrorCode() {
        return mErrorCode;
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

    /**
     * Returns the "url" value exactly as parsed; nothing here checks its form.
     */
    public String getUrl() {
        return mUrl;
    }
}
