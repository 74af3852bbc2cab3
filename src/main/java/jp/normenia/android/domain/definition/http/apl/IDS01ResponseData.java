/*
 * Holds an IDS01 result as plain fields set through setters, with no Gson key annotations. It
 * carries an error code, a result code and an ApplicationVersionUpInfo object, and each getter
 * returns null until its setter has run.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.tasks.data.http.brand.ApplicationVersionUpInfo;

/**
 * IDS01のレスポンスデータ
 */
public class IDS01ResponseData {

    /** エラーコード */
    private String mErrorCode;

    /** 結果コード */
    private String mResultCode;

    /** アプリバージョン情報 */
    private ApplicationVersionUpInfo mApplicationVersionUpInfo;

    /**
     * Null until setErrorCode is called.
     */
    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        this.mErrorCode = errorCode;
    }

    /**
     * Null until setResultCode is called.
     */
    public String getResultCode() {
        return mResultCode;
    }

    public void setResultCode(String resultCode) {
        this.mResultCode = resultCode;
    }

    /**
     * Returns the same object that was set, not a copy.
     */
    public ApplicationVersionUpInfo getApplicationVersionUpInfo() {
        return mApplicationVersionUpInfo;
    }

    /**
     * Stores the reference as given; null is accepted.
     */
    public void setApplicationVersionUpInfo(ApplicationVersionUpInfo applicationVersionUpInfo) {
        this.mApplicationVersionUpInfo = applicationVersionUpInfo;
    }
}
