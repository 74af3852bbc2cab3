/*
 * Runs as the app's Application object. It gets its collaborators through Hilt injection, hands
 * WorkManager a configuration built on the injected worker factory, and in onCreate sets up
 * process-wide hooks in a fixed order. Those hooks are a background observer, an activity
 * lifecycle logger, a crash handler, a broadcast receiver for ID manager actions and an EventBus
 * subscription, through which posted exceptions, app-finish requests and wallet login requests
 * arrive. Error handling rests on one static crash flag guarded by sLock: showing the system error
 * screen or handling an uncaught exception sets it for good, and afterwards every activity that
 * resumes, other than the error screen, is finished.
 */
package jp.normenia.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.AsyncNotedAppOp;
import android.app.SyncNotedAppOp;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import dagger.hilt.android.HiltAndroidApp;

import java.util.Arrays;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import app.resource.HttpUtil;
import app.store.AppDataStore;
import app.worker.MapWorkerFactory;
import contract.ContractRepository;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import felica.FelicaHandler;
import felica.WalletLoginRequest;
import felica2.FelicaCardApi;
import launcher.BootStateManager;
import login.contract.LoginStatusContract;
import review.StoreReviewUseCase;
import jp.normenia.android.data.idmanager.DocomoIdManagerReceiver;
import jp.normenia.android.domain.exception.FaverIcLockException;
import jp.normenia.android.domain.exception.MemoryFullException;
import jp.normenia.android.domain.exception.SSLCertificateRevocationException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.appfinish.AppFinishEvent;
import jp.normenia.android.ui.systemerror.SystemErrorActivity;
import jp.normenia.android.ui.wallet.WalletAppLoginActivity;

@HiltAndroidApp
@SuppressWarnings({"PMD.ImmutableField", "PMD.MoreThanOneLogger"})
public class IDApplication extends HiltApplicationBase implements Configuration.Provider
{
    private static final String TAG = "IDApplication";

    /**
     * sCrashing の排他用ロック
     */
    private static final Object sLock = new Object();
    // Application context captured in onCreate and used to start activities from event and error
    // handlers. It is null until onCreate runs, which is why onCreate assigns it before the
    // receiver and event bus are registered.
    @SuppressLint("StaticFieldLeak")
    private Context mContext;
    // Plain static flag, read and written only through isAppRestart and setAppRestart, with no
    // locking, unlike sCrashing.
    private static boolean sAppRestart = false;
    // Guarded by sLock. Only setCrashing writes it, and only ever to true, so once set it stays
    // set until the process ends.
    private static boolean sCrashing = false;

    // Created in registerReceiver during onCreate and released in onTerminate.
    private DocomoIdManagerReceiver mDocomoIdManagerReceiver;

    // The injected fields are first read in onCreate after super.onCreate() returns, and in
    // getWorkManagerConfiguration.
    @Inject
    StoreReviewUseCase mStoreReviewUseCase;
    @Inject
    LoginStatusContract mDeviceSettingsRepository;
    @Inject
    AppDataStore mInnerDataRepository;
    @Inject
    ContractRepository mAppContractRepository;
    @Inject
    FelicaCardApi mMfiClientRepository;
    @Inject
    MapWorkerFactory mWorkerFactory;

    // Builds a new Configuration on each call, so WorkManager creates its workers through the
    // injected mWorkerFactory instead of its default reflection-based factory.
    @Override
    public Configuration getWorkManagerConfiguration()
    {
        return new Configuration.Builder()
                .setWorkerFactory(mWorkerFactory)
                .build();
    }

