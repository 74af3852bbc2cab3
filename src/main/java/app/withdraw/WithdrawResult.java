/*
 * Pairs a ProcessingResult with a message. WithdrawCardUseCase logs the result's code and posts
 * the instance on EventBus.
 */
package app.withdraw;

import app.processing.ProcessingResult;

public class WithdrawResult {

    ProcessingResult processingResult;
    String message;

    public WithdrawResult(ProcessingResult result, String message) {
        this.processingResult = result;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public ProcessingResult getProcessingResult() {
        return processingResult;
    }
}
