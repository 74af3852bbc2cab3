/*
 * Listener for a card-list fetch: start, a progress value, then completion with a result and a raw
 * card list.
 */
package app.card.register;

import java.util.List;

import app.processing.ProcessingResult;

public interface GetCardListCallback {

    public void onStart();

    public void onProgress(final int progress);

    public void onCompleted(final ProcessingResult blankResult, final List mfiCardInfoHolder);
}
