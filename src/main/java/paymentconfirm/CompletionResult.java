/*
 * Holder with final fields that pairs a processing result with chip information. The use case
 * posts it to EventBus, so subscribers get both values in one event.
 */
package paymentconfirm;

import app.payment.ListPair;
import app.processing.ProcessingResult;

public class CompletionResult {

    private final ProcessingResult result;
    private final ListPair chipInfo;

    public CompletionResult(ProcessingResult result, ListPair chipInfo) {
        this.result = result;
        this.chipInfo = chipInfo;
    }

    public ListPair getChipInfo() {
        return chipInfo;
    }

    public ProcessingResult getResult() {
        return result;
    }
}
