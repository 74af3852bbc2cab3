/*
 * Runs one MfiClient operation inside the Felica lifecycle of RunnableBase: open checks the
 * installed MFi client version against a fixed minimum and, unless disabled, performs a silent
 * start; run stores what the subclass's execute returns; close stops the client. The silent start,
 * the stop and its recovery are asynchronous library calls. Each creates a one-shot CountDownLatch
 * and a Box that the callback fills with any error, then the calling thread blocks on the latch
 * and rethrows what was boxed. Callbacks also update the user held by the MfiClientExecutor
 * singleton: set on silent-start success, cleared by every error callback and every stop callback.
 */
package felica;

import android.content.Context;
import android.content.Intent;

import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaException;
import com.felicanetworks.mfc.mfi.MfiClient;
import com.felicanetworks.mfc.mfi.MfiClientException;
import com.felicanetworks.mfc.mfi.SilentStartEventCallback;
import com.felicanetworks.mfc.mfi.StopEventCallback;
import com.felicanetworks.mfc.mfi.User;

import java.util.concurrent.CountDownLatch;

import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.MfiSilentStartException;
import jp.normenia.android.domain.tasks.data.entity.Box;
import jp.normenia.android.shared.log.DcmLog;

abstract class MfiRunnable extends RunnableBase {

    /**
     * Only read for logging and, in stopClient, to decide whether the stop logs out of the MFi
     * server; CARD_LIST forces logout.
     */
    private Premise premise = Premise.NONE;
    /**
     * Written from the silent-start callback through setWalletIntent and read on the calling
     * thread after the latch opens; reset to null once the activity has been launched.
     */
    private Intent walletIntent = null;
    /**
     * Shared FelicaHandler singleton; its continuous-processing flag decides the stop mode.
     */
    private final FelicaHandler status = FelicaHandler.getInstance2();
    /**
     * When false, open only checks the version and performs no silent start.
     */
    private boolean silentStartFlag = true;

    /**
     * Receives whatever client setMfiClient stored, possibly null; the return value becomes
     * getResult.
     */
    public abstract Object execute(final MfiClient mfiClient) throws MfiClientException;

    public MfiRunnable(final Premise premise) {
        this(premise, true);
        DcmLog.exit("MfiClientRunnableBase","MfiClientRunnableBase() execute.");
    }

    public MfiRunnable(final Premise premise, final boolean silentStartFlag) {
        DcmLog.enter("MfiClientRunnableBase","MfiClientRunnableBase() enter.");
        this.premise = premise;
        this.silentStartFlag = silentStartFlag;
        DcmLog.exit("MfiClientRunnableBase","MfiClientRunnableBase() exit.");
    }

    @Override
    public AccessType getAccessType() {
        DcmLog.enter("MfiClientRunnableBase","getAccessType() execute.");
        return AccessType.MFI;
    }

    /**
     * MFi SDKのVersionを比較する
     * @param   mfi_sdk_version    MFi SDKのVersion 
     * @return  int                両者の比較の結果を負数、0、正数で表す
     */
    private static int compareVersion(final String mfi_sdk_version){
        DcmLog.enter("MfiClientRunnableBase","compareVersion() enter.");
        
        // 　mfi_sdk_version の値 (文字列の配列に変換)
        String[] versionElements = mfi_sdk_version.split("\\.",-1);

        // 　最小MFi SDKのVersion (文字列の配列に変換)
        String[] minimumVersionElements = "3.1.1".split("\\.",-1);
        
        // Compares only as many dot-separated parts as the shorter version has, so "3.1" against
        // "3.1.1" gives 0. Parts are compared by length, then as strings: "3.1.0" gives "0".compareTo("1") = -1.
        int elementCount = minimumVersionElements.length;
        
        // Clamping to the shorter array keeps the loop inside both arrays.
        if(elementCount > versionElements.length){
            elementCount = versionElements.length;
        }
        
        int compare = 0;
        
        for(int i = 0; i < elementCount; i++){
            // Comparing length first orders numeric parts correctly without parsing: "3.10.0"
            // against "3.1.1" compares "10" with "1", lengths 2 and 1, so the result is 1 and the
            // loop stops.
            compare = Integer.compare(versionElements[i].length(), minimumVersionElements[i].length());
            if(0 == compare){
                compare = versionElements[i].compareTo(minimumVersionElements[i]);
            }

            if(0 != compare){
                break;
            }
        }

        DcmLog.exit("MfiClientRunnableBase","compareVersion() exit compare = " + compare);
        return compare;
    }

