package dcmx;

import app.welrezo.ProcessingOutcomeHolder;

/**
 * Receives the outcome of DcmxJoinTask.
 */
public interface DcmxJoinCallback {
    void onOutcome(ProcessingOutcomeHolder outcome);
}
