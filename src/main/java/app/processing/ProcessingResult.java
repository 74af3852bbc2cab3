/*
 * Outcome of a processing step: a fixed code where 0 means success, plus handled, action and
 * extras fields that callers set after construction.
 */
package app.processing;

import android.os.Bundle;

import app.model.NamedValue;

import jp.normenia.android.shared.log.DcmLog;

public class ProcessingResult {
    private final int code;
    /**
     * Starts false; only setHandled changes it.
     */
    private boolean handled = false;
    private NamedValue action;
    private Bundle extras;

    public ProcessingResult(int code) {
        this.code = code;
    }

    /**
     * 結果を種類わけする（エラーの種類に応じた対応を行う場合に使用する）
     */
    protected static int handleProcessingError() {
        // Always 0 here, so HttpProcessingResult.handleHttpError goes on to inspect the exception.
        int result = 0;
        DcmLog.enter("ProcessingResult", "handleProcessingError");
        DcmLog.exit("ProcessingResult", "handleProcessingError result : " + result);
        return result;
    }

    public boolean isHandled() {
        return handled;
    }

    public NamedValue getAction() {
        return action;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        DcmLog.enter("ProcessingResult", "isSuccess");
        // Only code 0 counts as success; every other value, positive or negative, is a failure.
        boolean result = (code == 0);
        DcmLog.exit("ProcessingResult", "isSuccess result : " + result);
        return result;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public void setAction(NamedValue action) {
        this.action = action;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
