/*
 * Pairs a ProcessingResult with an optional ResultReceiver, and has no setters. The one-argument
 * constructor leaves the receiver null, so callers of getReceiver must allow for null.
 */
package initsetting;

import android.os.ResultReceiver;

import app.processing.ProcessingResult;

public class OperationResult {
    private ProcessingResult result;
    private ResultReceiver receiver;

    public OperationResult(ProcessingResult result) {
        this(result, null);
    }

    public ProcessingResult getResult() {
        return result;
    }

    public ResultReceiver getReceiver() {
        return receiver;
    }

    public OperationResult(ProcessingResult result, ResultReceiver receiver) {
        this.result = result;
        this.receiver = receiver;
    }
}
