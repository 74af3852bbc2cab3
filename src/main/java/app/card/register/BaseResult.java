/*
 * Base for events that carry one ProcessingResult, fixed at construction and readable through
 * getResult.
 */
package app.card.register;

import app.processing.ProcessingResult;

public abstract class BaseResult {
    private final ProcessingResult result;

    public BaseResult(ProcessingResult result) {
        this.result = result;
    }

    public ProcessingResult getResult() {
        return result;
    }
}
