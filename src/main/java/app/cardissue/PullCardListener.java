/*
 * Callback that receives the ResponsePullCardData result of a card pull.
 */
package app.cardissue;

import jp.normenia.android.domain.tasks.data.response.ResponsePullCardData;

public interface PullCardListener {
    void onResult(ResponsePullCardData ret);
}
