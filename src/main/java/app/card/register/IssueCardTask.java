/*
 * BaseResult subclass that only passes a ProcessingResult on to its parent.
 */
package app.card.register;

import app.processing.ProcessingResult;

public class IssueCardTask extends BaseResult {

    public IssueCardTask(final ProcessingResult result) {
        super(result);
    }
}
