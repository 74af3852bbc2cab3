package netsettle;

import app.processing.ProcessingResult;

/**
 * Receives the outcome of the online payment run by OnlinePaymentTask.
 */
public interface OnlinePaymentCallback {
    void onComplete(ProcessingResult result);
}
