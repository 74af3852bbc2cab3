/*
 * Runs FeliCa requests one at a time on one background looper thread owned by a single shared
 * instance, against a Felica object taken from a bound service. Callers bind with bindFelica,
 * which polls until onServiceConnected supplies the Felica, and then submit RunnableBase requests
 * through syncExecute or asyncExecute. dispatchMessage gives each request the Felica and closes
 * the previous session if the access type changed. It then activates the session, runs the request
 * and closes the session again, unless startFelicaAsync has turned on continuous processing.
 * Failures go to doHandleException, which either reposts the request at the front of the queue (a
 * conflict retry or a silent-start retry) or reports the error to the request. A static lock is
 * shared by dispatchMessage, startFelica and endFelica, so those two change the continuous flag
 * only between requests.
 */
package felica;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaException;
import com.felicanetworks.mfc.mfi.MfiClientException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.FaverIcLockException;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.MfiSilentStartException;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Serves both as the Handler whose looper runs requests and as the ServiceConnection passed to
 * bindService, so the connection callbacks update the same felica field that dispatchMessage
 * reads.
 */
public class FelicaHandler extends Handler implements ServiceConnection {
    /**
     * Written by the service callbacks and read in the polling loop of bindFelica on another
     * thread; volatile makes the write visible to that loop.
     */
    private volatile boolean connected = false;
    private Context context = null;
    private Felica felica = null;
    /**
     * The last request dispatched, kept after it finishes. The next dispatch compares access types
     * with it, and endFelica closes a session through it.
     */
    private RunnableBase activeRequest = null;
    /**
     * Each postCounted adds one, a dispatch that throws takes one away, and unbindFelica sets it
     * to zero; in this class it is only read for logging.
     */
    private final AtomicLong requestCount = new AtomicLong();
    /**
     * While true, doAction, doHandleException and doInactivateIfNecessary skip inactivation, so
     * the session stays active across requests until endFelica.
     */
    private boolean continuousProcessing = false;
    /**
     * Static, so one lock covers request dispatch and the start/end calls, which run on their own
     * threads.
     */
    private static final Object lock = new Object();
    /**
     * Only the public setter writes this in the class; while it is false, doInactivateIfNecessary
     * skips the normal closing of the session after a successful request.
     */
    private boolean felicaActivated = false;

