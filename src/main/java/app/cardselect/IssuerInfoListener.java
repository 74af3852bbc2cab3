/*
 * Receives the outcome and the issuer list from the issuer info task it is set on.
 */
package app.cardselect;

import app.processing.ProcessingResult;

import java.util.List;

public interface IssuerInfoListener {
    void onIssuerInfoResult(ProcessingResult processingResult, List list);
}
