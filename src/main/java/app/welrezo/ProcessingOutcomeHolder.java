/*
 * Wraps one ProcessingResult; DcmxJoinUseCase posts it on the EventBus when the join returns a
 * nonzero code.
 */
package app.welrezo;

import app.processing.ProcessingResult;

public class ProcessingOutcomeHolder {

    private ProcessingResult outcome;

    public ProcessingOutcomeHolder(ProcessingResult outcome) {
        this.outcome = outcome;
    }

    public ProcessingResult getOutcome() {
        return outcome;
    }
}
