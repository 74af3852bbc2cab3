/*
 * Listener for a card issue; RegisterCardUseCase forwards the completion result and linkage data
 * to EventBus.
 */
package app.card.register;

import app.processing.ProcessingResult;

public interface IssueCardCallback {

    public void onStart();

    public void onProgress(final int progress);

    public void onCompleted(final ProcessingResult result, final String linkageData);
}
