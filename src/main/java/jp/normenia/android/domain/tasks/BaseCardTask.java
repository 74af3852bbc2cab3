/*
 * Lets a card task run in the background through manageExecute, or synchronously through
 * syncExecute, which blocks the caller for at most a given number of milliseconds. syncExecute
 * starts a HandlerThread and posts a Runnable that launches a SyncTaskRunner wrapping this task.
 * It then waits on a one-count latch. The runner forwards each lifecycle callback to the wrapped
 * task and counts the latch down from onPostExecute or onCancelled. The caller then gets the
 * runner's stored result, or a TimeoutException.
 */
package jp.normenia.android.domain.tasks;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jp.normenia.android.shared.log.DcmLog;

/**
 * タイムアウト設定にするために共通処理をまとめる
 */
public abstract class BaseCardTask<Params, Progress, Result> extends ImitateAsyncTask<Params, Progress, Result> {

	private static final String TAG = "y";

	/**
	 * 30 * 1000 = 30000 ms, that is 30 seconds, the limit the no-argument syncExecuteNonParams
	 * passes on.
	 */
	protected static final int SYNC_EXECUTE_DEFAULT_TIMEOUT_MILLI_SEC = (30 * 1000);


	@SuppressWarnings("unchecked")
	public ImitateAsyncTask<Params, Progress, Result> manageExecute(Params... params) {
		return executeOnExecutor(params);
	}

	public Result syncExecuteNonParams() throws TimeoutException {
		return syncExecuteNonParams(SYNC_EXECUTE_DEFAULT_TIMEOUT_MILLI_SEC);
	}

	public Result syncExecuteNonParams(long timeOutMilliSec) throws TimeoutException {
		DcmLog.d(TAG, "syncExecute start : " + timeOutMilliSec);
		// The cast selects the varargs form with a null array, so doInBackground receives null
		// rather than an array holding one null element.
		return syncExecute(timeOutMilliSec, (Params[]) null);
	}

	public Result syncExecute(long timeOutMilliSec, Params... params) throws TimeoutException{
		DcmLog.d(TAG, "syncExecute start");

		HandlerThread handlerThread = new HandlerThread("waitHandlerThread");
		handlerThread.start();

		Looper looper = handlerThread.getLooper();
		Handler handler = new Handler(looper);
		final CountDownLatch syncWaitLatch = new CountDownLatch(1);
		final SyncTaskRunner<Params, Progress, Result> runner = new SyncTaskRunner<>(syncWaitLatch, this);
		handler.post(new Runnable() {

			public void run() {
				runner.manageExecute(params);
			}
		});

		try {
			DcmLog.d(TAG, String.format(Locale.JAPAN, "await %dms", timeOutMilliSec));
			// await returns false when the time runs out before the runner counts down, for
			// example after 30000 ms with the default.
			if (!syncWaitLatch.await(timeOutMilliSec, TimeUnit.MILLISECONDS)) {
				DcmLog.d(TAG, "timeout");
				String mes = String.format(Locale.JAPAN, "%s timeout %d ms", getClass().getSimpleName(), timeOutMilliSec);
				throw new TimeoutException(mes);
			}
		} catch (InterruptedException e) {
			DcmLog.d(getClass().getSimpleName(), "syncExecute", e);
			throw new RuntimeException(e);
		} finally {
			// Runs on success, timeout and interrupt alike, so every call stops the looper of the
			// thread it started.
			handlerThread.quitSafely();
		}
		DcmLog.d(TAG, "syncExecute return");
		return runner.getResult();
	}

	protected static class SyncTaskRunner<Params, Progress, Result> extends BaseCardTask<Params, Progress, Result> {
		private CountDownLatch syncWaitLatch;
		private BaseCardTask<Params, Progress, Result> task;
		private Result result = null;

		public SyncTaskRunner(CountDownLatch latch, BaseCardTask<Params, Progress, Result> task) {
			this.task = task;
			this.syncWaitLatch = latch;
		}
		public Result getResult() {
			return result;
		}
		@Override
		protected Result doInBackground(Params... params) {
			return task.doInBackground(params);
		}

		@SuppressWarnings("unchecked")
		@Override
		public ImitateAsyncTask<Params, Progress, Result> manageExecute(Params... params) {
			return executeOnExecutor(params);
		}

		@Override
		protected void onCancelled(Result o) {
			task.onCancelled(o);
			// Counts down without storing a result, so syncExecute returns null for a cancelled
			// task.
			syncWaitLatch.countDown();
		}
		@Override
		protected void onPostExecute(Result result) {
			task.onPostExecute(result);
			// The result is stored before countDown, so the waiting thread sees it when it reads
			// it after await returns.
			this.result = result;
			syncWaitLatch.countDown();
		}
		@Override
		protected void onPreExecute() {
			task.onPreExecute();
		}
		@Override
		protected void onProgressUpdate(Progress[] values) {
			task.onProgressUpdate(values);
		}
	}
}
