/*
 * Callback for a card task reporting start, progress, then a result with a raw-typed card list.
 */
package app.card.register;

import java.util.List;

import app.processing.ProcessingResult;

public interface CardListCallback {
	/**
	 * タスク開始時に呼び出されます
	 */
	void onStart();

	/**
	 * タスクの進捗を返します
	 */
	void onProgress(int progress);

	/**
	 * タスク完了後に呼び出されます
	 */
	void onCompleted(ProcessingResult result, List cardList);
}
