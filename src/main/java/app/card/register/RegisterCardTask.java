package app.card.register;

import app.processing.ProcessingResult;

public class RegisterCardTask extends EnableCardEventData {

    /**
     * Only passes the result to EnableCardEventData and adds no state.
     */
    public RegisterCardTask(final ProcessingResult result) {
        super(result);
    }

}
