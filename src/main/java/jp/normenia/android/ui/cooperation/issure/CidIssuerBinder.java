/*
 * Serves a bound issuer interface to other apps. Each request is screened, tied to a shared boot
 * state in BootStateManager, and then either handed to a foreground CidIssuerActivity or run
 * directly through the use case in the background. Every request method returns 0 once it has
 * dispatched work and 1 when it rejects the call; results reach the caller later through the
 * IssuerCallback registered on the shared responder. initialize, or getAgreement when consent is
 * missing, moves the state out of NOT_STARTED; the card operations require one of the two
 * START_OTHER_ISSUER states; finish, the 300-second timeout or initializeState return it to
 * NOT_STARTED.
 */
package jp.normenia.android.ui.cooperation.issure;

import contract.AppContractUseCase;

import analytics.FirebaseEventUseCase;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ralrodor.RalroDorUseCase;

import norvomex.CooperationCallback;

import javax.inject.Inject;

import jp.normenia.android.IssuerCallback;
import jp.normenia.android.IssuerService;
import jp.normenia.android.domain.tasks.data.request.RequestBaseData;
import jp.normenia.android.domain.tasks.data.request.RequestCheckCardData;
import jp.normenia.android.domain.tasks.data.request.RequestDeleteCardData;
import jp.normenia.android.domain.tasks.data.request.RequestGetAgreementData;
import jp.normenia.android.domain.tasks.data.request.RequestInitializeData;
import jp.normenia.android.domain.tasks.data.request.RequestPullCardData;
import jp.normenia.android.domain.tasks.data.request.RequestSetCardData;
import jp.normenia.android.domain.tasks.data.request.RequestSetPrimaryCardData;
import jp.normenia.android.domain.tasks.data.request.RequestStoreCardData;
import jp.normenia.android.domain.tasks.data.request.RequestUpdateCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseGetAgreementData;
import jp.normenia.android.shared.log.DcmLog;

import launcher.BootStateManager;
import launcher.BootStateManager.BootState;

public class CidIssuerBinder extends IssuerService.IssuerStub {

    /**
     * Simple class name, used only as the prefix of some return-value log lines.
     */
    private static final String CLASS = CidIssuerBinder.class.getSimpleName();

    // ログタグ
    private static final String TAG = "CidIssuerBinder";

    // CID連携I/F応答インターフェース
    private final CooperationCallback mCooperationCallback;

    /**
     * Delay in milliseconds handed to postDelayed: 300000 ms is 300 seconds.
     */
    private static final int CID_TIMEOUT = 300000;

    // 300秒を超えても応答がない場合にタスクを実施するHandler
    private final Handler mHandlerTimeout = new Handler(Looper.getMainLooper());

    // タイムアウト終了時実行タスク
    private final Runnable mRunnableTimeout = () -> {
        // Runs on the main looper when nothing cancelled the timer within CID_TIMEOUT; it performs
        // the same state reset and activity finish that finish triggers for an open session.
        DcmLog.enter(TAG, "Runnable in handler started");
        initializeState();
        DcmLog.exit(TAG, "Runnable in handler exit");
    };

    /**
     * Singleton responder; each accepted request registers its IssuerCallback and the timer
     * callback on it before dispatching, and it is passed to the use case as the result sink for
     * background work.
     */
    private final CidIssuerResponderImpl mResponder;

    // 連携状態の判定と遷移を排他するためのロック
    private static final Object sStateLock = new Object();

    /**
     * Set only through setContext and null until then; startCidIssuerActivity and initializeState
     * both call startActivity on it.
     */
    private Context mContext;

    /**
     * Filled by field injection, not by the constructor, so these three must be populated before
     * the binder serves any call.
     */
    @Inject
    RalroDorUseCase mUseCase;
    @Inject
    AppContractUseCase mAppContractUseCase;
    @Inject
    FirebaseEventUseCase mFirebaseUseCase;

