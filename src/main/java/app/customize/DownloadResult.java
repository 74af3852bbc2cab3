/*
 * Value returned by the downloader: a result code, the card type it concerns where one applies,
 * and an error payload that only the three-argument constructor sets, so it stays null otherwise.
 */
package app.customize;

import app.processing.ProcessingResult;

import jp.normenia.android.domain.definition.db.common.CardTypeInfo;

public class DownloadResult {

    private final ResultCode code;
    private final
    CardTypeInfo info;
    private ProcessingResult errorInfo;

    public DownloadResult(ResultCode code) {
        this(code, null);
    }

    public CardTypeInfo getInfo() {
        return info;
    }

    public ProcessingResult getErrorInfo() {
        return errorInfo;
    }

    public ResultCode getCode() {
        return code;
    }

    public DownloadResult(ResultCode code, CardTypeInfo info) {
        this.code = code;
        this.info = info;
    }

    public DownloadResult(ResultCode code, CardTypeInfo info, ProcessingResult result) {
        this.code = code;
        this.info = info;
        this.errorInfo = result;
    }

    /**
     * RESULT_ERROR is the only code the downloader pairs with an error payload.
     */
    public enum ResultCode {
        UPDATE_SUCCESS, NOT_NEED_UPDATE, REQUEST_CONFIRM_UPDATE, ERROR_FORMAT_FOR_NOTIFY, ERROR_FORMAT, ERROR_CONNECTION, RESULT_ERROR
    }
}