    /**
     * Passed unchanged to every activate call. The contents are opaque to this class and must not
     * be edited.
     */
    private static final String[] activationData =  {
        "Y29tLmZlbGljYW5ldHdvcmtzLm1mYy5tZmkuTWZpQ2xpZW50",
        "MIICFDCCAQsWBDAwMDEWAjAyFgYwMDAwMDAWDFNOMDAwMDAwMTUwNRYEMDAwMDAqGBMyMDE1MDYxNT" +
                "AwMDAwMCswOTAwGBMyMDk5MTIzMTIzNTk1OSswOTAwFghTVjAwMDAwNhYzaHR0cHM6Ly9tcy5mbm9w" +
                "Zi5qcC93cy9yZXZvY2F0aW9uP2s9MDImaT0xMDAwMDEmbj0xMHgwEhYEMDAwMQQKMAgWBjEwMDAwMT" +
                "A0FgQwMDAyBCwwKgQCAAAEAgAHMCAwHhYERkUwMDAWMBQWCDAwMDA0MDgwFggwMDAwNDFCRjAsFgQw" +
                "MDA0BCQwIgQgMtEfZTVn0SE07/Yt1YTQIBUxrNL/VuvkKk+BS7votNkDggEBAEWfhSFcIqU21xacPI" +
                "3u+gG1X4FRHig+8a0roLvqvIstumbUtUuQgZCqiNr9r86gSc4djdrtx7tMEmJmefFp7qsrStWuDSOj" +
                "nVKac3BZvHL/codzdP5wstBWQy2Y15HC5cXmMDiX3WisZRodTDSesHP9eANlvQCDN80e9OXwnFi47t" +
                "th7L39b6aqOylzAyBc12kRlxJlB7x5KhFSlJD04Bnpc9Tn/c8zE7I1QSKnPJLcBUeOZFqDqbX8u/Wx" +
                "VAtVGJ/jp6Yq9PLSvqTptAxlLbhSwhJbnGrdg/P+/TiWy5hiB/Qf6VvyIvQgb5enjsMUlMIUqSq/aD" +
                "x//JryH2FaC4s=",
        "MIICFDCCAQsWBDAwMDEWAjAyFgYwMDAwMDAWDFNOMDAwMDAwMTY3MBYEMDAwMDAqGBMyMDE1MTIyND" +
                "AwMDAwMCswOTAwGBMyMDk5MTIzMTIzNTk1OSswOTAwFghTVjAwMDAwNhYzaHR0cHM6Ly9tcy5mbm9w" +
                "Zi5qcC93cy9yZXZvY2F0aW9uP2s9MDImaT0xMDAwMDgmbj0xMHgwEhYEMDAwMQQKMAgWBjEwMDAwOD" +
                "A0FgQwMDAyBCwwKgQCAAAEAgAHMCAwHhYERkUwMDAWMBQWCDAwMDA0MDgwFggwMDAwNDFCRjAsFgQw" +
                "MDA0BCQwIgQgMtEfZTVn0SE07/Yt1YTQIBUxrNL/VuvkKk+BS7votNkDggEBABMohvY7ggF7HlggL4" +
                "YvL0G49QvYEgjtf9YVubTuc0aiRYHP1t74gA8HMnKOXmllIhm5v07xnYIp1Qls+O9iDcI56MO+22GZ" +
                "V3miiZmGMcSXmn9meAxOhbFpB9w0lGXhEvXBr8QFNPgp3HkMNMERvdiYCeF5CFbH5tuJRdfZpDv0oU" +
                "zoO1EzJsuM242+mQEZVxFNZlqXAhnoBYdeEc6wWtH4c/AvWtYDr4/s/TiM9OyL2ZLKn1kqyN/RuUe1" +
                "zJxLUaDM46iMgjVlv3tScEzISUaUlSO+C4Oe2cZ6482BIbmqIn/0QlSd0NvPSRvBPTyWgTk2d5UPPz" +
                "+uSgFFS+lGlFs=",
        "MIICFDCCAQsWBDAwMDEWAjAyFgYwMDAwMDAWDFNOMDAwMDAwMjExMBYEMDAwMDAqGBMyMDE3MDkyMD" +
                "AwMDAwMCswOTAwGBMyMDk5MTIzMTIzNTk1OSswOTAwFghTVjAwMDAwNhYzaHR0cHM6Ly9tcy5mbm9w" +
                "Zi5qcC93cy9yZXZvY2F0aW9uP2s9MDImaT0xMDAwMDMmbj0xMHgwEhYEMDAwMQQKMAgWBjEwMDAwMz" +
                "A0FgQwMDAyBCwwKgQCAAAEAgAHMCAwHhYERkUwMDAWMBQWCDAwMDA0MDgwFggwMDAwNDFCRjAsFgQw" +
                "MDA0BCQwIgQgMtEfZTVn0SE07/Yt1YTQIBUxrNL/VuvkKk+BS7votNkDggEBAK43nQq+5KGpwoBRLH" +
                "7UYGwoySVYnVyHg3T/HA93WyuQ/dizAXNTcUf68gGCwrQm/vaoRYq82tJXbzYIyMmyyZtYNkWiIOIb" +
                "myQOXLI0yAoTidIJ1IxU1hikYfStGVn1XM6z0BrN/4ABx/fcyQnf/nGd0PEnCXmGbwhoa0orbM/0Oe" +
                "ftyjO4PB2KCS4Yr9OeGY+GO2fzjii8/FVuaT7ntV4Bl+3B9KIjGOo27CfFgzKcaIDcAw5DmtGDY8Xq" +
                "YmhplsaceWMJL6bbI5e+t0Vn0tq5wRSiXf4bJjwJTebGi2rINsud/eJ+eU5cefGy44Od2CumAnMBp5" +
                "5jzgjFx5fD6/E4=",
        "MIICFDCCAQsWBDAwMDEWAjAyFgYwMDAwMDAWDFNOMDAwMDAwMjExMRYEMDAwMDAqGBMyMDE3MDkyMD" +
                "AwMDAwMCswOTAwGBMyMDk5MTIzMTIzNTk1OSswOTAwFghTVjAwMDAwNhYzaHR0cHM6Ly9tcy5mbm9w" +
                "Zi5qcC93cy9yZXZvY2F0aW9uP2s9MDImaT0xMDAwMDcmbj0xMHgwEhYEMDAwMQQKMAgWBjEwMDAwNz" +
                "A0FgQwMDAyBCwwKgQCAAAEAgAHMCAwHhYERkUwMDAWMBQWCDAwMDA0MDgwFggwMDAwNDFCRjAsFgQw" +
                "MDA0BCQwIgQgMtEfZTVn0SE07/Yt1YTQIBUxrNL/VuvkKk+BS7votNkDggEBAK9OYE+ql1sl6SHQA5" +
                "gh3HMU07ZBc7Z63ZijIn/+6GdJLS0MbFUVt69zP0fOKW0s1ypGuihvGO0wHspbuAXnh3i3ySTvBjQk" +
                "SKNBDNBfYr/MKOeXKt09uJjY7y7BrpgQhzl9YJGLGrLsOBcCGjMI4Oo6K7PMl3DTYv54hkmzp1oXaT" +
                "B1J5xtpT2A698qFfuMAQopUP6+nSNV3Djbv0/uH2F2xdElo9JBTfqTDaMLp3Oy1vbSqW88esrQj5h7" +
                "3O7hIehXfQRrrSm0Ga+dH4wb+IlMM7m1/AUSWiB656AN+yjN/iOf9vhG4MlRAWK299uR56vJBfl5cM" +
                "EB17LAIL/tjsc="
    };