    /**
     * The CooperationCallback built here lets whoever holds it restart or cancel this binder's
     * timeout; it is handed to the responder with every setCallback call.
     */
    public CidIssuerBinder() {
        mResponder = CidIssuerResponderImpl.getInstance();

        mCooperationCallback = new CooperationCallback() {
            @Override
            public void onStartRequestTimeoutTimer() {
                DcmLog.enter(TAG, "onStartRequestTimeoutTimer");
                // タイマー処理開始
                startTimer();
                DcmLog.exit(TAG, "onStartRequestTimeoutTimer");
            }

            @Override
            public void onStopSurveillanceTimer() {
                DcmLog.enter(TAG, "onStopSurveillanceTimer");
                // タイマー処理終了
                stopTimer();
                DcmLog.exit(TAG, "onStopSurveillanceTimer");
            }
        };
        CidIssuerResponderImpl.getInstance();
    }

    /**
     * Flushes buffered Firebase events only when the contract state is AGREED or AGREED_OLD; every
     * other state falls through the switch and nothing is sent.
     */
    private void enableFirebase() {
        DcmLog.enter(TAG, "enableFirebase");
        switch (mAppContractUseCase.getAgreeState()) {
            case AGREED:
            case AGREED_OLD:
                mFirebaseUseCase.flushEvents();
                break;
        }
        DcmLog.exit(TAG, "enableFirebase");
    }

    /**
     * CIDカード要求プロセスをCidIssuerActivityをフォアグランド起動して実行する
     *
     * @param interfaceId I/FID
     */
    private void startCidIssuerActivity(final int interfaceId, final RequestBaseData requestData) {
        DcmLog.enter(TAG, "startCidIssuerActivity ");
        Intent intent = new Intent(mContext, CidIssuerActivity.class);
        // NEW_TASK lets startActivity work from a service or application context, which would
        // otherwise throw; MULTIPLE_TASK allows a new task even when one for this activity already
        // exists.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.putExtra("INTENT_INTERFACE_ID", interfaceId);
        // The activity reads the interface id and this request object back under these two extra
        // keys; the id selects which request it performs.
        intent.putExtra("INTENT_DATACLASS", requestData);
        mContext.startActivity(intent);
        DcmLog.exit(TAG, "startCidIssuerActivity ");
    }

    /**
     * タイマー開始メソッド.
     */
    private void startTimer() {
        DcmLog.enter(TAG, "startTimer ");

        // 一度削除してから、もう一度登録
        mHandlerTimeout.removeCallbacks(mRunnableTimeout);
        // Removing first makes a repeated start restart the window instead of queueing a second
        // timeout: a start at t=0 and another at t=100 s leave a single expiry at t=400 s.
        mHandlerTimeout.postDelayed(mRunnableTimeout, CID_TIMEOUT);

        DcmLog.exit(TAG, "startTimer ");
    }

    /**
     * タイマー停止メソッド.
     */
    private void stopTimer() {
        DcmLog.enter(TAG, "stopTimer ");

        // Cancels a pending timeout; if none is posted, for example because it already fired, this
        // is a no-op.
        mHandlerTimeout.removeCallbacks(mRunnableTimeout);

        DcmLog.exit(TAG, "stopTimer ");
    }


    //--------------------------------------------------------------------------
    // CID連携I/F関数
    //--------------------------------------------------------------------------

