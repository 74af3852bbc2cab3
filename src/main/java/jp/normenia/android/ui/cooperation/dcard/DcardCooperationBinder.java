/*
 * Serves the cooperation binder interface that a calling package uses to open a session with
 * initialize, then request contract info, card setup, card info or card pull, and close it with
 * finish. Each method returns 1 when it rejects the call before doing any work and 0 otherwise;
 * the real outcome reaches the caller later through its IDcardCooperationCallbacks, wrapped in a
 * DcardCooperationResponderImpl. The shared BootStateManager singleton holds the session state.
 * initialize moves it to START_FROM_DCARD_APP, which the four request methods require, and finish,
 * the timeout runnable or initializeState return it to NOT_STARTED. When the phone-state
 * permission is missing, the request waits in a ResultReceiver and resumes after
 * PhonePermissionActivity reports back.
 */
package jp.normenia.android.ui.cooperation.dcard;

import app.card.IntentFlags;
import app.card.PhoneStatePermission;

import app.cardinfo.cooperation.DcardCooperationUseCase;

import analytics.FirebaseEventUseCase;

import contract.AppContractUseCase;

import norvomex.CooperationCallback;

import launcher.BootStateManager;
import launcher.BootStateManager.BootState;

import response.ArticleResponse;
import response.FlagResponse;
import response.ListResponse;
import response.SearchListResponse;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import dagger.hilt.android.qualifiers.ApplicationContext;

import jp.normenia.android.IDcardCooperationCallbacks;
import jp.normenia.android.IDcardCooperationService;
import jp.normenia.android.domain.tasks.data.response.ResponseInitializeData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.authentication.Spsp2CookieUtils;
import jp.normenia.android.ui.permission.PhonePermissionActivity;

public class DcardCooperationBinder extends IDcardCooperationService.Stub {
  private static final String TAG = "DcardCooperationBinder";
  /**
   * Bound to the main looper, so the timeout runnable runs on the main thread whichever thread
   * started the timer.
   */
  private final Handler mHandlerTimeout = new Handler(Looper.getMainLooper());
  // Resets the cooperation state when a request times out.
  private final Runnable mRunnableTimeout =
      () -> {
        DcmLog.enter(TAG, "Runnable in handler started");
        initializeState();
        DcmLog.exit(TAG, "Runnable in handler exit");
      };

  /**
   * These three fields are set by field injection after the constructor returns, so they are still
   * null inside the constructor and must not be used there.
   */
  DcardCooperationUseCase mUseCase;
  AppContractUseCase mAppContractUseCase;
  FirebaseEventUseCase mFirebaseUseCase;

  private final Context mContext;
  /**
   * Given to each responder so that code holding it can restart or cancel this binder's request
   * timer; both callbacks act on the same single mRunnableTimeout.
   */
  private final CooperationCallback mCooperationCallback =
      new CooperationCallback() {
        @Override
        public void onStartRequestTimeoutTimer() {
          DcmLog.enter(TAG, "onStartRequestTimeoutTimer");
          startTimer();
          DcmLog.exit(TAG, "onStartRequestTimeoutTimer");
        }

        @Override
        public void onStopSurveillanceTimer() {
          DcmLog.enter(TAG, "onStopSurveillanceTimer");
          stopTimer();
          DcmLog.exit(TAG, "onStopSurveillanceTimer");
        }
      };

  /**
   * The application context is used for the permission check and to start activities, which is why
   * the activity intents carry FLAG_ACTIVITY_NEW_TASK.
   */
  DcardCooperationBinder(@ApplicationContext Context context) {
    mContext = context;
  }

  /**
   * Returns whatever the use case's isAccessAllowed reports, with no state check.
   */
  public boolean isDataSaverEnable() {
    return mUseCase.isAccessAllowed();
  }

  @Override
  public int finish(String packageName) {
    DcmLog.enter(TAG, "finish ");
    // Null and empty package names are both rejected here, before the acceptance check.
    if (TextUtils.isEmpty(packageName)) {
      DcmLog.d(TAG, "finish package name is empty error");
      DcmLog.exit(TAG, "finish ");
      return 1;
    }
    if (!mUseCase.checkAccept(packageName)) {
      DcmLog.d(TAG, "finish  request reject");
      DcmLog.exit(TAG, "finish ");
      return 1;
    }

    BootState currentState = BootStateManager.getInstance().getCurrentState();
    DcmLog.d(TAG, "finish current state: " + currentState);
    // The state reset and timer cancel happen only for a session opened by initialize, but the use
    // case's session cancel below runs on every accepted call.
    if (BootState.START_FROM_DCARD_APP == currentState) {
      initializeState();
      stopTimer();
    }

    mUseCase.cancelFelicaSession();
    // Once the package is accepted, finish always returns 0.
    int result = 0;
    DcmLog.d(TAG, "finish result: " + result);
    DcmLog.exit(TAG, "finish ");
    return result;
  }

