/*
 * Carries a step's processing result and an operation date for the EventBus. Each outcome the use
 * case builds passes null for the date, and no setters exist.
 */
package dcmx.resign;

import app.processing.ProcessingResult;

public class ResignOutcome {
    private final String operationDate;
    private ProcessingResult result;
    private boolean retryable;

    public ResignOutcome(ProcessingResult result,String operationDate, boolean retryable) {
        this.result = result;
        this.operationDate = operationDate;
        this.retryable = retryable;
    }

    public String getOperationDate() {
        return operationDate;
    }

    public ProcessingResult getResult() {
        return result;
    }
}