    @Override
    public int checkCard(String packageName, String cid, String ctype, String userNo, IssuerCallback callback) {
        // Gate order shared by all card operations: null callback, package acceptance, then boot
        // state; each rejection returns 1 before any shared state changes.
        DcmLog.enter(TAG, "checkCard ");

        DcmLog.d(TAG, "checkCard : packageName=" + packageName + ", cid=" + cid + ", ctype=", ctype + ", userNo=" + userNo + ", callback=" + callback);

        // 受容判定
		if (callback == null) {
			DcmLog.d(TAG, "checkCard  callback null");
            DcmLog.exit(TAG, "checkCard ");
			return 1;
		}
		if (!mUseCase.checkAccept(packageName)) {
            DcmLog.d(TAG, "checkCard  request reject");
            DcmLog.exit(TAG, "checkCard ");
            return 1;
        }

        // The state is read once without sStateLock, and this same snapshot later chooses
        // foreground or background dispatch.
        BootStateManager.BootState currentState = BootStateManager.getInstance().getCurrentState();
        DcmLog.d(TAG, "checkCard current state: " + currentState);

        // Card operations need a session opened by initialize or getAgreement; NOT_STARTED or any
        // other state returns 1.
        if (currentState != BootState.START_OTHER_ISSUER_TO_FOREGROUND && currentState != BootState.START_OTHER_ISSUER_TO_BACKGROUND) {
            DcmLog.d(TAG, "checkCard  not ready");
            DcmLog.exit(TAG, "checkCard ");
            return 1;
        }

        // Marked processing before dispatch; in this class it is cleared again only by
        // initializeState, reached via finish or the timeout.
        BootStateManager.getInstance().setProcessing(true);

        // レスポンダー
        mResponder.setCallback(callback, mCooperationCallback);

        // タイマー処理開始
        startTimer();

        // サービス起動時のAvtive化
        if (currentState == BootState.START_OTHER_ISSUER_TO_FOREGROUND) {
            // Foreground session: the activity performs the check, receiving interface id 9 and
            // the request data through the intent. Background session: the use case runs it now
            // and reports to mResponder.
            startCidIssuerActivity(9, new RequestCheckCardData(packageName, cid, ctype, userNo));
        } else {
            mUseCase.requestCheckCard(packageName, cid, ctype, userNo, mResponder);
        }

        // 0 means accepted and dispatched, not that the check succeeded; the outcome comes later
        // through the callback.
        DcmLog.d(TAG, "checkCard : return=" + 0);
        DcmLog.exit(TAG, "checkCard ");
        return 0;
    }

    @Override
    public int deleteCard(String packageName, String cid, String ctype, String userNo, IssuerCallback callback) {
        // Follows checkCard step for step; only the activity interface id 19, the request type and
        // the use-case method differ.
        DcmLog.enter(TAG, "deleteCard ");

        DcmLog.d(TAG, "deleteCard : packageName=" + packageName + ", cid=" + cid + ", ctype=", ctype + ", userNo=" + userNo + ", callback=" + callback);

        // 受容判定
        if (callback == null) {
            DcmLog.d(TAG, "deleteCard  callback null");
            DcmLog.exit(TAG, "deleteCard ");
            return 1;
        }
        if (!mUseCase.checkAccept(packageName)) {
            DcmLog.d(TAG, "deleteCard  request reject");
            DcmLog.exit(TAG, "deleteCard ");
            return 1;
        }

        BootStateManager.BootState currentState = BootStateManager.getInstance().getCurrentState();
        DcmLog.d(TAG, "deleteCard current state: " + currentState);

        if (currentState != BootState.START_OTHER_ISSUER_TO_FOREGROUND && currentState != BootState.START_OTHER_ISSUER_TO_BACKGROUND) {
            DcmLog.d(TAG, "deleteCard  not ready");
            DcmLog.exit(TAG, "deleteCard ");
            return 1;
        }

        BootStateManager.getInstance().setProcessing(true);

        // レスポンダー
        mResponder.setCallback(callback, mCooperationCallback);

        // タイマー処理開始
        startTimer();

        // サービス起動時のAvtive化
        if (currentState == BootState.START_OTHER_ISSUER_TO_FOREGROUND) {
            startCidIssuerActivity(19, new RequestDeleteCardData(packageName, cid, ctype, userNo));
        } else {
            mUseCase.requestDeleteCard(packageName, cid, ctype, userNo, mResponder);
        }

        DcmLog.d(TAG, "deleteCard : return=" + 0);
        DcmLog.exit(TAG, "deleteCard ");
        return 0;
    }

