/*
 * BaseResult subtype that only passes its ProcessingResult to the base constructor.
 */
package app.card.register;

import app.processing.ProcessingResult;

public class IllegalCardDeleteEvent extends BaseResult {
    public IllegalCardDeleteEvent(ProcessingResult result) {
        super(result);
    }
}