    /**
     * Every request runs on this single thread, so a request that sleeps or waits delays all
     * requests queued behind it.
     */
    private static final HandlerThread thread = new HandlerThread("<FelicaHandler>");

    static {
        // Started in the static initializer so that getLooper is ready before the constructor
        // needs it.
        thread.start();
        // Sends each line the looper prints at the start and end of a dispatch to the log.
        thread.getLooper().setMessageLogging(FelicaHandler::logLooperMessage);
    }

    //Singleton
    private static FelicaHandler instance = null;

    private FelicaHandler() {
        // Binds the handler to the shared thread's looper, so posted requests run there and not on
        // the caller's thread.
        super(thread.getLooper());
    }

    private static void logLooperMessage(String s) {
        DcmLog.enter("FelicaHandler", "println() execute.");
        DcmLog.d("FelicaHandler_Looper", s);
    }

    /**
     * Creates the one instance on first use; synchronized so that concurrent first calls still
     * create only one.
     */
    public static synchronized FelicaHandler getInstance2() {
        if(instance == null) {
            instance = new FelicaHandler();
        }
        return instance;
    }

    /**
     * Runs a request, then waits for it to finish. A handled error is rethrown into
     * dispatchMessage, so doHandleException sees it too. Because of that the session may be
     * inactivated twice; inactivateQuietly only logs the second failure.
     */
    private void doAction(RunnableBase runnable) throws Exception {
        DcmLog.enter("FelicaHandler", "doAction() enter.");
        logDebug(String.format("doAction() execute request : runnable = %s", runnable));

        // run is called here directly on the looper thread. The paired await relies on the
        // initLock call that dispatchMessage makes first on every dispatch, reposted retries
        // included.
        runnable.run();
        runnable.await();

        logDebug(String.format("doAction() release lock. : runnable = %s", runnable));

        if (runnable.getHandledError() != null) {
            logError(String.format("doAction() handled exception : runnable = %s, ex = %s", runnable, runnable.getHandledError()));
            // While continuous processing is on, the session is left open for the next request.
            if(!isContinuousProcessing()) {
                inactivateQuietly(runnable);
            }
            // The rethrow reaches the catch in dispatchMessage, which lowers requestCount and
            // passes the error to doHandleException for reporting.
            throw runnable.getHandledError();
        }
        DcmLog.exit("FelicaHandler", "doAction() exit.");
    }

    private boolean doActivate(RunnableBase runnable) throws  FelicaException, InterruptedException, MfiClientExecutorException, MfiSilentStartException {
        DcmLog.enter("FelicaHandler", "doActivate() enter.");
        logDebug(String.format("doActivate() start activate : runnable = %s", runnable));
        // A false result is treated by dispatchMessage as a conflict and retried, not as an error.
        boolean activateResult = runnable.activate(context, activationData);
        DcmLog.exit("FelicaHandler", "doActivate() exit. activateResult : " + activateResult);
        return activateResult;
    }