    @Override
    public int finish(String packageName) {
        // Needs no callback; accepted from any package passing checkAccept and, when an owner
        // package is recorded, only from that owner.
        DcmLog.enter(TAG, "finish ");

        DcmLog.d(TAG, "finish : packageName=" + packageName);

        // 受容判定
        if (!mUseCase.checkAccept(packageName)) {
            DcmLog.d(TAG, "finish  request reject");
            DcmLog.exit(TAG, "finish ");
            return 1;
        }

        String processingPackage = BootStateManager.getInstance().getProcessingPackage();
        DcmLog.d(TAG, "finish package name: " + packageName);
        DcmLog.d(TAG, "finish processing package name: " + processingPackage);
        // An empty processing package means no owner is recorded (initializeState writes an empty
        // string and initialize never sets one), so any accepted package may finish; otherwise
        // owner a.b with caller c.d returns 1.
        if (!TextUtils.isEmpty(processingPackage) && !packageName.equals(processingPackage)) {
            DcmLog.exit(TAG, "finish ");
            return 1;
        }

        BootStateManager.BootState currentState = BootStateManager.getInstance().getCurrentState();
        DcmLog.d(TAG, "finish current state: " + currentState);

        // Cleanup runs only inside an open session; in NOT_STARTED or any other state finish skips
        // it but still cancels FeliCa and returns 0.
        if (currentState == BootStateManager.BootState.START_OTHER_ISSUER_TO_BACKGROUND || currentState == BootStateManager.BootState.START_OTHER_ISSUER_TO_FOREGROUND) {
            // 状態遷移
            initializeState();
            // Stopped after the reset so a pending timeout cannot run initializeState a second
            // time later.
            stopTimer();
        }
        mUseCase.cancelFeliCa();

        DcmLog.d(TAG, "finish : return=" + 0);
        DcmLog.exit(TAG, "finish ");
        return 0;
    }

    @Override
    public int getAgreement(String packageName, IssuerCallback callback) {
        // Unlike the card operations, this is allowed only before any session exists, and it may
        // answer before returning.
        DcmLog.enter(TAG, "getAgreement ");

        DcmLog.d(TAG, "getAgreement packageName=" + packageName + ", callback=" + callback);

        // 受容判定
        if (callback == null) {
            DcmLog.d(TAG, "getAgreement  callback null");
            DcmLog.exit(TAG, "getAgreement ");
            return 1;
        }
        if (!mUseCase.checkAccept(packageName)) {
            DcmLog.d(TAG, "getAgreement  request reject");
            DcmLog.exit(TAG, "getAgreement ");
            return 1;
        }

        BootState currentState = BootStateManager.getInstance().getCurrentState();
        DcmLog.d(TAG, "getAgreement current state: " + currentState);

        // Any state other than NOT_STARTED, including an open foreground or background session,
        // rejects the call.
        if (BootState.NOT_STARTED != currentState) {
            DcmLog.d(TAG, "getAgreement  iD App already boot");
            DcmLog.exit(TAG, "getAgreement ");
            return 1;
        }

        // Set before the agreement check, so it is true on both the immediate-answer path and the
        // activity path.
        BootStateManager.getInstance().setProcessing(true);

        boolean agreed = mUseCase.isAgreed();
        DcmLog.d(TAG, "getAgreement agreed: " + agreed);

        // レスポンダー
        mResponder.setCallback(callback, mCooperationCallback);

        // When already agreed, ResponseGetAgreementData(2, true) is sent through the responder
        // before this call returns 0; the state stays NOT_STARTED and no timer starts.
        if (agreed) {
            // AP連携利用許諾に同意を取得済みの場合
            mResponder.responseGetAgreement(new ResponseGetAgreementData(2, true));
            DcmLog.d(TAG, "getAgreement  agreed");

            DcmLog.exit(TAG, "getAgreement ");
            return 0;
        }

        // AP連携利用許諾に同意を取得していない場合
        // 状態遷移
        BootStateManager.getInstance().setCurrentState(BootStateManager.BootState.START_OTHER_ISSUER_TO_FOREGROUND);
        // Recording the owner makes finish refuse other packages until initializeState clears it;
        // no timer is started on this path.
        BootStateManager.getInstance().setProcessingPackage(packageName);

        // サービス起動時のAvtive化
        startCidIssuerActivity(3, new RequestGetAgreementData(packageName));

        DcmLog.d(TAG, "getAgreement : return=" + 0);
        DcmLog.exit(TAG, "getAgreement ");
        return 0;
    }

