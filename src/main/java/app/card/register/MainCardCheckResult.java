/*
 * Mutable event pairing a main-card check state with a ProcessingResult; GetMainDalteTecInfoEvent
 * extends it. Both fields stay null until set, so subscribers must allow for a missing state or
 * result.
 */
package app.card.register;

import app.processing.ProcessingResult;

public class MainCardCheckResult {
    public enum MainCardCheckState {
        SUCCESS_MAIN_CARD_NOT_EXIST,
        SUCCESS_MAIN_CARD_EXIST,
        MAIN_CARD_CHECK_CHANGED,
        FAILED_GET_MAIN_CARD,
        LOADING
    }

    private MainCardCheckState state;
    private ProcessingResult result;

    public ProcessingResult getResult() {
        return result;
    }

    public MainCardCheckState getState() {
        return state;
    }

    public void setResult(ProcessingResult result) {
        this.result = result;
    }

    public void setState(MainCardCheckState state) {
        this.state = state;
    }
}
