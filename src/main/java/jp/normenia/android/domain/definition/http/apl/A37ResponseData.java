package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

/**
 * A37のレスポンスデータ
 */
public class A37ResponseData {

    /** 結果コード */
    @SerializedName("ret")
    private String mRet;

    /** エラーコード */
    @SerializedName("ecode")
    private String mECode;

    /** バージョン */
    @SerializedName("ver")
    private String mVersion;

    /** 文字コード */
    @SerializedName("cset")
    private String mCSet;

    /** タイトル */
    @SerializedName("title")
    private String mTitle;

    /** 次の制御をするためのURL */
    @SerializedName("url")
    private String mUrl;

    /** メッセージ */
    @SerializedName("error")
    private String mError;

    /**
     * 結果コードを取得する
     * @return 結果コード
     */
    public String getRet() {
        // Gson sets this from the ret key. It is null if the key is missing, so a comparison
        // should not call equals on it.
        return mRet;
    }

    /**
     * エラーコードを取得する
     * @return エラーコード
     */
    public String getECode() {
        return mECode;
    }

    /**
     * バージョンを取得する
     * @return バージョン
     */
    public String getVersion() {
        return mVersion;
    }

    /**
     * 文字コードを取得する
     * @return 文字コード
     */
    public String getCSet() {
        // cset is held as the raw string from the response. This class does not use it for
        // decoding.
        return mCSet;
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
