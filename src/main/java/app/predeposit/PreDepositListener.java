/*
 * Callbacks the card list task fires before work, on each progress value, and with the final
 * result.
 */
package app.predeposit;

import app.processing.ProcessingResult;

import java.util.List;

public interface PreDepositListener {
    public void onPreExecute ();
    public void onResult (ProcessingResult processingResult, List cardList);
    public void onProgress (int progress);
}