    private void doChangeAccessTypeIfNecessary(RunnableBase nextRunnable, RunnableBase prevRunnable) throws  FelicaException, InterruptedException, MfiClientExecutorException {
        DcmLog.enter("FelicaHandler", "doChangeAccessTypeIfNecessary() enter.");
        DcmLog.d("FelicaHandler", "++++++++++++ prevRunnable : " + (prevRunnable == null ? "null" : prevRunnable));
        // Example: if the previous request used one access type and this one uses another, the old
        // session is closed through the previous request. That request had the current Felica
        // attached in dispatchMessage just before this call. A failure here goes to the catch in
        // dispatchMessage.
        if (prevRunnable != null && prevRunnable.getAccessType() != nextRunnable.getAccessType()) {
            logDebug(String.format("doChangeAccessTypeIfNecessary() access method changed : next = %s, prev = %s", nextRunnable, prevRunnable));
            prevRunnable.inactivate();
        }
        DcmLog.exit("FelicaHandler", "doChangeAccessTypeIfNecessary() exit.");
    }

    private void doHandleException(RunnableBase runnable, Exception ex) {
        DcmLog.enter("FelicaHandler", "doHandleException() enter.");
        try {
            boolean isSilentStartRetry = false;
            try {
                // The submitter's stack is joined to the trace for logging. Rethrowing lets the
                // typed catches below sort the error, so the specific types must stay ahead of the
                // final Exception catch.
                appendStackTrace(runnable.getStackTrace(), ex);
                throw ex;
            } catch (MfiClientExecutorException e) {
                DcmLog.e("FelicaHandler", String.format("handleException() handle mfi callback errors : runnable = %s,ex = %s, code = %s, message = %s"
                        , runnable, e, e.getErrorCode(), e.getErrorMessage()));
                runnable.handleError(e);
                runnable.onHandledException(e);
            } catch (FelicaException e) {
                // FeliCa is in use by another process: retry after a short wait
                if(e.getID() == 3 && e.getType() == 6) {
                    try {
                        warn(String.format("handleException() felica is conflict : runnable = %s", runnable));
                        // Sleeps 100 ms on the looper thread and reposts at the front of the
                        // queue. Once the retry budget is used up it throws BusyException, which
                        // is reported just below.
                        retryDelayed(100, runnable);
                    } catch (BusyException e2) {
                        DcmLog.e("FelicaHandler", String.format("handleException() felica conflict : runnable = %s, ex = %s", runnable, e2));
                        runnable.handleError(e2);
                        runnable.onHandledException(e2);
                    }
                } else {
                    DcmLog.e("FelicaHandler",
                            String.format("handleException() handle felica errors : runnable = %s, ex = %s, id = %s, type = %s",
                                    runnable, e, e.getID(), e.getType()));
                    runnable.handleError(e);
                    runnable.onHandledException(e);
                }
            } catch (BusyException e) {
                DcmLog.e("FelicaHandler", String.format("handleException() felica conflict : runnable = %s, ex = %s", runnable, e));
                runnable.handleError(e);
                runnable.onHandledException(e);
            } catch (MfiSilentStartException e) {
                DcmLog.e("FelicaHandler", "handleException() MfiSilentStartException : runnable = %s, ex = %s", runnable, e);
                // Only errors flagged as expected can be retried; any other silent-start failure
                // is reported at once.
                if (e.isExpectedError()) {
                    DcmLog.d("FelicaHandler", "handleException() MfiSilentStartException isExpectedError is true.");
                    int resultCode = e.getResultCode();
                    int silentStartCode = e.getSilentStartCode();
                    // result 1 retries with the returned silent start code, result 3 retries up to three times
                    if ((resultCode == 1 && silentStartCode != 0x00)) {
                        isSilentStartRetry = true;
                        runnable.setSilentStartCode(silentStartCode);
                    } else if (resultCode == 3
                            && runnable.getSilentStartRetryCount() < 3) {
                        isSilentStartRetry = true;
                        runnable.incrementSilentStartRetryCount();
                        runnable.setSilentStartCode(0x00);
                    }
                }
                DcmLog.d("FelicaHandler", "handleException MfiSilentStartException resultCode = " + e.getResultCode());
                // When no retry is taken the count is reset, so a later submission of the same
                // request gets the full three retries again. A retry keeps the silent start code
                // set above on the reposted request.
                if (!isSilentStartRetry) {
                    runnable.resetSilentStartRetryCount();
                    runnable.handleError(e);
                    runnable.onHandledException(e);
                } else {
                    retryForMfiSilentStart(runnable);
                }
            } catch (Exception e) {
                DcmLog.e("FelicaHandler", String.format("handleException() handle invalid exception : runnable = %s, ex = %s", runnable, e));
                runnable.handleError(e);
                runnable.onHandledException(e);
            }
        } finally {
            // Runs for every outcome, retries included. A reposted request cannot start before
            // this finishes, because both run on the same looper thread.
            if (!isContinuousProcessing()) {
                inactivateQuietly(runnable);
            }
        }
        DcmLog.exit("FelicaHandler", "doHandleException() exit.");
    }