    @Override
    public int initialize(String packageName, int procMethod, IssuerCallback callback) {
        // enableFirebase runs before validation, so events can be flushed even for a call that is
        // then rejected.
        DcmLog.enter(TAG, "initialize ");

        DcmLog.d(TAG, "initialize : packageName=" + packageName + ", procMethod=" + procMethod + ", callback=" + callback);

        //--------------------------------------------------------------------------
        // firebaseイベントを送る
        //--------------------------------------------------------------------------
        //Firebase用モジュールを使うかどうか判定し、イベントをまとめて送信する
        enableFirebase();

        // 受容判定
        if (callback == null) {
            DcmLog.d(TAG, "initialize  callback null");
            DcmLog.exit(TAG, "initialize ");
            return 1;
        }
        if (!mUseCase.checkAccept(packageName)) {
            DcmLog.d(TAG, "initialize  request reject");
            DcmLog.exit(TAG, "initialize ");
            return 1;
        }

        // initialize is the only method here that takes sStateLock, so two concurrent initialize
        // calls cannot both see NOT_STARTED and both open a session; the check and the transition
        // act as one step.
        synchronized (sStateLock) {
            BootState currentState = BootStateManager.getInstance().getCurrentState();
            DcmLog.d(TAG, "initialize current state: " + currentState);

            if (BootState.NOT_STARTED != currentState) {
                DcmLog.d(TAG, "initialize  iD App already boot");
                DcmLog.exit(TAG, "initialize ");
                return 1;
            }

            // 0: フォアグラウンド処理, 1: バックグラウンド処理
            if (procMethod != 0 && procMethod != 1) {
                // A procMethod other than 0 or 1, for example 2, is rejected before any state
                // changes, so the state stays NOT_STARTED.
                DcmLog.d(TAG, "initialize  procMethod is invalid");
                DcmLog.exit(TAG, "initialize ");
                return 1;
            }

            // procMethod 0 moves to START_OTHER_ISSUER_TO_FOREGROUND and 1 to
            // START_OTHER_ISSUER_TO_BACKGROUND; that state then decides how every later card
            // operation is dispatched.
            BootStateManager.getInstance().setProcessing(true);

            // 状態遷移
            BootStateManager.getInstance().setCurrentState((procMethod == 0 ? BootState.START_OTHER_ISSUER_TO_FOREGROUND : BootState.START_OTHER_ISSUER_TO_BACKGROUND));
        }

        // レスポンダー
        mResponder.setCallback(callback, mCooperationCallback);

        // No timer is started for initialize itself and no owner package is recorded, unlike
        // getAgreement; foreground uses activity id 7.
        if (procMethod == 0) {
            startCidIssuerActivity(7, new RequestInitializeData(packageName, procMethod));
        } else {
            // サービス起動時のAvtive化
            mUseCase.requestInitialize(packageName, mResponder);
        }

        DcmLog.d(TAG, CLASS + ": return=0");
        DcmLog.exit(TAG, "initialize ");
        return 0;
    }