    /**
     * MfiClientが起動されていないAPIの戻り値かどうかをチェックします
     *
     * @return  起動されていなければtrueを返却
     */
    private boolean isNotStartedException(final Exception exception) {
        // Matches only a FelicaException with ID 2 and type 154 or 152; null or any other
        // exception yields false.
        boolean result = false;
        if (exception instanceof FelicaException) {
            final FelicaException e = (FelicaException)exception;
            if (e.getID() == 2 && ( 
                    e.getType() == 154 ||
                    e.getType() == 152)) {
                result = true;
                
            }
        }
        DcmLog.d("MfiClientRunnableBase","isNotStartedException" + "result : " + result );
        return result;
    }

    /**
     * サイレントスタートを実行します。
     *
     * @throws  FelicaException
     * @throws  InterruptedException
     * @throws  MfiClientExecutorException
     */
    private void silentStart() throws FelicaException, InterruptedException, MfiClientExecutorException, MfiSilentStartException {
        DcmLog.enter("MfiClientRunnableBase","silentStart() enter.");
        log(String.format("silentStart() start request to mfi client. instance = %s", this));
        // Without a client the method returns normally, so open succeeds without any silent start.
        final MfiClient mfiClient = getMfiClient();
        if (mfiClient == null) {
            log("silentStart() mfiClient is null.");
            DcmLog.exit("MfiClientRunnableBase","silentStart() exit.");
            return;
        }
        // The Box carries the callback's error back to this thread, where it is rethrown after the
        // wait.
        final Box<Exception> error = new Box<>();
        // Count 1 means the first callback, or the catch block below, releases the waiting thread;
        // later countDown calls have no effect.
        final CountDownLatch latch = new CountDownLatch(1);
        try {
            DcmLog.d("MfiClientRunnableBase","silentStart() execute ");
            mfiClient.silentStart(
                    null,
                    null,
                    getSilentStartCode(),
                    new SilentStartEventCallback() {
                        @Override
                        public void onError(int type, String msg) {
                            DcmLog.enter("MfiClientRunnableBase","silentStart() onError() enter.");
                            logErrorMessage(String.format("silentStart() onError(). instance = %s, type = %d, msg = %s", MfiRunnable.this, type, msg));
                            MfiClientExecutor.getInstance().setUser(null);
                            error.set(new MfiClientExecutorException(4096, type, msg));
                            latch.countDown();
                            DcmLog.exit("MfiClientRunnableBase","silentStart() onError() exit.");
                        }

                        @Override
                        public void onRequestActivity(Intent intent) {
                            DcmLog.enter("MfiClientRunnableBase","silentStart() onRequestActivity() enter.");
                            log(String.format("silentStart() onRequestActivity(). instance = %s, walletIntent = %s", MfiRunnable.this, intent));
                            // Code 0 keeps the intent so the wallet activity is launched after the
                            // latch opens; any other code records MfiSilentStartException(1, 0,
                            // false) and launches nothing.
                            if(getSilentStartCode() == 0){
                                DcmLog.d("MfiClientRunnableBase","silentStart() onRequestActivity(). set walletIntent");
                                setWalletIntent(MfiRunnable.this, intent);
                            }
                            else{
                                DcmLog.d("MfiClientRunnableBase","silentStart() onRequestActivity(). code is not 0");
                                error.set(new MfiSilentStartException(1, 0, false));
                            }
                            latch.countDown();
                            DcmLog.exit("MfiClientRunnableBase","silentStart() onRequestActivity() exit.");
                        }

                        @Override
                        public void onSuccess(User user) {
                            DcmLog.enter("MfiClientRunnableBase","silentStart() onSuccess() enter.");
                            log(String.format("silentStart() onSuccess(). instance = %s, user = %s", MfiRunnable.this, user));
                            // The user stored here is what later stop callbacks clear.
                            MfiClientExecutor.getInstance().setUser(user);
                            latch.countDown();
                            DcmLog.exit("MfiClientRunnableBase","silentStart() onSuccess() exit.");
                        }
                    }
            );
        } catch (final FelicaException e) {
            // ID 2 with type 160 is not recorded, so silentStart then completes normally; any
            // other synchronous FelicaException is recorded and rethrown below.
            if (e.getID() == 2 && e.getType() == 160) {
                // 既につながっていたのでエラーは無視
                DcmLog.d("MfiClientRunnableBase","silentStart() MfiClient is started.");
            } else {
                DcmLog.e("MfiClientRunnableBase","silentStart() catch exception : " + e);
                error.set(e);
            }
            // Counting down here keeps await from waiting on a callback after the call itself
            // threw.
            latch.countDown();
        }
        // Waits with no timeout; the timeout value held by RunnableBase is not applied here.
        latch.await();
        log(String.format("silentStart() release lock. instance = %s", this));
        // A requested wallet activity is launched on this thread, and its outcome always becomes
        // an MfiSilentStartException carrying its result code and code with the flag true, so open
        // fails even after the activity returns.
        if (error.get() == null && walletIntent != null) {
            DcmLog.d("MfiClientRunnableBase","silentStart() exist walletIntent.");
            final FelicaUtil.WalletResultInfo result = 
                    FelicaUtil.startWalletActivity(walletIntent);
            // Clearing the intent stops a later silentStart on this instance from launching it
            // again.
            walletIntent = null;
            error.set(new MfiSilentStartException(result.resultCode, result.code, true));
        }
        if (error.get() == null) {
            DcmLog.exit("MfiClientRunnableBase","silentStart() exit.");
            return;
        }

        try {
            // Throwing the boxed value routes it by type: declared checked exceptions are logged
            // and rethrown unchanged, and anything else is wrapped in ApplicationRuntimeException.
            throw error.get();
        } catch (final MfiClientExecutorException | FelicaException | MfiSilentStartException e) {
            logException(e);
            throw e;
        } catch (final Exception e) {
            throw new ApplicationRuntimeException(e);
        }
    }
    
