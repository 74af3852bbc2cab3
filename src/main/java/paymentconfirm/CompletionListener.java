/*
 * Callback that receives a processing result together with its chip information pair.
 */
package paymentconfirm;

import app.payment.ListPair;
import app.processing.ProcessingResult;

public interface CompletionListener {
    void onComplete(ProcessingResult result, ListPair chipInfo);
}