    /**
     * 連携状態を初期化し、CidIssuerActivityに終了を指示する
     */
    public void initializeState() {
        // Clears owner, state and processing flag, then launches CidIssuerActivity with a finish
        // extra; reached from finish and from the timeout runnable on the main looper.
        DcmLog.enter(TAG, "initializeState");
        BootStateManager.getInstance().setProcessingPackage("");
        BootStateManager.getInstance().setCurrentState(BootState.NOT_STARTED);
        BootStateManager.getInstance().setProcessing(false);

        // CidIssuerActivity終了Intent
        Intent intentFinish = new Intent(mContext, CidIssuerActivity.class);
        // mContext must already be set here; a timeout firing before setContext would fail at
        // startActivity.
        intentFinish.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentFinish.putExtra("INTENT_FINISH_ACTIVITY", true);
        mContext.startActivity(intentFinish);
        DcmLog.exit(TAG, "initializeState");
    }

    /**
     * Reports the use case's processing flag, not the BootStateManager flag that the request
     * methods set.
     */
    public boolean isDataSaverEnable() {
        return mUseCase.isProcessing();
    }

    @Override
    public int pullCard(String packageName, String cid, String ctype, String uid, String pwd, int main, IssuerCallback callback) {
        // Same flow as checkCard; pwd is masked in the log line while uid is logged as given.
        DcmLog.enter(TAG, "pullCard ");

        DcmLog.d(TAG, "pullCard : packageName=" + packageName + ", cid=" + cid + ", ctype=", ctype + ", uid=" + uid + ", pwd=***" + ", main=" + main + ", callback=" + callback);

        // 受容判定
        if (callback == null) {
            DcmLog.d(TAG, "pullCard  callback null");
            DcmLog.exit(TAG, "pullCard ");
            return 1;
        }
        if (!mUseCase.checkAccept(packageName)) {
            DcmLog.d(TAG, "pullCard  request reject");
            DcmLog.exit(TAG, "pullCard ");
            return 1;
        }

        BootState currentState = BootStateManager.getInstance().getCurrentState();
        DcmLog.d(TAG, "pullCard current state: " + currentState);

        if (currentState != BootState.START_OTHER_ISSUER_TO_FOREGROUND && currentState != BootState.START_OTHER_ISSUER_TO_BACKGROUND) {
            DcmLog.d(TAG, "pullCard  not ready");
            DcmLog.exit(TAG, "pullCard ");
            return 1;
        }

        BootStateManager.getInstance().setProcessing(true);

        // レスポンダー
        mResponder.setCallback(callback, mCooperationCallback);

        // タイマー処理開始
        startTimer();

        // サービス起動時のAvtive化
        if (currentState == BootState.START_OTHER_ISSUER_TO_FOREGROUND) {
            // Foreground dispatch carries pwd inside RequestPullCardData in the intent extra;
            // background dispatch passes it straight to the use case.
            startCidIssuerActivity(17, new RequestPullCardData(packageName, cid, ctype, uid, pwd, main));
        } else {
            mUseCase.requestPullCard(packageName, cid, ctype, uid, pwd, main, mResponder);
        }

        DcmLog.d(TAG, CLASS + ": return=" + 0);
        DcmLog.exit(TAG, "pullCard ");
        return 0;
    }

