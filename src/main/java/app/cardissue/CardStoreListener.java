/*
 * Callback that receives the ResponseStoreCardData result of a card store operation.
 */
package app.cardissue;

import jp.normenia.android.domain.tasks.data.response.ResponseStoreCardData;

public interface CardStoreListener {
    void onResult(ResponseStoreCardData ret);
}
