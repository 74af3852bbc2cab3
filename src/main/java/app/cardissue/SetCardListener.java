/*
 * Callback through which a card setting's ResponseSetCardData reaches the caller.
 */
package app.cardissue;

import jp.normenia.android.domain.tasks.data.response.ResponseSetCardData;

public interface SetCardListener {
	/**
	 * カード設定の結果処理を受け取ります。
	 * @param result カード設定の結果
	 */
	void onSetCardResult(ResponseSetCardData result);
}
