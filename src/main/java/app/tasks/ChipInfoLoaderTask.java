/*
 * Reads the card information lists from the injected cardReader on the background thread and hands
 * them to a callback. loadChipInfo stores the lists in chipInfo and returns code 0, or returns 613
 * when the reader gives null. onPostExecute then passes the result and chipInfo to the callback.
 * cardReader comes from ChipInfoLoaderTaskInjector and the callback from setCallback, both before
 * the task runs.
 */
package app.tasks;

import felica2.FelicaCardApi;
import paymentconfirm.CompletionListener;
import app.payment.ListPair;
import app.processing.ProcessingResult;
import app.card.register.CardRepository;

import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.shared.log.DcmLog;

/**
 * カード情報取得処理
 */
public class ChipInfoLoaderTask extends BaseCardTask {
	// ログTag Name
	private final String LOG_TAG = "ChipInfoLoaderTask";

	// カード情報取得結果コールバック
	private CompletionListener callback;

	// カード情報
	private ListPair chipInfo;

	// カード読み込み
	FelicaCardApi cardReader ;

	/**
	 * カード情報保持.
	 */
	protected CardRepository cardInfoHolder;

	/**
	 * 初期処理
	 */
	public ChipInfoLoaderTask() {
		super();
	}

	@Override
	protected void onPreExecute() {

		DcmLog.enter(LOG_TAG, "onPreExecute");

		DcmLog.exit(LOG_TAG, "onPreExecute");

	}

	protected ProcessingResult loadChipInfo(Void... params) {

		DcmLog.enter(LOG_TAG, "doInBackground");

		// カード状態取得
		ListPair tmp = cardReader.getCardInfoLists();
		if(tmp == null){
			// 非同期処理内エラー
			DcmLog.exit(LOG_TAG, "doInBackground result: 613");
			// chipInfo is left as it was, so the callback gets its earlier value, null on a fresh
			// task.
			return new ProcessingResult(613);
		}
		chipInfo = tmp;
		DcmLog.exit(LOG_TAG, "doInBackground result: 0");
		return new ProcessingResult(0);
	}

	protected void onProgressUpdate(Void... progress) {
	}

	protected void handleCancelled(ProcessingResult result) {

		// A cancelled run may have no result, so a null code is logged.
		String logMsg = "onCancelled resultCode = " + (result != null ? result.getCode() : null);

		DcmLog.enter(LOG_TAG, logMsg);

		DcmLog.exit(LOG_TAG, logMsg);
	}

	protected void handlePostExecute(ProcessingResult result) {

		DcmLog.enter(LOG_TAG, "onPostExecute");

		// Without a callback the result is dropped.
		if(callback != null){
			// 処理終了
			callback.onComplete(result, chipInfo);
		}

		DcmLog.exit(LOG_TAG, "onPostExecute");
	}

	/**
	 * カード情報取得結果コールバック設定
	 * @param callback コールバック
	 */
	public void setCallback(CompletionListener callback) {

		DcmLog.enter(LOG_TAG, "setCallback");

		this.callback = callback;

		DcmLog.exit(LOG_TAG, "setCallback");
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadChipInfo();
	}

	@Override
	protected void onCancelled(Object result) {
		handleCancelled((ProcessingResult) result);
	}

	@Override
	protected void onPostExecute(Object result) {
		handlePostExecute((ProcessingResult) result);
	}

	@Override
	protected void onProgressUpdate(Object[] progress) {
		onProgressUpdate((Void[]) progress);
	}
}
