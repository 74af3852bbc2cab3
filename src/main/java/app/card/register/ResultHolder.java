/*
 * Event carrying one ProcessingResult, posted by deleteCard on failure. getResultCode gives -1
 * when none is set.
 */
package app.card.register;

import app.processing.ProcessingResult;

public class ResultHolder {
    private ProcessingResult result;

    public ProcessingResult getResult() {
        return result;
    }

    public int getResultCode() {
        return result == null ? -1 : result.getCode();
    }

    public void setResult(ProcessingResult result) {
        this.result = result;
    }
}
