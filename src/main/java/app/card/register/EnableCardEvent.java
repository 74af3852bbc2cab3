/*
 * CardListResult subtype that setMainCard posts, so subscribers can tell this event apart by type.
 */
package app.card.register;

import app.processing.ProcessingResult;

public class EnableCardEvent extends CardListResult {
    public EnableCardEvent(ProcessingResult result) {
        super(result);
    }
}