    /**
     * Written from the callback thread; because countDown follows this write, it is visible to
     * silentStart once latch.await returns.
     */
    static void setWalletIntent(final MfiRunnable mfiRunnable, final Intent intent){
        mfiRunnable.walletIntent = intent;
    }

    /**
     * 実行処理の主要処理部。
     */
    @Override
    public void run() {
        DcmLog.enter("MfiClientRunnableBase","run() enter.");
        try {
            // On success only the result is stored and the lock from initLock is not released
            // here; on FelicaException the lock is released first and the error is then stored
            // through handleError.
            setResult(execute(getMfiClient()));
        } catch (final FelicaException felicaException) {
            signal();
            handleError(felicaException);
        }
        DcmLog.exit("MfiClientRunnableBase","run() exit.");
    }

    /**
     * MfiClient のクローズ処理をする。
     *
     * @throws FelicaException FeliCa ライブラリのエラーが発生。
     * @throws FelicaException 処理の失敗などによる内部エラーが発生。
     */
    private void stopClient() throws FelicaException, InterruptedException, MfiClientExecutorException {
        DcmLog.enter("MfiClientRunnableBase","stop() enter.");
        log(String.format("stop() [S] > instance = %s", this));
        final MfiClient mfiClient = getMfiClient();
        if (mfiClient == null) {
            log("stop() mfiClient is null.");
            DcmLog.exit("MfiClientRunnableBase","stop() exit.");
            return;
        }

        final Box<Exception> error = new Box<>();
        final CountDownLatch latch = new CountDownLatch(1);
        boolean autoMfiServerLogout = true;
        // Logout on stop is skipped only during continuous processing with a premise other than
        // CARD_LIST: continuous with DELETE gives false, while continuous with CARD_LIST, or any
        // premise without continuous processing, gives true.
        if (status.isContinuousProcessing() && premise != Premise.CARD_LIST) {
            autoMfiServerLogout = false;
        }
        try {
            DcmLog.d("MfiClientRunnableBase","stop() autoMfiServerLogout : " + autoMfiServerLogout );
            // Both stop callbacks clear the executor's user, whether the stop succeeded or failed.
            mfiClient.stop(autoMfiServerLogout, new StopEventCallback() {
                @Override
                public void onError(final int type, final String msg) {
                    DcmLog.enter("MfiClientRunnableBase","stop() onError() enter.");
                    logErrorMessage(String.format("stop() onError() handled error. instance = %s, type = %d, msg = %s", MfiRunnable.this, type, msg));
                    MfiClientExecutor.getInstance().setUser(null);
                    error.set(new MfiClientExecutorException(4097, type, msg));
                    latch.countDown();
                    DcmLog.exit("MfiClientRunnableBase","stop() onError() exit.");
                }

                @Override
                public void onSuccess() {
                    DcmLog.enter("MfiClientRunnableBase","stop() onSuccess() enter.");
                    log(String.format("stop() onSuccess() release lock. instance = %s", MfiRunnable.this));
                    MfiClientExecutor.getInstance().setUser(null);
                    latch.countDown();
                    DcmLog.exit("MfiClientRunnableBase","stop() onSuccess() exit.");
                }
            });
        } catch (final FelicaException e) {
            // A stop against a client that is not started counts as success; other failures become
            // MfiClientExecutorException(4097, ID, message).
            if (isNotStartedException(e)) {
                // 既に切れていたのでエラーは無視
                DcmLog.d("MfiClientRunnableBase","stop() MfiClient is not started.");
            } else {
                DcmLog.e("MfiClientRunnableBase","stop() catch exception : " + e);
                error.set(new MfiClientExecutorException(4097, e.getID(), e.getMessage()));
            }
            latch.countDown();
        }
        latch.await();

        log(String.format("stop() release lock. instance = %s", this));
        if (error.get() != null) {
            try {
                // Recovery is tried only when this stop asked for logout; if the second stop
                // succeeds, the first error is dropped and close completes normally.
                if (autoMfiServerLogout) {
                    if (recoverStopError()) {
                        DcmLog.exit("MfiClientRunnableBase","stop() exit.");
                        return;
                    }
                }
                throw error.get();
            } catch (final MfiClientExecutorException | FelicaException e) {
                throw e;
            } catch (final Exception e) {
                throw new ApplicationRuntimeException(e);
            }
        }
        DcmLog.exit("MfiClientRunnableBase","stop() exit.");
    }