  @Override
  public int initialize(String packageName, IDcardCooperationCallbacks callback) {
    DcmLog.enter(TAG, "initialize ");
    DcmLog.d(TAG, "initialize  packageName: " + packageName);
    // Runs before any validation, so the startup event is sent even for calls rejected below;
    // queued events are flushed first only for an agreed contract state.
    enableFirebase();
    mFirebaseUseCase.sendNamedEvent("startup_dcard_app");

    if (callback == null) {
      DcmLog.d(TAG, "initialize no callback error");
      DcmLog.d(TAG, "initialize result: " + 1);
      DcmLog.exit(TAG, "initialize ");
      return 1;
    }
    BootState currentState = BootStateManager.getInstance().getCurrentState();
    DcmLog.d(TAG, "initialize current state: " + currentState);
    // Any other state means a different flow owns the boot state. The caller gets an immediate
    // initialize response through its callback, and the return value is 0, not 1.
    if (BootState.NOT_STARTED != currentState && BootState.START_FROM_DCARD_APP != currentState) {
      DcmLog.d(TAG, "initialize not ready");
      ResponseInitializeData data = new ResponseInitializeData(4, 3, 0);
      DcardCooperationResponderImpl responder =
          new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
      responder.responseInitialize(data, packageName);
      DcmLog.d(TAG, "initialize result: " + 0);
      return 0;
    }
    if (!mUseCase.checkAccept(packageName)) {
      DcmLog.d(TAG, "initialize  request reject");
      DcmLog.exit(TAG, "initialize ");
      return 1;
    }
    // The session is claimed before the permission check, so the state already reads
    // START_FROM_DCARD_APP while the permission screen is open.
    BootStateManager.getInstance().setProcessing(true);
    BootStateManager.getInstance().setCurrentState(BootState.START_FROM_DCARD_APP);
    boolean check = checkPermission();
    DcmLog.d(TAG, "initialize check permission: " + check);

    // Unlike the other requests, initialize starts no timer itself; the responder holds
    // mCooperationCallback, through which onStartRequestTimeoutTimer can start one.
    if (check) {
      DcardCooperationResponderImpl responder =
          new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
      mUseCase.requestInitialize(packageName, responder);
    } else {
      // Called on the main looper when PhonePermissionActivity sends its result. resultCode 0
      // resumes the request with a fresh responder; any other code records the permission error
      // and sends an error response instead.
      ResultReceiver res =
          new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
              super.onReceiveResult(resultCode, resultData);
              DcmLog.d(TAG, "initialize onReceiveResult result: " + resultData);
              if (resultCode == 0) {
                // On a granted result the package recorded before the permission screen opened is
                // cleared before the request resumes.
                BootStateManager.getInstance().setProcessingPackage("");
                DcardCooperationResponderImpl responder =
                    new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
                mUseCase.requestInitialize(packageName, responder);
              } else {
                mUseCase.setPhonePermissionError();
                ResponseInitializeData result = new ResponseInitializeData(3, 38, 0);
                DcardCooperationResponderImpl responder =
                    new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
                responder.responseInitialize(result, packageName);
              }
            }
          };
      // Records the waiting caller while the permission screen is open; initializeState also
      // clears it, to null.
      BootStateManager.getInstance().setProcessingPackage(packageName);
      startPhonePermissionActivity(res);
    }
    DcmLog.d(TAG, "initialize result: " + 0);
    DcmLog.exit(TAG, "initialize ");
    return 0;
  }

  @Override
  public int getContractInfo(String packageName, IDcardCooperationCallbacks callback) {
    DcmLog.enter(TAG, "getContractInfo ");
    if (callback == null) {
      DcmLog.d(TAG, "getContractInfo no callback error");
      DcmLog.d(TAG, "getContractInfo result: " + 1);
      DcmLog.exit(TAG, "getContractInfo ");
      return 1;
    }
    if (!mUseCase.checkAccept(packageName)) {
      DcmLog.d(TAG, "getContractInfo  request reject");
      DcmLog.exit(TAG, "getContractInfo ");
      return 1;
    }
    // getContractInfo and pullDcard also check the caller's signature; setDcard and getCardInfo do
    // not.
    if (!mUseCase.checkSignature(packageName)) {
      DcmLog.d(TAG, "getContractInfo signature error");
      DcmLog.exit(TAG, "getContractInfo ");
      return 1;
    }
    BootState currentState = BootStateManager.getInstance().getCurrentState();
    DcmLog.d(TAG, "getContractInfo current state: " + currentState);
    // The request methods need a session opened by initialize, so after a timeout or finish has
    // reset the state to NOT_STARTED they return 1 until initialize is called again.
    if (BootState.START_FROM_DCARD_APP != currentState) {
      DcmLog.d(TAG, "getContractInfo not ready");
      DcmLog.d(TAG, "getContractInfo result: " + 1);
      DcmLog.exit(TAG, "getContractInfo ");
      return 1;
    }
    // In the shown code the processing flag is set back to false only by initializeState.
    BootStateManager.getInstance().setProcessing(true);
    boolean check = checkPermission();
    DcmLog.d(TAG, "getContractInfo check permission: " + check);
    if (check) {
      // The timer starts before the request is sent. If no stop arrives within the delay, the
      // runnable resets the session, and a later request restarts the timer rather than adding a
      // second one.
      startTimer();
      DcardCooperationResponderImpl responder =
          new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
      // The lambda lets the use case open the cookie WebView activity when it needs one; that
      // activity's result comes back through notifyFinishSpsp2CookieActivity.
      mUseCase.requestGetContractInfo(
          () -> startGetSpsp2CookieWebViewActivity(), packageName, responder);
    } else {
      ResultReceiver res =
          new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
              super.onReceiveResult(resultCode, resultData);
              DcmLog.d(TAG, "getContractInfo onReceiveResult result: " + resultData);
              if (resultCode == 0) {
                startTimer();
                DcardCooperationResponderImpl responder =
                    new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
                mUseCase.requestGetContractInfo(
                    () -> startGetSpsp2CookieWebViewActivity(), packageName, responder);
              } else {
                mUseCase.setPhonePermissionError();
                // Each request reports the permission error with its own response type:
                // ArticleResponse here, SearchListResponse for setDcard, FlagResponse for
                // getCardInfo and ListResponse for pullDcard.
                ArticleResponse result = new ArticleResponse(3, 38);
                DcardCooperationResponderImpl responder =
                    new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
                responder.responseCompleteGetContractInfo(result, packageName);
              }
            }
          };
      startPhonePermissionActivity(res);
    }

    // 0 means only that the request was sent or is waiting on the permission screen; the outcome
    // arrives through the callback.
    int result = 0;
    DcmLog.d(TAG, "getContractInfo result: " + result);
    DcmLog.exit(TAG, "getContractInfo ");
    return result;
  }

  @Override
  public int setDcard(String packageName, String pin, IDcardCooperationCallbacks callback) {
    DcmLog.enter(TAG, "setDcard ");
    if (callback == null) {
      DcmLog.d(TAG, "setDcard no callback error");
      DcmLog.d(TAG, "setDcard result: " + 1);
      DcmLog.exit(TAG, "setDcard ");
      return 1;
    }
    if (!mUseCase.checkAccept(packageName)) {
      DcmLog.d(TAG, "setDcard  request reject");
      DcmLog.exit(TAG, "setDcard ");
      return 1;
    }
    BootState currentState = BootStateManager.getInstance().getCurrentState();
    DcmLog.d(TAG, "setDcard current state: " + currentState);
    if (BootState.START_FROM_DCARD_APP != currentState) {
      DcmLog.d(TAG, "setDcard not ready");
      DcmLog.d(TAG, "setDcard result: " + 1);
      DcmLog.exit(TAG, "setDcard ");
      return 1;
    }
    BootStateManager.getInstance().setProcessing(true);
    boolean check = checkPermission();
    DcmLog.d(TAG, "setDcard check permission: " + check);
    if (check) {
      startTimer();
      DcardCooperationResponderImpl responder =
          new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
      // The PIN is passed to the use case as received, both here and when the request resumes
      // after the permission result.
      mUseCase.requestSetDcard(packageName, pin, responder);
    } else {
      ResultReceiver res =
          new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
              super.onReceiveResult(resultCode, resultData);
              DcmLog.d(TAG, "setDcard onReceiveResult result: " + resultData);
              if (resultCode == 0) {
                startTimer();
                DcardCooperationResponderImpl responder =
                    new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
                mUseCase.requestSetDcard(packageName, pin, responder);
              } else {
                mUseCase.setPhonePermissionError();
                SearchListResponse result = new SearchListResponse(3, 38);
                DcardCooperationResponderImpl responder =
                    new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
                responder.responseCompleteSetDcard(result, packageName);
              }
            }
          };
      // The method returns 0 right after starting the activity, before the user has answered the
      // permission prompt.
      startPhonePermissionActivity(res);
    }
    int result = 0;
    DcmLog.d(TAG, "setDcard result: " + result);
    DcmLog.exit(TAG, "setDcard ");
    return result;
  }

  @Override
  public int getCardInfo(String packageName, IDcardCooperationCallbacks callback) {
    DcmLog.enter(TAG, "getCardInfo ");
    if (callback == null) {
      DcmLog.d(TAG, "getCardInfo no callback error");
      DcmLog.d(TAG, "getCardInfo result: " + 1);
      DcmLog.exit(TAG, "getCardInfo ");
      return 1;
    }
    if (!mUseCase.checkAccept(packageName)) {
      DcmLog.d(TAG, "getCardInfo  request reject");
      DcmLog.exit(TAG, "getCardInfo ");
      return 1;
    }
    BootState currentState = BootStateManager.getInstance().getCurrentState();
    DcmLog.d(TAG, "getCardInfo current state: " + currentState);
    if (BootState.START_FROM_DCARD_APP != currentState) {
      DcmLog.d(TAG, "getCardInfo not ready");
      DcmLog.d(TAG, "getCardInfo result: " + 1);
      DcmLog.exit(TAG, "getCardInfo ");
      return 1;
    }
    BootStateManager.getInstance().setProcessing(true);
    boolean check = checkPermission();
    DcmLog.d(TAG, "getCardInfo check permission: " + check);
    if (check) {
      startTimer();
      DcardCooperationResponderImpl responder =
          new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
      mUseCase.requestGetCardInfo(packageName, responder);
    } else {
      ResultReceiver res =
          new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
              super.onReceiveResult(resultCode, resultData);
              DcmLog.d(TAG, "getCardInfo onReceiveResult result: " + resultData);
              if (resultCode == 0) {
                startTimer();
                DcardCooperationResponderImpl responder =
                    new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
                mUseCase.requestGetCardInfo(packageName, responder);
              } else {
                mUseCase.setPhonePermissionError();
                FlagResponse result = new FlagResponse(3, 38);
                DcardCooperationResponderImpl responder =
                    new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
                responder.responseCompleteGetCardInfoDcard(result, packageName);
              }
            }
          };
      startPhonePermissionActivity(res);
    }
    int result = 0;
    DcmLog.d(TAG, "getCardInfo result: " + result);
    DcmLog.exit(TAG, "getCardInfo ");
    return result;
  }

  @Override
  public int pullDcard(String packageName, String pin, IDcardCooperationCallbacks callback) {
    DcmLog.enter(TAG, "pullDcard ");
    if (callback == null) {
      DcmLog.d(TAG, "pullDcard no callback error");
      DcmLog.d(TAG, "pullDcard result: " + 1);
      DcmLog.exit(TAG, "pullDcard ");
      return 1;
    }
    if (!mUseCase.checkAccept(packageName)) {
      DcmLog.d(TAG, "pullDcard  request reject");
      DcmLog.exit(TAG, "pullDcard ");
      return 1;
    }
    // The signature check comes after the acceptance check, so an unaccepted package is rejected
    // before its signature is read.
    if (!mUseCase.checkSignature(packageName)) {
      DcmLog.d(TAG, "pullDcard signature error");
      DcmLog.d(TAG, "pullDcard result: " + 1);
      DcmLog.exit(TAG, "pullDcard ");
      return 1;
    }
    BootState currentState = BootStateManager.getInstance().getCurrentState();
    DcmLog.d(TAG, "pullDcard current state: " + currentState);
    if (BootState.START_FROM_DCARD_APP != currentState) {
      DcmLog.d(TAG, "pullDcard not ready");
      DcmLog.d(TAG, "pullDcard result: " + 1);
      DcmLog.exit(TAG, "pullDcard ");
      return 1;
    }
    BootStateManager.getInstance().setProcessing(true);
    boolean check = checkPermission();
    DcmLog.d(TAG, "pullDcard check permission: " + check);
    if (check) {
      startTimer();
      DcardCooperationResponderImpl responder =
          new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
      mUseCase.requestPullDcard(packageName, pin, responder);
    } else {
      ResultReceiver res =
          new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
              super.onReceiveResult(resultCode, resultData);
              DcmLog.d(TAG, "pullDcard onReceiveResult result: " + resultData);
              if (resultCode == 0) {
                startTimer();
                DcardCooperationResponderImpl responder =
                    new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
                mUseCase.requestPullDcard(packageName, pin, responder);
              } else {
                mUseCase.setPhonePermissionError();
                ListResponse result = new ListResponse(3, 38);
                DcardCooperationResponderImpl responder =
                    new DcardCooperationResponderImpl(mContext, callback, mCooperationCallback);
                responder.responseCompletePullDcard(result, packageName);
              }
            }
          };
      startPhonePermissionActivity(res);
    }

    int result = 0;
    DcmLog.d(TAG, "pullDcard result: " + result);
    DcmLog.exit(TAG, "pullDcard ");
    return result;
  }

  /**
   * Removing the runnable first leaves at most one pending timeout, so each call restarts the full
   * delay. With a start at 0 ms the reset is due at 300000 ms; a restart at 240000 ms moves it to
   * 540000 ms.
   */
  private void startTimer() {
    DcmLog.enter(TAG, "startTimer ");
    mHandlerTimeout.removeCallbacks(mRunnableTimeout);
    // Request timeout of five minutes.
    mHandlerTimeout.postDelayed(mRunnableTimeout, 300000L);
    DcmLog.exit(TAG, "startTimer ");
  }

  /**
   * Cancels only the pending reset and leaves BootStateManager alone; finish calls initializeState
   * beside it when the state must be reset too.
   */
  private void stopTimer() {
    DcmLog.enter(TAG, "stopTimer ");
    mHandlerTimeout.removeCallbacks(mRunnableTimeout);
    DcmLog.exit(TAG, "stopTimer ");
  }

  /**
   * Checks the phone-state permission of this app's own context, not the caller's; any result
   * other than PERMISSION_GRANTED gives false.
   */
  private boolean checkPermission() {
    DcmLog.enter(TAG, "checkPermission ");
    int permission =
        ContextCompat.checkSelfPermission(mContext, PhoneStatePermission.readPhonePermission);
    DcmLog.exit(TAG, "checkPermission permission granted state: " + permission);
    return permission == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * The receiver is bound to the main looper and passes the activity's resultCode to the use case
   * unchanged; the address comes from the R.string.http_url_ifa50 resource.
   */
  private void startGetSpsp2CookieWebViewActivity() {
    DcmLog.enter(TAG, "startGetSpsp2CookieWebViewActivity ");
    ResultReceiver res =
        new ResultReceiver(new Handler(Looper.getMainLooper())) {
          @Override
          protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            DcmLog.d(TAG, "onReceiveResult() resultCode: ", Integer.valueOf(resultCode));
            mUseCase.notifyFinishSpsp2CookieActivity(resultCode);
          }
        };
    Spsp2CookieUtils.startGetSpsp2CookieWebViewActivityForService(
        mContext, res, R.string.http_url_ifa50);
    DcmLog.exit(TAG, "startGetSpsp2CookieWebViewActivity ");
  }

  /**
   * The ResultReceiver travels in the intent as the "intent_receiver" extra, which is how the
   * activity reports back to the waiting request. The new-task flag is needed because mContext is
   * not an activity.
   */
  private void startPhonePermissionActivity(ResultReceiver receiver) {
    DcmLog.enter(TAG, "startPhonePermissionActivity ");
    Intent intent = new Intent(mContext, PhonePermissionActivity.class);
    intent.putExtra("intent_receiver", receiver);
    intent.putExtra(IntentFlags.notNeedInitial, true);
    intent.putExtra(IntentFlags.finishAndRemoveTask, true);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    mContext.startActivity(intent);
    DcmLog.exit(TAG, "startPhonePermissionActivity ");
  }

  private void enableFirebase() {
    DcmLog.enter(TAG, "enableFirebase");
    // Only AGREED and AGREED_OLD flush the events; every other agree state does nothing here.
    switch (mAppContractUseCase.getAgreeState()) {
      case AGREED:
      case AGREED_OLD:
        mFirebaseUseCase.flushEvents();
        break;
      default:
        break;
    }
    DcmLog.exit(TAG, "enableFirebase");
  }

  /**
   * Puts BootStateManager back into a state that initialize accepts, so a new session can start.
   * It does not cancel the timer; finish calls stopTimer beside it.
   */
  public void initializeState() {
    DcmLog.enter(TAG, "initializeState");
    BootStateManager.getInstance().setProcessingPackage(null);
    BootStateManager.getInstance().setCurrentState(BootState.NOT_STARTED);
    BootStateManager.getInstance().setProcessing(false);
    DcmLog.exit(TAG, "initializeState");
  }
}
