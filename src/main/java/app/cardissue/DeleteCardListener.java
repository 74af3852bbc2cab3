/*
 * Callback through which a card deletion's ResponseDeleteCardData reaches the caller.
 */
package app.cardissue;

import jp.normenia.android.domain.tasks.data.response.ResponseDeleteCardData;

public interface DeleteCardListener {
	/**
	 * 削除の結果処理を受け取ります。
	 * @param result 削除の結果
	 */
	void onDeleteCardResult(ResponseDeleteCardData result);
}
