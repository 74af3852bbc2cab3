package app.card.register;

import app.processing.ProcessingResult;

public class RegisterCardTask extends CardListResult {

    /**
     * Only passes the result to CardListResult and adds no state.
     */
    public RegisterCardTask(final ProcessingResult result) {
        super(result);
    }

}
