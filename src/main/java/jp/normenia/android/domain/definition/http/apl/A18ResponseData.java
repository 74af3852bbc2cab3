/*
 * Maps an A18 JSON response onto six private string fields through Gson and @SerializedName,
 * exposing them through getters only. No "url" key is mapped. A key that is missing from the JSON
 * leaves its field null.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

/**
 * A18のレスポンスデータを保持する
 */
public class A18ResponseData {

    /**
     * Filled from "ret"; null if the key is missing.
     */
    @SerializedName("ret")
    private String mResultCode;

    @SerializedName("ecode")
    private String mErrorcode;

    /**
     * Filled from "ecode2", separate from the "ecode" field.
     */
    @SerializedName("ecode2")
    private String mOnlinePaymentErrorcode;

    @SerializedName("ver")
    private String mVersion;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("error")
    private String mError;

    /**
     * 結果コードを取得する
     * @return 結果コード
     */
    public String getResultCode() {
        // Returns the "ret" string as parsed, or null.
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
        // Returns the "ecode2" string, or null when absent.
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
     * メッセージを取得する
     * @return メッセージ
     */
    public String getError() {
        return mError;
    }
}