    @Override
    public int setCard(String packageName, String cid, String ctype, String uid, String pwd, int main, IssuerCallback callback) {
        // Mirrors pullCard with the same parameters; only activity id 11, the request type and the
        // use-case method differ.
        DcmLog.enter(TAG, "setCard ");

        DcmLog.d(TAG, "setCard packageName=" + packageName + ", cid=" + cid + ", ctype=", ctype + ", uid=" + uid + ", pwd=***" + ", main=" + main + ", callback=" + callback);

        // 受容判定
        if (callback == null) {
            DcmLog.d(TAG, "setCard  callback null");
            DcmLog.exit(TAG, "setCard ");
            return 1;
        }
        if (!mUseCase.checkAccept(packageName)) {
            DcmLog.d(TAG, "setCard  request reject");
            DcmLog.exit(TAG, "setCard ");
            return 1;
        }

        BootState currentState = BootStateManager.getInstance().getCurrentState();
        DcmLog.d(TAG, "setCard current state: " + currentState);

        if (currentState != BootState.START_OTHER_ISSUER_TO_FOREGROUND && currentState != BootState.START_OTHER_ISSUER_TO_BACKGROUND) {
            DcmLog.d(TAG, "setCard  not ready");
            DcmLog.exit(TAG, "setCard ");
            return 1;
        }

        BootStateManager.getInstance().setProcessing(true);

        // レスポンダー
        mResponder.setCallback(callback, mCooperationCallback);

        // タイマー処理開始
        startTimer();

        // サービス起動時のAvtive化
        if (currentState == BootStateManager.BootState.START_OTHER_ISSUER_TO_FOREGROUND) {
            startCidIssuerActivity(11, new RequestSetCardData(packageName, cid, ctype, uid, pwd, main));
        } else {
            mUseCase.requestSetCard(packageName, cid, ctype, uid, pwd, main, mResponder);
        }
        DcmLog.d(TAG, CLASS + ": return=" + 0);
        DcmLog.exit(TAG, "setCard ");
        return 0;
    }

    /**
     * バインダで使用するContextを設定するメソッド
     *
     * @param context 画面起動に使用するContext
     */
    public void setContext(Context context) {
        // Stores the reference as given; every activity launch and initializeState depends on it.
        mContext = context;
    }

    @Override
    public int setPrimaryCard(String packageName, String cid, String ctype, String userNo, IssuerCallback callback) {
        // Same gates and dispatch as checkCard, with activity id 21 and RequestSetPrimaryCardData.
        DcmLog.enter(TAG, "setPrimaryCard ");

        DcmLog.d(TAG, "setPrimaryCard : packageName=" + packageName + ", cid=" + cid + ", ctype=", ctype + ", userNo=" + userNo + ", callback=" + callback);

        // 受容判定
        if (callback == null) {
            DcmLog.d(TAG, "setPrimaryCard  callback null");
            DcmLog.exit(TAG, "setPrimaryCard ");
            return 1;
        }
        if (!mUseCase.checkAccept(packageName)) {
            DcmLog.d(TAG, "setPrimaryCard  request reject");
            DcmLog.exit(TAG, "setPrimaryCard ");
            return 1;
        }

        BootState currentState = BootStateManager.getInstance().getCurrentState();
        DcmLog.d(TAG, "setPrimaryCard current state: " + currentState);

        if (currentState != BootState.START_OTHER_ISSUER_TO_FOREGROUND && currentState != BootState.START_OTHER_ISSUER_TO_BACKGROUND) {
            DcmLog.d(TAG, "setPrimaryCard  not ready");
            DcmLog.exit(TAG, "setPrimaryCard ");
            return 1;
        }

        BootStateManager.getInstance().setProcessing(true);

        // レスポンダー
        mResponder.setCallback(callback, mCooperationCallback);

        // タイマー処理開始
        startTimer();

        // サービス起動時のAvtive化
        if (currentState == BootState.START_OTHER_ISSUER_TO_FOREGROUND) {
            startCidIssuerActivity(21, new RequestSetPrimaryCardData(packageName, cid, ctype, userNo));
        } else {
            mUseCase.requestSetPrimaryCard(packageName, cid, ctype, userNo, mResponder);
        }

        DcmLog.d(TAG, "setPrimaryCard : return=" + 0);
        DcmLog.exit(TAG, "setPrimaryCard ");
        return 0;
    }

