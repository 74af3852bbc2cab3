/*
 * Callback for a card-deletion task reporting start, progress, then a completion result with no
 * data.
 */
package app.card.register;

import app.processing.ProcessingResult;

public interface DeleteCardCallback {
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
	void onCompleted(ProcessingResult result);
}