    /**
     * MfiClient のstopでエラーが発生した場合のリカバリ
     *
     * @return  復旧できたかどうか
     */
    private boolean recoverStopError() {
        DcmLog.enter("MfiClientRunnableBase","stopErrorRecovery");

        final MfiClient mfiClient = getMfiClient();
        if (mfiClient == null) {
            DcmLog.exit("MfiClientRunnableBase","stopErrorRecovery MfiClient is null");
            return false;
        }

        final Box<Exception> error = new Box<>();
        final CountDownLatch latch = new CountDownLatch(1);
        try {
            // Retries without server logout, the mode stopClient uses during continuous
            // processing.
            mfiClient.stop(false, new StopEventCallback() {
                @Override
                public void onError(final int type, final String msg) {
                    DcmLog.d("MfiClientRunnableBase","stopErrorRecovery" + " " +"onError call type:" + type + " msg:" + msg);
                    MfiClientExecutor.getInstance().setUser(null);
                    error.set(new MfiClientExecutorException(4097, type, msg));
                    latch.countDown();

                }

                @Override
                public void onSuccess() {
                    DcmLog.d("MfiClientRunnableBase","stopErrorRecovery" + " " +"onSuccess call");
                    MfiClientExecutor.getInstance().setUser(null);
                    latch.countDown();

                }
            });
            // Waiting inside the try means an interruption is caught below and reported as a
            // failed recovery instead of propagating.
            latch.await();

        } catch (MfiClientException | InterruptedException e) {
            DcmLog.e("MfiClientRunnableBase", e);
            // A not-started FelicaException counts as recovered; InterruptedException and any
            // other failure leave an error, so the method returns false.
            if (!isNotStartedException(e)) {
                error.set(e);
            }
            latch.countDown();

        }

        final boolean result = (error.get() == null);
        DcmLog.exit("MfiClientRunnableBase","stopErrorRecovery" + " " +"result : " + result);
        return result;
    }

    /**
     * MFI で利用する MfiClient のクローズ処理をする。
     * super のメソッドは利用しない。
     *
     * @throws FelicaException FeliCa ライブラリのエラーが発生。
     * @throws FelicaException 処理の失敗などによる内部エラーが発生。
     */
    @Override
    protected void close() throws FelicaException, InterruptedException, MfiClientExecutorException {
        DcmLog.enter("MfiClientRunnableBase","MFI close() enter. mPremise :" + premise );
        // Only stops the client; turning Felica off is left to RunnableBase.inactivate, which
        // calls this first.
        stopClient();
        DcmLog.exit("MfiClientRunnableBase","MFI close() exit.");
    }

    /**
     * MFI で利用する MfiClient のオープン処理をする。
     * super のメソッドは利用しない。
     *
     * @throws FelicaException FeliCa ライブラリのエラーが発生。
     * @throws FelicaException 処理の失敗などによる内部エラーが発生。
     */
    @Override
    protected void open(final Context aContext) throws FelicaException, InterruptedException, MfiClientExecutorException, MfiSilentStartException {
        DcmLog.enter("MfiClientRunnableBase","MFI open() enter. mPremise :" + premise );
        
        final String mfiSdkVer = Felica.getMfiClientVersion(aContext);
        
        // A version below 3.1.1 by compareVersion fails with FelicaException(3, 151) before any
        // silent start; a version with fewer parts, such as "3.1", compares equal on its parts and
        // passes.
        if(compareVersion(mfiSdkVer) < 0){
            throw new FelicaException(3, 151);
        }
        
        // MfiClient の存在が必要な処理の場合はここで open
        DcmLog.d("MfiClientRunnableBase","mSilentStartFlag = " + silentStartFlag);
        if(silentStartFlag){
            silentStart();
        }
        DcmLog.exit("MfiClientRunnableBase","MFI open() exit.");        
    }

    /**
     * Only CARD_LIST changes behavior in this class, in stopClient; the other values are only
     * logged here.
     */
    public enum Premise {
        NONE,
        CARD_LIST,
        ACCOUNT_HASH,
        LOGIN_STATUS,
        ISSUE_CARD,
        DELETE,
        ENABLE,
        DISABLE,
        SE_INFO
    }
}
