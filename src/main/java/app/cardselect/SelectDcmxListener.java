/*
 * Receives the proxy status task's outcome together with its SelectDcmxResult.
 */
package app.cardselect;

import app.processing.ProcessingResult;

public interface SelectDcmxListener {
    void onCompleted(ProcessingResult processingResult, SelectDcmxResult selectDcmxResult);
}
