package paymentconfirm;

import app.payment.ListPair;
import app.processing.ProcessingResult;

/**
 * Immutable pair posted to the EventBus so subscribers receive the chip info read outcome.
 */
public class CompletionResult {

    private final ProcessingResult result;
    private final ListPair error;

    public CompletionResult(ProcessingResult result, ListPair error) {
        this.result = result;
        this.error = error;
    }

    public ListPair getResult() {
        return error;
    }

    public ProcessingResult getError() {
        return result;
    }
}