    private void doInactivateIfNecessary(RunnableBase runnable) {
        DcmLog.enter("FelicaHandler", "doInactivateIfNecessary() enter.");
        // Needs both conditions: continuous mode keeps the session open, and without the activated
        // flag nothing is closed here.
        if(!isContinuousProcessing() && isFelicaActivated()) {
            logDebug(String.format("doInactivateIfNecessary() queue is empty. inactivate felica session. : runnable = %s", runnable));
            inactivateQuietly(runnable);
        }
        DcmLog.exit("FelicaHandler", "doInactivateIfNecessary() exit.");
    }

    /**
     * Logs any failure as a warning instead of throwing, so cleanup inside catch and finally paths
     * cannot replace the exception being handled.
     */
    private void inactivateQuietly(RunnableBase runnable) {
        DcmLog.enter("FelicaHandler", "inactivateQuietly() enter.");
        try {
            runnable.inactivate();
        } catch (Exception e) {
            DcmLog.w("FelicaHandler", e);
        }
        DcmLog.exit("FelicaHandler", "inactivateQuietly() exit.");
    }

    private boolean postCounted(RunnableBase runnable) {
        DcmLog.enter("FelicaHandler", "post() enter.");
        logDebug(String.format("post() [S] > runnable = %s, count = %s", runnable, requestCount.get()));
        requestCount.getAndIncrement();
        DcmLog.exit("FelicaHandler", "post() exit.");
        // Handler wraps the request as the message callback; the overridden dispatchMessage reads
        // it back from there.
        return super.post(runnable);
    }

    /**
     * This overrides normal dispatch. callback.run() is never called by the Handler itself;
     * doAction runs it. The method holds the static lock for the whole request, which blocks
     * startFelica and endFelica until it returns.
     */
    @Override
    public synchronized void dispatchMessage(Message msg) {
        // Held across activation, the request itself and any retry sleep, so startFelica and
        // endFelica wait until this request ends.
        synchronized (lock) {
            DcmLog.enter("FelicaHandler", "dispatchMessage() enter.");
            final Object callback = msg.getCallback();
            // Anything else posted to this handler is rejected with an unchecked exception on the
            // looper thread.
            if (!(callback instanceof RunnableBase)) {
                throw new ApplicationRuntimeException("application error");
            }

            RunnableBase runnable = (RunnableBase) msg.getCallback();
            if (runnable == null) {
                DcmLog.e("FelicaHandler", "dispatchMessage() runnable is null");
                return;
            }
            // Called on every dispatch, so a reposted retry starts with a fresh lock.
            runnable.initLock();

            logError("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ " + runnable);
            logError("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ " + runnable);

            // Taken before activeRequest is overwritten, so the old and new access types can be
            // compared.
            RunnableBase prevRunnable = activeRequest;
            // felica is null before the service connects and after a disconnect or unbind. This
            // throw sits outside the try, so doHandleException does not run.
            if(felica == null) {
                DcmLog.e("FelicaHandler", "dispatchMessage() mFelica is null");
                throw new ApplicationRuntimeException(new FaverIcLockException(new Exception())
                );
            }
            try {
                try {
                    runnable.setFelica(felica);
                    runnable.setMfiClient(felica.getMfiClient());
                    // The previous request is given the current Felica too, because it may be the
                    // one used to close the old session.
                    if (prevRunnable != null) {
                        prevRunnable.setFelica(felica);
                        prevRunnable.setMfiClient(felica.getMfiClient());
                    }
                    activeRequest = runnable;
                    doChangeAccessTypeIfNecessary(runnable, prevRunnable);
                    // Because of the return, a conflict skips doAction, but the finally block
                    // below still detaches the Felica. If retryDelayed runs out of budget, its
                    // BusyException is caught below like any other error.
                    if (!doActivate(runnable)) {
                        logError(String.format("dispatchMessage() listener result is conflict : runnable = %s", runnable));
                        retryDelayed(100, runnable);
                        return;
                    }
                    doAction(runnable);
                    doInactivateIfNecessary(runnable);
                } catch (Exception e) {
                    // requestCount is decremented only on this failure path.
                    requestCount.getAndDecrement();
                    doHandleException(runnable, e);
                }
            } finally {
                // Detaches the Felica from the finished request, then re-attaches it to
                // activeRequest, which is usually the same object. This lets endFelica still
                // inactivate the session through it.
                runnable.setFelica(null);
                // getMfiClient can throw here; the error is only logged, so the finally block
                // never ends the dispatch with an exception of its own.
                try {
                    if(felica != null && activeRequest != null) {
                        activeRequest.setFelica(felica);
                        activeRequest.setMfiClient(felica.getMfiClient());
                    }
                } catch (MfiClientException e) {
                    DcmLog.e("FelicaHandler", String.format("handle invalid exception : runnable = %s, ex = %s", activeRequest, e));
                }
            }
            DcmLog.exit("FelicaHandler", "dispatchMessage() exit.");
        }
    }

