/*
 * Callback interface that passes a ResponseUpdateCardData result to its implementer.
 */
package app.cardissue;

import jp.normenia.android.domain.tasks.data.response.ResponseUpdateCardData;

public interface OnUpdateCardListener {
	void onResult(ResponseUpdateCardData result);
}
