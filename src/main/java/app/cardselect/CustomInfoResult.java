/*
 * Event posted when the proxy status task completes. It pairs a ProcessingResult fixed at
 * construction with a SelectDcmxResult that is attached afterwards and stays null until
 * setCustomInfo runs.
 */
package app.cardselect;

import app.processing.ProcessingResult;

public class CustomInfoResult {
    private SelectDcmxResult customInfo;
    private final ProcessingResult result;

    public CustomInfoResult(ProcessingResult processingResult) {
        this.result = processingResult;
    }

    public SelectDcmxResult getCustomInfo() {
        return this.customInfo;
    }

    public ProcessingResult getResult() {
        return this.result;
    }

    public void setCustomInfo(SelectDcmxResult selectDcmxResult) {
        this.customInfo = selectDcmxResult;
    }
}