    @Override
    public void onCreate()
    {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate();
        mContext = getApplicationContext();

        /* ProcessLifecycleのライフサイクルイベントを受け取るリスナーを登録 */
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ProcessLifecycleObserver());
        /* アプリ全体の画面ライフサイクルのログを登録 */
        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());

        // The steps below run once per process start, in order. Nothing is unregistered except the
        // receiver in onTerminate.
        mDeviceSettingsRepository.createNotificationChannel();
        HttpUtil.initOcsp(this);
        // The CrashHandler constructor runs before this call, so it captures the handler that was
        // installed before this one as its defaultHandler. Calling
        // setDefaultUncaughtExceptionHandler first would make the handler delegate to itself.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        registerReceiver();
        // Registered after mContext is set, because the onEvent handlers start activities through
        // mContext.
        registerEventbus();
        mInnerDataRepository.isReady();
        mAppContractRepository.clearContracts();
        mStoreReviewUseCase.increaseStartupCountIfNeed();
        // This check and the next one test the same condition, SDK level R or newer, so both steps
        // run or both are skipped.
        if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT)
        {
            mInnerDataRepository.resetPermissionFlagIfNeed();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            setSystemTrackCallback();
        }
        DcmLog.exit(TAG, "onCreate");
    }

    // Installs a bus with both no-subscriber flags off, so posting an event nobody handles neither
    // logs nor posts a NoSubscriberEvent. The installed bus becomes the process default that
    // EventBus.getDefault() returns elsewhere.
    private void registerEventbus()
    {
        DcmLog.enter(TAG, "registerEventbus");
        EventBus eventBus =
                EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).installDefaultEventBus();
        if (eventBus == null)
        {
            DcmLog.exit(TAG, "registerEventbus eventBus is null");
            return;
        }
        // Guards against registering this subscriber twice on the same bus.
        if (!eventBus.isRegistered(this))
        {
            eventBus.register(this);
            DcmLog.d(TAG, "registerEventbus eventBus register");
        }
        DcmLog.exit(TAG, "registerEventbus");
    }

    // Listens for two ID manager actions. Passing the permission string means only senders holding
    // that permission can deliver them, and the null scheduler runs onReceive on the main thread.
    private void registerReceiver()
    {
        DcmLog.enter(TAG, "registerReceiver");
        mDocomoIdManagerReceiver = new DocomoIdManagerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.nttdocomo.android.idmanager.action.DOCOMOID_SET_DEFAULT");
        intentFilter.addAction("com.nttdocomo.android.idmanager.action.DOCOMOID_AUTHENTICATED");
        // On API 33 (TIRAMISU) and later, the overload with flags is used and marks the receiver
        // exported so broadcasts from other apps still arrive. Older releases do not have that
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            this.registerReceiver(mDocomoIdManagerReceiver,
                    intentFilter,
                    "com.nttdocomo.android.idmanager.permission.NOTIFY_STATUS",
                    null,
                    Context.RECEIVER_EXPORTED);
        }
        else
        {
            this.registerReceiver(mDocomoIdManagerReceiver,
                    intentFilter,
                    "com.nttdocomo.android.idmanager.permission.NOTIFY_STATUS",
                    null);
        }
        DcmLog.exit(TAG, "registerReceiver");
    }

    // Receives any posted Exception, including subclasses under EventBus's default event
    // inheritance, and routes it to the system error screen. That also sets the crash flag.
    @Subscribe
    public void onEvent(Exception throwable)
    {
        showSystemErrorDialog(throwable);
    }

    // The platform does not call onTerminate on production devices, so in normal use the receiver
    // stays registered until the process ends.
    @Override
    public void onTerminate()
    {
        DcmLog.enter(TAG, "onTerminate");
        super.onTerminate();
        unregisterReceiver(mDocomoIdManagerReceiver);
        DcmLog.exit(TAG, "onTerminate");
    }

    // Closes the app for good: finishAffinity closes the event's activity and the activities below
    // it in its task that share its affinity. The FeliCa client is unbound before the process is
    // killed, because nothing after killProcess runs.
    @Subscribe
    public void onEvent(AppFinishEvent event)
    {
        DcmLog.enter(TAG, "onEvent(AppFinishEvent)");
        // バックスタックに残るActivityをすべて終了する
        event.getFinishActivity().finishAffinity();
        mMfiClientRepository.unbind();
        DcmLog.d(TAG, " killing process.");
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // Forwards the two values from the request into the extras of WalletAppLoginActivity.
    // FLAG_ACTIVITY_NEW_TASK is needed because mContext is not an activity context.
    @Subscribe
    public void onEvent(WalletLoginRequest event)
    {
        DcmLog.enter(TAG, "onEvent(WalletAppLoginEvent)");
        Intent walletAppIntent = new Intent(mContext, WalletAppLoginActivity.class);
        walletAppIntent.putExtra("INTENT_WALLET_APP_START", event.getWalletAppStart());
        walletAppIntent.putExtra("INTENT_WALLET_APP_RECEIVER", event.getWalletAppReceiver());
        walletAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(walletAppIntent);
        DcmLog.exit(TAG, "onEvent(WalletAppLoginEvent)");
    }

    /**
     * アプリ全体（Backgrounded中かどうか）のライフサイクルイベントを「ProcessLifecycleOwner」経由で受け取るためのObserver
     */
    private class ProcessLifecycleObserver implements DefaultLifecycleObserver
    {

        /**
         * ProcessLifecycleOwner calls this when the whole app goes to the background, not per
         * activity. Each time, the illegal-card-delete flag is reset to false.
         */
        @Override
        public void onStop(@NonNull LifecycleOwner owner)
        {
            DcmLog.d(TAG, "onStop");
            mInnerDataRepository.setIllegalCardDeleteDone(false);
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner)
        {
            // Logs only. Returning to the foreground restores nothing.
            DcmLog.d(TAG, "onStart");
        }
    }

    /** アプリ全体の画面ライフサイクルイベントを受け取るリスナー */
    private class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks
    {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState)
        {
            DcmLog.d(TAG, "onActivityCreated : " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStarted(Activity activity)
        {
            DcmLog.d(TAG, "onActivityStarted : " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityResumed(Activity activity)
        {
            // Because the crash flag is never cleared, once it is set every later resumed activity
            // is finished, except SystemErrorActivity.
            DcmLog.d(TAG, "onActivityResumed : " + activity.getClass().getSimpleName());
            //　システムエラー表示中のユーザーの操作は不要なので抑制
            if (isCrashingApp(IDApplication.this) && !(activity instanceof SystemErrorActivity))

            {
                activity.finish();
            }
        }

        @Override
        public void onActivityPaused(Activity activity)
        {
            DcmLog.d(TAG, "onActivityPaused : " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStopped(Activity activity)
        {
            DcmLog.d(TAG, "onActivityStopped : " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle outState)
        {
            DcmLog.d(TAG, "onActivitySaveInstanceState : " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityDestroyed(Activity activity)
        {
            DcmLog.d(TAG, "onActivityDestroyed : " + activity.getClass().getSimpleName());
        }
    }

    private class CrashHandler implements Thread.UncaughtExceptionHandler
    {
        /**
         * The handler that was the process default when this one was created. uncaughtException
         * delegates to it for exceptions with no cause, or with a TimeoutException cause.
         */
        private final Thread.UncaughtExceptionHandler defaultHandler;

        CrashHandler()
        {
            // Starts ending the FeliCa session as soon as the handler is built during onCreate,
            // separate from the call made on each crash.
            FelicaHandler.getInstance2().endFelicaAsync();
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        /**
         * The first crash sets the flag and, depending on its cause, either passes the throwable
         * to the previous handler or opens the error screen for the cause. It then ends FeliCa and
         * kills the process. For example, a RuntimeException wrapping a MemoryFullException shows
         * the memory-full dialog, and a bare NullPointerException goes to defaultHandler.
         */
        @Override
        public void uncaughtException(@NonNull Thread thread, Throwable throwable)
        {
            // スレッドを複数個立てている箇所でcrashしたときの対処（補助）
            if (isCrashingApp(IDApplication.this))
            {
                // A second thread crashing, or any crash after the error screen has set the flag,
                // returns here. That thread just ends, without logging or killing the process
                // again.
                return;
            }

            markCrashing(IDApplication.this);

            DcmLog.v(TAG, "uncaughtException() Called");
            DcmLog.e(TAG, throwable);
            try
            {
                Throwable mThrowable;
                // Sends the original throwable to the previous handler when there is no cause, or
                // when the cause is a TimeoutException. Any other cause is unwrapped and shown.
                if (throwable.getCause() == null || throwable.getCause() instanceof TimeoutException)
                {
                    DcmLog.e(TAG, "uncaughtException() cause is null");
                    defaultHandler.uncaughtException(thread, throwable);
                }
                else
                {
                    mThrowable = throwable.getCause();
                    // The cause is passed, not the wrapper, so the instanceof checks in
                    // showSystemErrorDialog choose the dialog by the inner exception.
                    showCrashDialog(IDApplication.this, mThrowable);
                }
            }
            catch (Throwable localThrowable)
            {
                // Any failure while delegating or showing the screen is swallowed, so the finally
                // step and the process kill below still run.
                DcmLog.v(TAG, "uncaughtException() catch Throwable");
            }
            finally
            {
                DcmLog.d(TAG, "endFeliCa() from %s#uncaughtException", TAG);
                // Runs on every path through the try, including the swallowed-failure path.
                FelicaHandler.getInstance2().endFelicaAsync();
            }

            DcmLog.v(TAG, "uncaughtException() killProcess and System.exit");
            // System.exit(10) follows as a second way to end the process.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);

        }
    }

    // Static helpers that forward to the private instance methods for the nested classes. The
    // crash flag itself is static, so the instance only selects the method.
    static boolean isCrashingApp(IDApplication instance)
    {
        return instance.isCrashing();
    }

    static void markCrashing(IDApplication instance)
    {
        instance.setCrashing();
    }

    /**
     * システムエラー画面起動
     */
    static void showCrashDialog(IDApplication instance, Throwable throwable)
    {
        instance.showSystemErrorDialog(throwable);
    }

    //Android 11 以上でアプリ操作の記録をログ出力する
    private void setSystemTrackCallback()
    {
        // Registers a callback that logs every app-op use the system notes for this app. Only
        // onAsyncNoted reports a real uid and message; onNoted and onSelfNoted log the op object's
        // hash and a stack trace captured with new Throwable().
        DcmLog.enter(TAG, "setSystemTrackCallback ");
        AppOpsManager.OnOpNotedCallback cb = new AppOpsManager.OnOpNotedCallback()
        {
            @RequiresApi(api = Build.VERSION_CODES.R)
            @Override
            public void onNoted(@NonNull SyncNotedAppOp syncNotedAppOp)
            {
                DcmLog.enter(TAG, "setSystemTrackCallback onNoted() called with: uid = [" +
                        syncNotedAppOp.hashCode() + "], opCode = [" +
                        syncNotedAppOp.getOp() + "], trace = [" +
                        Arrays.toString(new Throwable().getStackTrace()) + "]");
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.R)
            public void onAsyncNoted(@androidx.annotation.NonNull AsyncNotedAppOp asyncNotedAppOp)
            {
                DcmLog.enter(TAG, "setSystemTrackCallback onAsyncNoted() called with: uid = [" +
                        asyncNotedAppOp.getNotingUid() + "], opCode = [" +
                        asyncNotedAppOp.getOp() + "], trace = [" +
                        asyncNotedAppOp.getMessage() + "]");
            }

            @RequiresApi(api = Build.VERSION_CODES.R)
            @Override
            public void onSelfNoted(@NonNull SyncNotedAppOp op)
            {
                DcmLog.enter(TAG, "setSystemTrackCallback onSelfNoted() called with: uid = [" +
                        op.hashCode() + "], opCode = [" +
                        op.getOp() + "], trace = [" +
                        Arrays.toString(new Throwable().getStackTrace()) + "]");
            }
        };
        // Callbacks run on the main executor. If the service is unavailable, no callback is set
        // and nothing else changes.
        AppOpsManager appOpsManager = getSystemService(AppOpsManager.class);
        if (appOpsManager != null)
        {
            appOpsManager.setOnOpNotedCallback(getMainExecutor(), cb);
        }
        DcmLog.exit(TAG, "setSystemTrackCallback ");
    }

    // Read under sLock so it pairs with setCrashing across the crash handler thread and the main
    // thread.
    private boolean isCrashing()
    {
        synchronized (sLock)
        {
            DcmLog.d(TAG, "isCrashing : " + sCrashing);
            return sCrashing;
        }
    }

    // Writes only true; no method clears the flag.
    private void setCrashing()
    {
        synchronized (sLock)
        {
            DcmLog.d(TAG, "setCrashing");
            sCrashing = true;
        }
    }

    public static boolean isAppRestart()
    {
        return sAppRestart;
    }

    public static void setAppRestart(boolean appRestart)
    {
        IDApplication.sAppRestart = appRestart;
    }

    // region デフォルトエラー画面表示（ハンドリングできないエラーによるダイアログ表示を含む）
    private void showSystemErrorDialog(Throwable throwable)
    {
        // Sets the crash flag before building the intent, so activities that resume from now on
        // are finished. The dialog id comes from the first matching case: memory full, SSL
        // certificate revocation, FeliCa IC lock, then net payment, and finally the generic error.
        DcmLog.enter(TAG, "showSystemErrorDialog throwable : " + throwable);

        // システムエラー画面を表示する際はcrashフラグをONにする。
        setCrashing();

        Intent systemErrorIntent = new Intent(mContext, SystemErrorActivity.class);
        if (throwable instanceof MemoryFullException)
        {
            DcmLog.e(TAG, "showSystemErrorDialog > MemoryFullException");
            systemErrorIntent.putExtra("INTENT_INTENT_EXCEPTION_DIALOG_ID",
                    R.id.memory_full_system_error_dialog_id);
        }
        else if (throwable instanceof SSLCertificateRevocationException)
        {
            DcmLog.e(TAG, "showSystemErrorDialog > SSLCertificateRevocationException");
            systemErrorIntent.putExtra("INTENT_INTENT_EXCEPTION_DIALOG_ID",
                    R.id.ssl_certificate_revocation_error_dialog_id);
        }
        else if (throwable instanceof FaverIcLockException)
        {
            DcmLog.e(TAG, "showSystemErrorDialog > FaverIcLockException");
            systemErrorIntent.putExtra("INTENT_INTENT_EXCEPTION_DIALOG_ID",
                    R.id.faver_ic_lock_system_error_dialog_id);
        }
        else
        {
            // Read only for exceptions that are not one of the three types above. It supplies the
            // three values the net payment dialog needs.
            VariousAppData.NetSettleInfo netSettleInfo = mInnerDataRepository.getNetSettleInfo();
            String shopName = netSettleInfo.shopName;
            String serviceParam = netSettleInfo.sp;
            String seqNo = netSettleInfo.seqno;
            DcmLog.d(TAG, "shopName = " + shopName + ":serviceParam = " + serviceParam + ":seqNo = " + seqNo);
            // All four conditions must hold. For example, when the boot state is
            // START_FROM_NET_PAYMENT but shopName is empty, the generic error dialog is shown
            // instead.
            if (BootStateManager.getInstance().getCurrentState() == BootStateManager.BootState.START_FROM_NET_PAYMENT &&
                    !TextUtils.isEmpty(seqNo) &&
                    !TextUtils.isEmpty(shopName) &&
                    !TextUtils.isEmpty(serviceParam))
            {
                DcmLog.e(TAG, "showSystemErrorDialog > other net payment");
                systemErrorIntent.putExtra("INTENT_INTENT_EXCEPTION_DIALOG_ID",
                        R.id.net_payment_error_dialog_id);
                systemErrorIntent.putExtra("INTENT_NET_ERR_SHOP_NAME", shopName);
                systemErrorIntent.putExtra("INTENT_NET_ERR_SERVICE_PARAM", serviceParam);
                systemErrorIntent.putExtra("INTENT_NET_ERR_SEQ_NO", seqNo);
            }
            else
            {
                DcmLog.e(TAG, "showSystemErrorDialog > other unknown");
                systemErrorIntent.putExtra("INTENT_INTENT_EXCEPTION_DIALOG_ID",
                        R.id.other_system_system_error_dialog_id);
            }
        }
        // Needed because the activity is started from the application context, not from an
        // activity.
        systemErrorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(systemErrorIntent);
    }
    // endregion デフォルトエラー画面表示


}
