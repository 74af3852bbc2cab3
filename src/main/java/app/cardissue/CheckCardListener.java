/*
 * Callback that receives the ResponseCheckCardData built after a card check.
 */
package app.cardissue;

import jp.normenia.android.domain.tasks.data.response.ResponseCheckCardData;

public interface CheckCardListener {
    void onCheckCardResult(ResponseCheckCardData result);
}
