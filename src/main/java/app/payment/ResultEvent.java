/*
 * Immutable wrapper around one ProcessingResult, created and posted to the EventBus by the use
 * case's resultListener.
 */
package app.payment;

import app.processing.ProcessingResult;

public class ResultEvent
{
    private final ProcessingResult result;

    public ResultEvent(ProcessingResult result)
    {
        this.result = result;
    }

    public ProcessingResult getResult()
    {
        return this.result;
    }
}