    /**
     * Sleeps on the looper thread, then spends one unit of the depth budget. It clears the
     * recorded error so that doAction and syncExecute do not see the old failure after the rerun.
     * Posting at the front runs the retry before any other queued request.
     */
    private void retryDelayed(int wait, RunnableBase runnable) throws BusyException {
        logDebug(String.format("retryDelayed() wait and retry : runnable = %s, time = %s, count = %s", runnable, wait, runnable.getDepth()));
        // Budget used up: the depth is reset so a later submission starts fresh, and the
        // BusyException reports the conflict.
        if (runnable.getDepth() <= 0) {
            runnable.resetDepth();
            throw new BusyException("concurrent activateFelica.");
        }
        sleep(wait);
        runnable.decrementDepth();
        runnable.cleanHandledError();
        postAtFrontOfQueue(runnable);
    }

    /**
     * Turns an interruption into ApplicationRuntimeException, both for retry waits on the looper
     * thread and for the polling in bindFelica.
     */
    private static void sleep(int milli) {
        DcmLog.enter("FelicaHandler", "sleep() enter.");
        try {
            Thread.sleep(milli);
        } catch (InterruptedException e) {
            throw new ApplicationRuntimeException(e);
        }
        DcmLog.exit("FelicaHandler", "sleep() exit.");
    }

    private static void warn(String msg) {
        DcmLog.w("FelicaHandler", "@@@@@ " + msg);
    }

    private static void logError(String msg) {
        DcmLog.e("FelicaHandler", "@@@@@ " + msg);
    }

    private static void logDebug(String msg) {
        DcmLog.d("FelicaHandler", "@@@@@ " + msg);
    }

    public void startFelicaAsync() {
        // Returns at once; the new thread waits for the lock, so the flag changes only after any
        // request being dispatched has ended.
        new Thread(() -> startFelica()).start();
    }

    private void startFelica() {
        synchronized (lock) {
            DcmLog.enter("FelicaHandler", "startFelica() called.");
            // A second call while the flag is already on only logs.
            if (!isContinuousProcessing()) {
                setContinuousProcessing(true);
                DcmLog.exit("FelicaHandler", "startFelica() mContinuousProcessingFlag set true.");
                return;
            }
            DcmLog.d("FelicaHandler", "startFelica() was called");
        }
    }

    public void endFelicaAsync() {
        new Thread(() -> endFelica()).start();
    }

    private void endFelica() {
        synchronized (lock) {
            DcmLog.enter("FelicaHandler", "endFelica() called.");
            // Clears the flag and then closes the session through the last request, since in
            // continuous mode no dispatch closes it. If the flag is off, nothing is done.
            if (isContinuousProcessing()) {
                setContinuousProcessing(false);
                try {
                    if (activeRequest != null) {
                        DcmLog.d("FelicaHandler", "call inactivate from endFelica()");
                        activeRequest.inactivate();
                    }
                } catch (Exception e) {
                    // One MfiClientExecutorException case, picked out by its error process value,
                    // is rethrown as ApplicationRuntimeException on this new thread. Every other
                    // failure is only logged.
                    if(e instanceof  MfiClientExecutorException
                            && ((MfiClientExecutorException) e).getErrorProcess() == 4097) {
                        throw new ApplicationRuntimeException(e);
                    }
                    DcmLog.e("FelicaHandler", "inactivate:FelicaException", e);
                }
                DcmLog.exit("FelicaHandler", "endFelica() mContinuousProcessingFlag set false.");
                return;
            }
            DcmLog.d("FelicaHandler", "startFelica() was not called");
        }
    }

