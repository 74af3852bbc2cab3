/*
 * Single-method callback that receives one ProcessingResult.
 */
package app.card.register;

import app.processing.ProcessingResult;

public interface ResultCallback {
    void onResult(ProcessingResult result);
}
