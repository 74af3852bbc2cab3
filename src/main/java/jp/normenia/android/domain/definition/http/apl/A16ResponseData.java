/*
 * Maps an A16 JSON response onto seven private string fields through Gson's @SerializedName keys,
 * read back only through getters. There are no setters, so the object is filled once by
 * deserialization. A key absent from the JSON leaves its field null, and every getter can then
 * return null.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

/**
 * A16のレスポンスデータを保持する
 */
public class A16ResponseData {

    /**
     * Mapped from "ret"; null when the response lacks it.
     */
    @SerializedName("ret")
    private String mResultCode;

    @SerializedName("ecode")
    private String mErrorcode;

    /**
     * Mapped from "ecode2", kept apart from the "ecode" value above.
     */
    @SerializedName("ecode2")
    private String mOnlinePaymentErrorcode;

    @SerializedName("ver")
    private String mVersion;

    @SerializedName("title")
    private String mTitle;

    /**
     * Mapped from "url"; the text is stored as received, with no parsing.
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
        // Returns the "ret" value as received, or null when it was missing.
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
     * 決済ネットワーク：エラーコードを取得する
     * @return 決済ネットワークエラーコード
     */
    public String getOnlinePaymentErrorcode() {
        // Returns the "ecode2" value, or null when the response did not send one.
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