    /**
     * Unlike retryDelayed, this neither waits nor uses the retry budget.
     */
    private void retryForMfiSilentStart(RunnableBase runnable) {
        DcmLog.d("FelicaHandler", "retryForMfiSilentStart() called.");
        runnable.cleanHandledError();
        postAtFrontOfQueue(runnable);
    }

    Object syncExecute(RunnableBase runnable) {
        // Defaults: timeout 10 and retry budget 3.
        return syncExecuteWithTimeout(runnable, 10, 3);
    }

    Object syncExecuteWithTimeout(RunnableBase runnable, int timeout, int retry) {
        logDebug(String.format("sync() [S] > runnable = %s, timeout = %s, retry = %s"
                , runnable, timeout, retry));
        runnable.setTimeout(timeout);
        runnable.initDepth(retry);
        // A count of one means the first countDown, from run or from handleError, releases the
        // caller; later ones have no effect.
        final CountDownLatch latch = new CountDownLatch(1);
        // The wrapper is what gets posted, but the result and error are read back from the wrapped
        // runnable after the wait.
        DelegatingRunnable callback = new DelegatingRunnable(runnable) {
            @Override
            public void handleError(Exception e) {
                super.handleError(e);
                logDebug("handleError(). @" + Integer.toHexString(hashCode()));
                latch.countDown();
            }

            @Override
            public void run() {
                // Counts the latch down after the delegated run returns.
                super.run();
                log("sync() release lock. @" + Integer.toHexString(hashCode()));
                latch.countDown();
            }
        };
        // Posting the wrapper means dispatchMessage checks and runs the wrapper, so its
        // handleError override is what gets called when an error is reported.
        postCounted(callback);
        try {
            logDebug("sync() start await.... @" + Integer.toHexString(callback.hashCode()));
            // Blocks the caller with no time limit. This must not be called on the handler's own
            // thread, since the posted request could then never run.
            latch.await();
        } catch (InterruptedException e) {
            throw new ApplicationRuntimeException(e);
        }
        // The four error types are rethrown unchanged through sneakyThrow; anything else is
        // wrapped in ApplicationRuntimeException.
        if (runnable.getHandledError() != null) {
            try {
                throw runnable.getHandledError();
            } catch (FelicaException | MfiClientExecutorException | BusyException | MfiSilentStartException e) {
                // sneakyThrow always throws; the throw keyword only satisfies the compiler.
                throw sneakyThrow(e);
            } catch (Exception e) {
                throw new ApplicationRuntimeException(e);
            }
        }
        logDebug("sync() [E] result = " + runnable.getResult());
        return runnable.getResult();
    }

    void asyncExecute(RunnableBase runnable) {
        asyncExecuteWithTimeout(runnable, 10, 3);
    }

    /**
     * Nothing waits: the caller returns after posting, and errors reach the request only through
     * handleError and onHandledException.
     */
    void asyncExecuteWithTimeout(RunnableBase runnable, int timeout, int retry) {
        logDebug(String.format("async() [S] > runnable = %s, timeout = %s, retry = %s"
                , runnable, timeout, retry));
        runnable.setTimeout(timeout);
        runnable.initDepth(retry);
        postCounted(runnable);
    }