    @Override
    public int storeCard(String packageName, String cid, String ctype, String pwd, String userNo, IssuerCallback callback) {
        // Parameter order here is pwd before userNo, and that order is kept for both
        // RequestStoreCardData and requestStoreCard.
        DcmLog.enter(TAG, "storeCard ");

        DcmLog.d(TAG, "storeCard packageName=" + packageName + ", cid=" + cid + ", ctype=", ctype + ", pwd=***" + ", userNo=" + userNo + ", callback=" + callback);

        // 受容判定
        if (callback == null) {
            DcmLog.d(TAG, "storeCard  callback null");
            DcmLog.exit(TAG, "storeCard ");
            return 1;
        }
        if (!mUseCase.checkAccept(packageName)) {
            DcmLog.d(TAG, "storeCard  request reject");
            DcmLog.exit(TAG, "storeCard ");
            return 1;
        }

        BootState currentState = BootStateManager.getInstance().getCurrentState();
        DcmLog.d(TAG, "storeCard current state: " + currentState);

        if (currentState != BootState.START_OTHER_ISSUER_TO_FOREGROUND && currentState != BootState.START_OTHER_ISSUER_TO_BACKGROUND) {
            DcmLog.d(TAG, "storeCard  not ready");
            DcmLog.exit(TAG, "storeCard ");
            return 1;
        }

        BootStateManager.getInstance().setProcessing(true);

        // レスポンダー
        mResponder.setCallback(callback, mCooperationCallback);

        // タイマー処理開始
        startTimer();

        // サービス起動時のAvtive化
        if (currentState == BootState.START_OTHER_ISSUER_TO_FOREGROUND) {
            // Interface id 15 tells the activity to run the store request carried in the extra.
            startCidIssuerActivity(15, new RequestStoreCardData(packageName, cid, ctype, pwd, userNo));
        } else {
            mUseCase.requestStoreCard(packageName, cid, ctype, pwd, userNo, mResponder);
        }
        DcmLog.d(TAG, CLASS + ": return=0");
        DcmLog.exit(TAG, "storeCard ");
        return 0;
    }

    @Override
    public int updateCard(String packageName, String cid, String ctype, String uid, String pwd, int main, IssuerCallback callback) {
        // Same gates as the other card operations; foreground sessions use activity id 13,
        // background sessions call requestUpdateCard.
        DcmLog.enter(TAG, "updateCard ");

        DcmLog.d(TAG, "updateCard packageName=" + packageName + ", cid=" + cid + ", ctype=", ctype + ", uid=" + uid + ", pwd=***" + ", main=" + main + ", callback=" + callback);

        // 受容判定
        if (callback == null) {
            DcmLog.d(TAG, "updateCard  callback null");
            DcmLog.exit(TAG, "updateCard ");
            return 1;
        }
        if (!mUseCase.checkAccept(packageName)) {
            DcmLog.d(TAG, "updateCard  request reject");
            DcmLog.exit(TAG, "updateCard ");
            return 1;
        }

        BootState currentState = BootStateManager.getInstance().getCurrentState();
        DcmLog.d(TAG, "updateCard current state: " + currentState);

        if (currentState != BootState.START_OTHER_ISSUER_TO_FOREGROUND && currentState != BootState.START_OTHER_ISSUER_TO_BACKGROUND) {
            DcmLog.d(TAG, "updateCard  not ready");
            DcmLog.exit(TAG, "updateCard ");
            return 1;
        }

        BootStateManager.getInstance().setProcessing(true);

        // レスポンダー
        mResponder.setCallback(callback, mCooperationCallback);

        // タイマー処理開始
        startTimer();

        // サービス起動時のAvtive化
        if (currentState == BootStateManager.BootState.START_OTHER_ISSUER_TO_FOREGROUND) {
            startCidIssuerActivity(13, new RequestUpdateCardData(packageName, cid, ctype, uid, pwd, main));
        } else {
            // サービス起動時のAvtive化
            mUseCase.requestUpdateCard(packageName, cid, ctype, uid, pwd, main, mResponder);
        }
        // Returns 0 on dispatch; success or failure of the update reaches the caller through the
        // callback.
        DcmLog.d(TAG, CLASS + ": return=0");
        DcmLog.exit(TAG, "updateCard ");
        return 0;
    }
}
