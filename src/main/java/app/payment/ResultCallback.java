/*
 * Single-method listener; the task invokes it from handleResult with the finished
 * ProcessingResult.
 */
package app.payment;

import app.processing.ProcessingResult;

public interface ResultCallback
{
    void onResult(ProcessingResult result);
}
