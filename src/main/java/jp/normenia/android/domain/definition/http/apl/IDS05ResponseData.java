/*
 * Holds an IDS05 error code and result code, both set through setters and null until set.
 */
package jp.normenia.android.domain.definition.http.apl;

/**
 * IDS05のレスポンスデータ
 */
public class IDS05ResponseData {

    /** エラーコード */
    private String mErrorCode;

    /** 結果コード */
    private String mResultCode;

    /**
     * Null until setErrorCode runs.
     */
    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        this.mErrorCode = errorCode;
    }

    /**
     * Null until setResultCode runs.
     */
    public String getResultCode() {
        return mResultCode;
    }

    public void setResultCode(String resultCode) {
        this.mResultCode = resultCode;
    }
}
