/*
 * Holds the fields of an A15 JSON response. Gson fills each private field from the key named in
 * its @SerializedName annotation, and the class exposes them only through getters, with no
 * setters. A key missing from the JSON leaves its field null, so callers must handle null from any
 * getter.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

/**
 * A15のレスポンスデータを保持する
 */
public class A15ResponseData {

    /**
     * Filled from the JSON key "ret"; it is null when the response omits that key.
     */
    @SerializedName("ret")
    private String mResultCode;

    /**
     * "ecode" carries the general error code and is kept apart from "ecode2" below.
     */
    @SerializedName("ecode")
    private String mErrorcode;

    /**
     * Mapped from "ecode2", so one response can hold two separate error codes at once.
     */
    @SerializedName("ecode2")
    private String mOnlinePaymentErrorcode;

    @SerializedName("ver")
    private String mVersion;

    @SerializedName("title")
    private String mTitle;

    /**
     * Mapped from "url"; the getter returns the text as received, unchecked.
     */
    @SerializedName("url")
    private String mUrl;

    @SerializedName("error")
    private String mError;

    /**
     * 結果コードを取得する
     * @return 結果コード
     */
    public String getResultCode() {
        // Returns the "ret" string exactly as parsed, or null if it was absent.
        return mResultCode;
    }

    /**
     * エラーコードを取得する
     * @return エラーコード
     */
    public String getErrorcode() {
        return mErrorcode;
    }

    /**
     * オンライン契約決済：エラーコードを取得する
     * @return オンライン契約決済エラーコード
     */
    public String getOnlinePaymentErrorcode() {
        return mOnlinePaymentErrorcode;
    }

    /**
     * バージョンを取得する
     * @return バージョン
     */
    public String getVersion() {
        return mVersion;
    }

    /**
     * タイトルを取得する
     * @return タイトル
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * 次の制御をするためのURLを取得する
     * @return URL
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * メッセージを取得する
     * @return メッセージ
     */
    public String getError() {
        return mError;
    }
}
