/*
 * Callback interface that passes a ResponseSetPrimaryCardData result to its implementer.
 */
package app.cardissue;

import jp.normenia.android.domain.tasks.data.response.ResponseSetPrimaryCardData;

public interface OnSetPrimaryCardListener {
	void onResult(ResponseSetPrimaryCardData result);
}
