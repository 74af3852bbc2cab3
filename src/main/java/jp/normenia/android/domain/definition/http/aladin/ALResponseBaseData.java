/*
 * Common base for the AL responses. Gson maps "resultCode" onto mResultCode, while the error
 * message, exception and error flag are set after parsing through the setters.
 */
package jp.normenia.android.domain.definition.http.aladin;

import com.google.gson.annotations.SerializedName;

abstract class ALResponseBaseData {

    public String getResultCode() {
        return mResultCode;
    }

    public boolean isError() {
        return mIsError;
    }

    public AladinErrorData getErrorMessage() {
        return mErrorMessage;
    }

    public Exception getException() {
        return mException;
    }

    /**
     * サーバエラーである場合に呼び出す.
     */
    public void setErrorMessage(final AladinErrorData aErrorMessage) {
        // This is the only place the flag is set, and nothing clears it. A response that holds an
        // exception but no error message therefore does not count as an error for the AL result
        // classes.
        this.mIsError = true;
        this.mErrorMessage = aErrorMessage;
    }

    public void setResultCode(final String aErrorCode) {
        this.mResultCode = aErrorCode;
    }

    public void setException(final Exception aException) {
        this.mException = aException;
    }

    @SerializedName("resultCode")
    private String mResultCode;

    private AladinErrorData mErrorMessage;

    private Exception mException;

    private boolean mIsError;
}
