/*
 * Lets subclasses run work off the main thread. executeOnExecutor saves the params, wraps a
 * Callable in a FutureTask and starts it on its own cached thread pool, and that Callable calls
 * onPreExecute on the worker thread before doInBackground. However doInBackground ends, finishTask
 * is posted to mHandler, and finish then chooses onCancelled or onPostExecute from mIsCancelled
 * before setting FINISHED. initProgressCount must be called before incrementAndGet.
 */
package jp.normenia.android.domain.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import jp.normenia.android.shared.log.DcmLog;

/**
 * AsyncTask に似た基底クラス。doInBackground を別スレッドで実行し、
 * 結果と進捗はメインスレッドの Handler 経由で通知する。
 */
public abstract class ImitateAsyncTask<Params, Progress, Result> {
    private final static String TAG = "ImitateAsyncTask";

    private TaskStatus mTaskStatus;
    private TaskInput mInput;

    private FutureTask<Result> mFuture;
    /**
     * Set only by cancel and never cleared; finish reads it to pick onCancelled over
     * onPostExecute.
     */
    private boolean mIsCancelled;
    /**
     * Last value returned by doInBackground; finish is handed this field, not the Callable's
     * return value.
     */
    private Result mResult;


    private AtomicInteger mMaxCount = null;
    private AtomicInteger mCurrentCount = null;


    private Handler mHandler;

    public enum TaskStatus {
        PENDING,
        RUNNING,
        FINISHED
    }

    public ImitateAsyncTask() {
        mIsCancelled = false;
        mTaskStatus = TaskStatus.PENDING;
        mHandler = new Handler(Looper.getMainLooper());
        mResult = null;
    }

    /**
     * Calling this before execution still returns true and marks the task; a later
     * executeOnExecutor runs doInBackground anyway and then delivers onCancelled. If
     * FutureTask.cancel wins before call starts, call never runs, so no callback fires and the
     * status stays PENDING.
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        DcmLog.d(TAG, "cancel() start isInteract=[%b].", mayInterruptIfRunning);
        boolean ret = true;
        mIsCancelled = true;
        if (mFuture != null) {
            DcmLog.d(TAG, "mFuture.cancel() execute.");
            ret = mFuture.cancel(mayInterruptIfRunning);
        }
        DcmLog.d(TAG, "cancel() exit ret=[%b].", ret);
        return ret;
    }

    public final ImitateAsyncTask<Params, Progress, Result> executeOnExecutor(Params... params) {
        // A new pool per execution. The shutdown in the finally lets the submitted task finish but
        // accepts no more, so the thread ends afterwards.
        ExecutorService executorService = Executors.newCachedThreadPool();

        try {
            mInput = new TaskInput() {
            };
            TaskInput.setValues(mInput, params);
            mFuture = new FutureTask<Result>(new Callable<Result>() {
                @Override
                @SuppressWarnings("unchecked")
                public Result call() {
                    mTaskStatus = TaskStatus.RUNNING;
                    onPreExecute();
                    // If doInBackground throws, the finally still posts finishTask, so finish gets
                    // mResult as it was before (null on a first run). The throwable then goes into
                    // the FutureTask, which stores it, and the empty done never reports it.
                    try {
                        mResult = doInBackground((Params[]) TaskInput.getValues(mInput));
                    } catch (Throwable e) {
                        try {
                            DcmLog.d(TAG, "call(). Catch Throwable[%s]", e.getMessage());
                            throw e;
                        } finally {
                            mHandler.post(this::finishTask);
                        }
                    }
                    mHandler.post(this::finishTask);
                    return mResult;
                }

                private void finishTask() {
                    finish(mResult);
                }
            }) {
                @Override
                protected void done() {
                }
            };
            executorService.execute(mFuture);
        } finally {
            executorService.shutdown();
        }

        return this;
    }

    public TaskStatus getStatus() {
        return mTaskStatus;
    }

    protected abstract void onPostExecute(Result result);

    protected abstract void onProgressUpdate(Progress... values);

    /**
     * mMaxCount is null until initProgressCount runs. Division is in double before truncation: max
     * 4 with initCount 0 gives 25, 50, 75, 100 on successive calls, and max 3 gives 33 then 66.
     */
    protected int incrementAndGet() {
        double max = mMaxCount.get();
        double current = mCurrentCount.incrementAndGet();
        int progress = (int) (current / max * 100);

        DcmLog.d(TAG
                , String.format("DalteTecJobObserver#onPostExecute() current = %s, max = %s, progress = %s", current, max, progress));
        return progress;
    }

    protected void initProgressCount(final int max, final int initCount) {
        mMaxCount = new AtomicInteger(max);
        mCurrentCount = new AtomicInteger(initCount);
    }

    public boolean isCancelled() {
        return mIsCancelled;
    }

    protected abstract void onCancelled(Result result);

    protected abstract void onPreExecute();

    /**
     * 別スレッドで実行される処理。戻り値は onPostExecute または onCancelled に渡される。
     *
     * @param params executeOnExecutor に渡されたパラメータ
     * @return 処理結果
     */
    protected abstract Result doInBackground(Params... params);

    protected final void publishProgress(Progress... values) {
        mHandler.post(() -> ImitateAsyncTask.this.dispatchProgress(values));
    }

    private void dispatchProgress(Progress[] values) {
        onProgressUpdate(values);
    }

    private void finish(Result result) {
        if (isCancelled()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
        mTaskStatus = TaskStatus.FINISHED;
    }

    /**
     * Holds the params array unchanged between executeOnExecutor and call; executeOnExecutor
     * builds it as an empty anonymous subclass.
     */
    private static abstract class TaskInput {
        private Object[] values;

        private static Object[] getValues(TaskInput input) {
            return input.readValues();
        }

        private static void setValues(TaskInput input, Object[] values) {
            input.writeValues(values);
        }

        private Object[] readValues() {
            return values;
        }

        private void writeValues(Object[] values) {
            this.values = values;
        }
    }
}