    /**
     * Returns 0 when connected or already connected, -1 when bindService refuses, and -2 when no
     * connection arrives in time. It blocks the calling thread while polling. On the main thread
     * every wait would time out, because Android delivers the service callbacks there.
     */
    public int bindFelica(Context context) {
        DcmLog.enter("FelicaHandler", "bindService() enter.");
        int readCount = 0;
        int status = 0;
        if (connected) {
            DcmLog.v("FelicaHandler", "bindService() already connected.");
            DcmLog.exit("FelicaHandler", "bindService() exit.");
            return 0;
        }
        Intent intent = new Intent();
        // An explicit intent that names the Felica service class.
        intent.setClass(context, com.felicanetworks.mfc.Felica.class);

        boolean result = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        DcmLog.v("FelicaHandler", "bindService() Called. bindService(), result = " + result);
        if (!result) {
            DcmLog.exit("FelicaHandler", "bindService() exit.");
            return -1;
        }

        // Polls up to 50 times with a 222 ms sleep, so it gives up after about 50 × 222 = 11,100
        // ms.
        while (readCount < 50) {
            DcmLog.d("FelicaHandler", "waitNumber is [" + readCount + "]");
            if (connected) {
                break;
            }
            sleep(222);
            readCount++;
        }
        if (connected) {
            // The context is kept whenever bindService succeeded, so unbindFelica can also release
            // a timed-out bind; it does nothing after a refused bind.
            this.context = context;
            DcmLog.d("FelicaHandler", "Exited with Successfully.");
        } else {
            this.context = context;
            DcmLog.e("FelicaHandler", "Connection is timeout");
            status = -2;
        }
        DcmLog.exit("FelicaHandler", "bindService() exit.");
        return status;
    }

    /**
     * When no bind succeeded there is nothing to release, and the call only logs.
     * continuousProcessing and activeRequest are left unchanged.
     */
    public void unbindFelica() {
        DcmLog.enter("FelicaHandler", "unbindService() enter.");
        if (context == null) {
            DcmLog.w("FelicaHandler", "context is null.");
            DcmLog.exit("FelicaHandler", "unbindService() exit.");
            return;
        }
        // After this, felica is null, so any request dispatched before a new bind fails the null
        // check in dispatchMessage.
        context.unbindService(this);
        requestCount.set(0);
        felica = null;
        context = null;
        connected = false;
        DcmLog.exit("FelicaHandler", "unbindService() exit.");
    }

    /**
     * Appends the runnable's stack trace to the exception's own trace, skipping the runnable's
     * first five frames. Example: 10 exception frames plus 12 runnable frames give 10 + 7 = 17.
     * The runnable's trace must have at least five frames.
     */
    private static void appendStackTrace(StackTraceElement[] runnableStackTraceElements,
                                         Exception ex) {
        DcmLog.enter("FelicaHandler", "appendStackTrace() enter.");
        StackTraceElement[] exStackTraceElements = ex.getStackTrace();
        StackTraceElement[] newStackTraceElements = new StackTraceElement[exStackTraceElements.length + runnableStackTraceElements.length - 5];
        System.arraycopy(exStackTraceElements, 0, newStackTraceElements, 0, exStackTraceElements.length);
        System.arraycopy(runnableStackTraceElements, 5, newStackTraceElements, exStackTraceElements.length, runnableStackTraceElements.length - 5);
        ex.setStackTrace(newStackTraceElements);
        DcmLog.exit("FelicaHandler", "appendStackTrace() exit.");
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        DcmLog.enter("FelicaHandler", "onServiceConnected() enter.");
        DcmLog.d("FelicaHandler", String.format("onServiceConnected() [S] > name = %s, service = %s"
                , name, service));
        // The service's local binder hands over the Felica instance used by every later dispatch.
        felica = ((Felica.LocalBinder) service).getInstance();
        connected = true;
        DcmLog.exit("FelicaHandler", "onServiceConnected() exit.");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        DcmLog.enter("FelicaHandler", "onServiceDisconnected() enter.");
        DcmLog.e("FelicaHandler", String.format("onServiceDisconnected() [S] > name = %s", name));
        // Requests dispatched before a new connection fail in dispatchMessage's null check.
        felica = null;
        connected = false;
        DcmLog.exit("FelicaHandler", "onServiceDisconnected() exit.");
    }

    public boolean isFelicaActivated() {
        DcmLog.d("FelicaHandler", "isFelicaActivateFlag : " + felicaActivated);
        return felicaActivated;
    }

    public boolean isContinuousProcessing() {
        DcmLog.d("FelicaHandler", "isContinuousProcessingFlag : " + continuousProcessing);
        return continuousProcessing;
    }

    public void setFelicaActivated(boolean flag) {
        DcmLog.d("FelicaHandler", "setFelicaActivateFlag : " + flag);
        felicaActivated = flag;
    }

    /**
     * Unlike startFelica and endFelica, this public setter does not take the lock.
     */
    public void setContinuousProcessing(boolean flag) {
        DcmLog.d("FelicaHandler", "setContinuousProcessingFlag : " + flag);
        continuousProcessing = flag;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable passes through. The RuntimeException
        // return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
