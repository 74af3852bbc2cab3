package resign;

import dcmx.resign.ResignOutcome;

/**
 * Receives the outcome of a card membership cancellation step (DcmxResignPreTask, DcmxResignTask).
 */
public interface ResultListener {
    void onResult(ResignOutcome outcome);
}
