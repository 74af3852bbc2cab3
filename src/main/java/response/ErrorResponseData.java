/*
 * A base for response objects that adds an integer error code, defaulting to 0, to the result code
 * held by ResponseBaseData. Subclasses pass one or both codes up through its constructors.
 */
package response;

import jp.normenia.android.domain.tasks.data.response.ResponseBaseData;
import jp.normenia.android.shared.log.DcmLog;

public abstract class ErrorResponseData extends ResponseBaseData {
    private static final String TAG = "k";
    private int errorCode = 0;

    /**
     * Each call writes one debug log line before returning the value and one after.
     */
    public int getErrorCode() {
        DcmLog.d(TAG, "getErrorCode() Called.");
        DcmLog.d(TAG, "getErrorCode() Returned.");
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        DcmLog.d(TAG, "setErrorCode() Called.");
        this.errorCode = errorCode;
        DcmLog.d(TAG, "setErrorCode() Returned.");
    }

    /**
     * Appends the code to the base string, for example ", [errorCode=3]".
     */
    public String toString() {
        return super.toString() + ", [errorCode=" + this.errorCode + "]";
    }

    public ErrorResponseData(int resultCode) {
        super(resultCode);
    }

    public ErrorResponseData(int resultCode, int errorCode) {
        super(resultCode);
        this.errorCode = errorCode;
    }
}
