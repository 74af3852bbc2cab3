package jp.normenia.android.domain.exception;

/**
 * An error reported by the MFI client while MfiClientExecutor ran one process: which process
 * (1 delete, 2 disable, 4 enable, 8 list, 16 issue, 4096 silent start, 4097 stop, ...), the
 * library's error code and its message.
 */
public class MfiClientExecutorException extends Exception {

    private static final long serialVersionUID = 1L;

    /** 処理種別 */
    private final int mErrorProcess;

    /** エラーコード */
    private final int mErrorCode;

    /** エラーメッセージ */
    private final String mErrorMessage;

    public MfiClientExecutorException(int errorProcess, int errorCode, String errorMessage) {
        super(errorMessage);
        mErrorProcess = errorProcess;
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public int getErrorProcess() {
        return mErrorProcess;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    @Override
    public String toString() {
        return "MfiClientExecutorException [process=" + mErrorProcess + "][code=" + mErrorCode + "][message="
                + mErrorMessage + "]";
    }
}
