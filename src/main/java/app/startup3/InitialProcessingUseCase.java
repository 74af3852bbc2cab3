/*
 * Sequences the app's startup checks: each stage is started with a listener held in a field, and
 * that listener either starts the next stage or ends the FeliCa session and posts the outcome to
 * the default EventBus. State carried between stages lives in this object. The slot and card lists
 * captured from the mid check feed the browser/dpayment last check, and a ResultReceiver captured
 * from an init-setting interrupt is answered later by onInitSettingEventResult. The resume and
 * doRetry methods rerun a task without the initCheckBlockMap or initBlockMap call that its start
 * method makes. Separate entry points run the browser, dpayment and online-payment startup tasks
 * and forward their results to the EventBus.
 */
package app.startup3;

import app.card.CardConstants;

import app.processing.ProcessingResult;

import app.startup2.ResultCallback;
import app.startup2.CountTaskResultListener;
import app.startup2.InitialStatusCheckBrowserDpaymentLastTask;
import app.startup2.InitialStatusCheckCommonLastTask;
import app.startup2.InitialStatusCheckMidTask;
import app.startup2.InitialStatusCheckTask;
import app.startup2.ResultHolder;
import startup.ResultListener;
import app.startup2.TaskResult;
import app.startup2.TaskResultListener;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import app.customize.CustomizeInfoEnvironment;
import app.customize.DownloadResult;

import account.LoginAccountCallback;
import account.LoginAccountEvent;
import account.LoginAccountEvent3;
import account.LoginAccountTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.tasks.AreaDeleteTask;
import jp.normenia.android.domain.tasks.ChangeMainCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tiida.TiidaContentCallback;
import jp.normenia.android.domain.tiida.TiidaContentData;
import jp.normenia.android.domain.tiida.TiidaContentTask;
import jp.normenia.android.shared.log.DcmLog;

import initsetting.InitSettingCardMainTask;
import initsetting.OperationResult;
import initsetting.OperationListener;
import initsetting.InitSettingPreTask;

import org.greenrobot.eventbus.EventBus;

import legacy.LegacyCardCheckCallback;
import legacy.LegacyCardCheckEvent;
import legacy.LegacyCardCheckTask;

import credit.CreditProcessor;

import cardmanager.CardManager;
import cardmanager.CustomizeCallback;

import app.dpay.model.CardTypeEntry;
import app.dpay.model.CardTypeRequest;

import startup.BrowserStartupCheckEvent;
import startup.BrowserStartupCheckTask;
import startup.StartupListener;

import app.dpay.startup.CardOperation;
import app.dpay.startup.DpayStartupCheckTask;
import app.dpay.startup.StartupResult;

import app.payment.ResultEvent;
import app.payment.OnlinePaymentStartupCheckTask;

import app.store.AppDataStore;

import errormessage.HttpServiceGateway;

import felica2.FelicaCardApi;

import login.LoginStatusStore;

import app.card.task.DalteTecRecoveryTask;

import selection.CardSelection;

import params.ChangeMainCardParams;
import response.IntValue;
import response.UriData;

import launcher.BootStateManager;
import launcher.PushLauncherKind;

import app.task.params.NoArgTaskParams;


/**
 * Drives the startup chain: the initial status check, then the mid check, then a branch on boot
 * state and login. The branch leads to the legacy card check, the browser/dpayment last check, the
 * common last check or recovery, and ends in checkLaunchScreen. Each stage starts with
 * felicaCardApi.startFelica(), logged as the FeliCa start. Each path that ends the chain calls
 * endFelica() before posting its outcome to the EventBus.
 */
public class InitialProcessingUseCase {
    /**
     * The task and store references from here to recoveryTask have no initializer, and the empty
     * constructor assigns none of them. They must therefore be set on the instance before any
     * method here runs, or the first call on them throws NullPointerException.
     */
    CardManager cardManager;
    BrowserStartupCheckTask browserStartupTask;
    DpayStartupCheckTask dpayStartupTask;
    InitialStatusCheckMidTask midCheckTask;
    InitialStatusCheckBrowserDpaymentLastTask browserLastCheckTask;
    InitialStatusCheckCommonLastTask commonLastCheckTask;
    FelicaCardApi felicaCardApi;
    HttpServiceGateway httpServiceGateway;
    CreditProcessor creditProcessor;
    TiidaContentTask informationTask;
    LegacyCardCheckTask legacyCardCheckTask;
    OnlinePaymentStartupCheckTask onlinePaymentTask;
    /**
     * Shared app store used here for the first-launch flag, keep info, MFI recovery info, the
     * communication retry count and the initial-setting CountDownLatch.
     */
    AppDataStore launcherSettings;
    /**
     * Login state is read at call time in both checkLauncherKind and the legacy card callback, not
     * cached, so the two may see different values.
     */
    LoginStatusStore walletLoginState;
    ChangeMainCardTask changeMainCardTask;
    CustomizeInfoEnvironment customizeInfoEnvironment;
    InitSettingPreTask initSettingTask;
    InitSettingCardMainTask loginTask;
    AreaDeleteTask areaDeleteTask;
    InitialStatusCheckTask initialStatusCheckTask;
    LoginAccountTask loginAccountTask;
    DalteTecRecoveryTask recoveryTask;
    /**
     * Filled only by an init-setting interrupt that carries a receiver. It is sent to and set back
     * to null only by onInitSettingEventResult, and hasResultReceiver reports whether one is
     * pending.
     */
    private ResultReceiver resultReceiver;
    /**
     * Copied from midCheckTask when the mid check or the main card change succeeds. This list is
     * the one passed to browserLastCheckTask.setStartupState.
     */
    private List mainCards;
    private List subCards;
    /**
     * Stays -1 until the mid check or the main card change succeeds and copies
     * midCheckTask.getAreaType(). The last check receives it, and area delete compares it with 3.
     */
    private int selectedSlot = -1;
    private final LegacyCardCheckCallback legacyCardCheckCallback = new LegacyCardCheckCallback() {
        @Override
        public void onCompleted(ProcessingResult result, List extra, String apidata) {
            // The log tags name a callback and method that differ from this field's type; they are
            // left as they are.
            DcmLog.enter(CLASS_NAME, "LegacyCardCheckCallback.onCompleted");
            final EventBus eventBus = EventBus.getDefault();
            // Without a bus the session is still ended, but nothing is posted, so subscribers see
            // no outcome.
            if (eventBus == null) {
                DcmLog.d(CLASS_NAME, "endFeliCa() from LegacyCardCheckCallback");
                felicaCardApi.endFelica();
                DcmLog.exit(CLASS_NAME, "LegacyCardCheckCallback.onCompleted eventBus is null");
                return;
            }
            // A nonzero code ends the check. The whole result, the extra list and the API data are
            // posted together as one LegacyCardCheckEvent.
            if (result.getCode() != 0) {
                DcmLog.d(CLASS_NAME, "endFeliCa() from %s#LegacyCardCheckCallback.onCompleted", CLASS_NAME);
                felicaCardApi.endFelica();
                DcmLog.d(CLASS_NAME, "LegacyCardCheckCallback.onCompleted error handle");
                eventBus.post(new LegacyCardCheckEvent(result, extra, apidata));
            } else if ((extra != null && extra.size() > 0) || launcherSettings.needInitSettingForMfiRecovery() || !walletLoginState.isLoggedIn()) {
                DcmLog.d(CLASS_NAME, "endFeliCa() from %s#LegacyCardCheckCallback.onCompleted", CLASS_NAME);
                felicaCardApi.endFelica();
                DcmLog.d(CLASS_NAME, "LegacyCardCheckCallback.onCompleted show dialog 018");
                eventBus.post(TaskResult.SHOW_DIALOG_DIG018);
            } else {
                DcmLog.d(CLASS_NAME, "LegacyCardCheckCallback.onCompleted start up");
                // FeliCa is not ended on this path; the last check calls startFelica() again on
                // its own.
                startInitialStatusBrowserDpaymentLastCheck();
            }
            DcmLog.exit(CLASS_NAME, "LegacyCardCheckCallback.onCompleted");
        }
    };
    /**
     * The browser, dpayment and online-payment listeners are each created once per instance. Every
     * execute or retry call therefore hands the same listener object to its task.
     */
    private final StartupListener browserStartupCallback = result ->
            onBrowserStartupResult(result);
    private final CardOperation dpayStartupCallback = result ->
            onDpayStartupResult(result);
    private final app.payment.ResultCallback onlinePaymentCallback = result -> { onOnlinePaymentResult(result); };
    /**
     * Sits at the head of the chain. RESULT_OK moves on to the mid check, and any other TaskResult
     * value ends FeliCa and is posted to the bus as it is.
     */
    private final TaskResultListener initialStatusCheckCallback = new TaskResultListener() {
        @Override
        public void onTaskResult(final TaskResult result) {
            DcmLog.enter(CLASS_NAME, "onCompleted(InitialStatusCheckCallBack)");
            if (result == TaskResult.RESULT_OK) {
                startInitialStatusMidCheck();
                DcmLog.exit(CLASS_NAME, "onCompleted(InitialStatusCheckCallBack) result OK, execute next check task");
            } else {
                DcmLog.d(CLASS_NAME, "endFeliCa() from mInitialStatusCheckCallBack onCompleted not OK");
                felicaCardApi.endFelica();
                final EventBus eventBus = EventBus.getDefault();
                if (eventBus == null) {
                    DcmLog.exit(CLASS_NAME, "onCompleted(InitialStatusCheckCallBack) eventBus is null");
                    return;
                }
                eventBus.post(result);
                DcmLog.exit(CLASS_NAME, "onCompleted(InitialStatusCheckCallBack)");
            }
        }
    };
    private final CountTaskResultListener midCheckCallback = new CountTaskResultListener() {
        @Override
        public void onStartupCount(final int mainSlot) {
            DcmLog.enter(CLASS_NAME, "onWaitResponse(InitialStatusMidCheckCallBack)");
            startChangeMainCard(mainSlot);
            DcmLog.exit(CLASS_NAME, "onWaitResponse(InitialStatusMidCheckCallBack)");
        }

        @Override
        public void onTaskResult(final TaskResult result) {
            DcmLog.enter(CLASS_NAME, "onCompleted(InitialStatusMidCheckCallBack)");
            if (result == TaskResult.RESULT_OK) {
                // These three reads run only on success, so selectedSlot stays -1 and both lists
                // stay null after a failed mid check. FeliCa is left open because
                // checkLauncherKind goes straight into another stage.
                selectedSlot = midCheckTask.getAreaType();
                mainCards = midCheckTask.getCardList();
                subCards = midCheckTask.getExtraList();
                checkLauncherKind();
                DcmLog.exit(CLASS_NAME, "onCompleted(InitialStatusMidCheckCallBack) result OK, execute next check task");
            } else {
                DcmLog.d(CLASS_NAME, "endFeliCa() from mInitialStatusMidCheckCallBack onCompleted not OK");
                felicaCardApi.endFelica();
                final EventBus eventBus = EventBus.getDefault();
                if (eventBus == null) {
                    DcmLog.exit(CLASS_NAME, "onCompleted(InitialStatusMidCheckCallBack) eventBus is null");
                    return;
                }
                eventBus.post(result);
                DcmLog.exit(CLASS_NAME, "onCompleted(InitialStatusMidCheckCallBack)");
            }
        }
    };
    /**
     * Only PRE_INITIAL_SETTING_FOR_MFC and DELETE_BRAND_AREA keep the session going, each through
     * a sub-operation that can later resume this check. Every other value, whether RESULT_OK or
     * not, ends FeliCa and is posted.
     */
    private final TaskResultListener browserLastCheckCallback = new TaskResultListener() {

        @Override
        public void onTaskResult(final TaskResult taskResult) {
            DcmLog.enter(CLASS_NAME, "onCompleted(InitialStatusBrowserDpaymentLastCheckCallBack) result " + taskResult);
            if (taskResult == TaskResult.PRE_INITIAL_SETTING_FOR_MFC) {
                startPreInitialSetting();
                DcmLog.exit(CLASS_NAME, "onCompleted(InitialStatusBrowserDpaymentLastCheckCallBack)");
                return;
            }
            if (taskResult == TaskResult.DELETE_BRAND_AREA) {
                startAreaDelete();
                DcmLog.exit(CLASS_NAME, "onCompleted(InitialStatusBrowserDpaymentLastCheckCallBack)");
                return;
            }
            DcmLog.d(CLASS_NAME, "endFeliCa() from %s#onCompleted(InitialStatusBrowserDpaymentLastCheckCallBack)", CLASS_NAME);
            felicaCardApi.endFelica();
            final EventBus eventBus = EventBus.getDefault();
            if (eventBus == null) {
                DcmLog.exit(CLASS_NAME, "onCompleted(InitialStatusBrowserDpaymentLastCheckCallBack) eventBus is null");
                return;
            }
            eventBus.post(taskResult);
            DcmLog.exit(CLASS_NAME, "onCompleted(InitialStatusBrowserDpaymentLastCheckCallBack)");
        }
    };
    /**
     * On RESULT_OK the keep info is cleared only when some exists. checkLaunchScreen then ends the
     * session and posts the final transition, unless the push kind is INFORMATION. Any other
     * result ends FeliCa and is posted as it is.
     */
    private final TaskResultListener commonLastCheckCallback = new TaskResultListener() {

        @Override
        public void onTaskResult(final TaskResult result) {
            DcmLog.enter(CLASS_NAME, "onCompleted(InitialStatusCommonLastCheckCallBack)");
            if (result == TaskResult.RESULT_OK) {
                if (getKeepInfoList().size() != 0) {
                    DcmLog.d(CLASS_NAME, "onCompleted(InitialStatusCommonLastCheckCallBack) keepInfoList exist, clear KeepInfo");
                    clearKeepInfo();
                } else {
                    DcmLog.d(CLASS_NAME, "onCompleted(InitialStatusCommonLastCheckCallBack) keepInfoList none");
                }
                checkLaunchScreen();
                DcmLog.exit(CLASS_NAME, "onCompleted(InitialStatusCommonLastCheckCallBack) RESULT_OK");
            } else {
                DcmLog.d(CLASS_NAME, "endFeliCa() from mInitialStatusCommonLastCheckCallBack onCompleted");
                felicaCardApi.endFelica();
                final EventBus eventBus = EventBus.getDefault();
                if (eventBus == null) {
                    DcmLog.exit(CLASS_NAME, "onCompleted(InitialStatusCommonLastCheckCallBack) eventBus is null");
                    return;
                }
                eventBus.post(result);
                DcmLog.exit(CLASS_NAME, "onCompleted(InitialStatusCommonLastCheckCallBack)");
            }
        }
    };
    private final ResultListener noOpCallback = new ResultListener() {
    };
    /**
     * Code 0 repeats the mid check's success path, copying the slot and lists and then branching
     * in checkLauncherKind. Any other code is posted wrapped in a ResultHolder instead of as a
     * TaskResult.
     */
    private final ResultCallback changeMainCardCallback = new ResultCallback() {
        @Override
        public void onResult(ProcessingResult oResult) {
            DcmLog.enter(CLASS_NAME, "onCompleted");
            if (oResult.getCode() == 0) {
                selectedSlot = midCheckTask.getAreaType();
                mainCards = midCheckTask.getCardList();
                subCards = midCheckTask.getExtraList();
                checkLauncherKind();
            } else {
                ResultHolder result = new ResultHolder(oResult);
                EventBus.getDefault().post(result);
            }
            DcmLog.exit(CLASS_NAME, "onCompleted");
        }
    };
    /**
     * Delegates to onCustomInfoResult, which only logs entry and exit.
     */
    private final CustomizeCallback customInfoCallback = (result, errorInfo) -> {
        onCustomInfoResult(result, errorInfo);
    };

    /**
     * Used only by startForLogin. Both methods end the FeliCa session that startForLogin opened.
     * Only an interrupt posts to the bus; completion posts nothing, whether the value is true or
     * false.
     */
    private final OperationListener initSettingCallback = new OperationListener() {
        @Override
        public void notifyInterrupt(final OperationResult operationResult) {
            DcmLog.enter(CLASS_NAME, "onEvent");
            DcmLog.d(CLASS_NAME, "endFeliCa() from %s#onEvent", CLASS_NAME);
            felicaCardApi.endFelica();
            EventBus eventBus = EventBus.getDefault();
            if (eventBus == null) {
                DcmLog.exit(CLASS_NAME, "onEvent eventBus is null");
                return;
            }
            // A result without a receiver leaves any earlier receiver in place, so a pending reply
            // is not dropped by a later interrupt.
            if (operationResult.getReceiver() != null) {
                resultReceiver = operationResult.getReceiver();
            }
            eventBus.post(operationResult);
            DcmLog.exit(CLASS_NAME, "onEvent");
        }

        @Override
        public void onComplete(final Boolean bool) {
            DcmLog.enter(CLASS_NAME, "onCompleted result = " + bool);
            DcmLog.d(CLASS_NAME, "endFeliCa() from %s#onCompleted", CLASS_NAME);
            felicaCardApi.endFelica();
            DcmLog.exit(CLASS_NAME, "onCompleted");
        }
    };
    /**
     * The fetched content is not passed on; only the transition result is posted. That completes
     * the INFORMATION push case, for which checkLaunchScreen posts nothing itself.
     */
    private final TiidaContentCallback tiidaContentCallback = new TiidaContentCallback() {
        @Override
        public void onCompleted(TiidaContentData data) {
            DcmLog.enter(CLASS_NAME, "TiidaContentCallback.onCompleted");
            EventBus.getDefault().post(TaskResult.PUSH_STARTUP_TRANSITION_INFORMATION);
            DcmLog.exit(CLASS_NAME, "TiidaContentCallback.onCompleted");
        }
    };
    /**
     * Log tag shared by instance members and by the static result helpers.
     */
    private static final String CLASS_NAME = "InitialProcessingUseCase";

    InitialProcessingUseCase() {
    }

    /**
     * TIIDAから情報ブロックを取得する
     */
    private void executeInformationTask() {
        DcmLog.enter(CLASS_NAME, "executeInformationTask");
        // Display refresh mode and the information category are set before manageExecute, and the
        // result arrives in tiidaContentCallback.
        informationTask.setCallback(tiidaContentCallback);
        informationTask.setExecutionType(CardConstants.RefreshMode.DISPLAY);
        informationTask.setContentKind(CardConstants.ListCategory.INFORMATION);
        informationTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "executeInformationTask");
    }

    /**
     * Builds one CardTypeEntry for each stored DalteTecInfo and sends a STARTUP CardTypeRequest
     * with -1 as its second argument. With no stored entries, the request still goes out with an
     * empty list. It runs on the thread started by prepareCardUpdate.
     */
    private void loadDalteTecList(CustomizeCallback callback) {
        final List<DalteTecInfo> clouds = launcherSettings.getAllList();
        final List<CardTypeEntry> args = new ArrayList<>();
        for (DalteTecInfo info : clouds) {
            args.add(new CardTypeEntry(info));
        }
        CardTypeRequest param = CardTypeRequest.create(CardTypeRequest.RequestMode.STARTUP, -1, args);
        cardManager.requestCustomInfo(param, callback);
    }

    /**
     * A null result, or a missing bus, is dropped without any post. This path neither starts nor
     * ends FeliCa.
     */
    private static void onBrowserStartupResult(BrowserStartupCheckEvent result) {
        DcmLog.enter(CLASS_NAME, "BrowserStartupCheckCallback.onResult");
        EventBus eventBus = EventBus.getDefault();
        if (result != null && eventBus != null) {
            eventBus.post(result);
        }
        DcmLog.exit(CLASS_NAME, "BrowserStartupCheckCallback.onResult");
    }

    /**
     * Same forwarding as the browser result: only a non-null StartupResult is posted.
     */
    private static void onDpayStartupResult(StartupResult result) {
        DcmLog.enter(CLASS_NAME, "DpayStartupCheckCallback.onResult");
        EventBus eventBus = EventBus.getDefault();
        if (result != null && eventBus != null) {
            eventBus.post(result);
        }
        DcmLog.exit(CLASS_NAME, "DpayStartupCheckCallback.onResult");
    }

    /**
     * Ends the session opened by executeOnlinePaymentStartupTask and posts the result wrapped in a
     * ResultEvent.
     */
    private void onOnlinePaymentResult(ProcessingResult oResult) {
        DcmLog.enter(CLASS_NAME, "onResult OnlinePaymentResult");
        DcmLog.d(CLASS_NAME, "endFeliCa() from %s#onResult OnlinePaymentResult", CLASS_NAME);
        felicaCardApi.endFelica();
        final ResultEvent result = new ResultEvent(oResult);
        EventBus.getDefault().post(result);
        DcmLog.exit(CLASS_NAME, "onResult OnlinePaymentResult");
    }

    private static void onCustomInfoResult(DownloadResult result, Exception errorInfo) {
        DcmLog.enter(CLASS_NAME, "GetCustomInfoCallback.onCompleted");
        DcmLog.exit(CLASS_NAME, "GetCustomInfoCallback.onCompleted");
    }

    /**
     * The entry log reads card.getCard().getCode(), so both the selection and its card must be
     * non-null. The selection itself is then posted after FeliCa is ended.
     */
    private void onRecoveryResult(CardSelection card) {
        DcmLog.enter(CLASS_NAME, "onCompleted(RecoveryEvent). ProcessingResult: " + card.getCard().getCode());
        DcmLog.d(CLASS_NAME, "endFeliCa() from startRecovery onCompleted");
        felicaCardApi.endFelica();
        EventBus.getDefault().post(card);
        DcmLog.exit(CLASS_NAME, "onCompleted(RecoveryEvent).");
    }

    /**
     * 起動状態とログイン状態に応じて次の処理へ分岐する
     */
    private void checkLauncherKind() {
        // Picks the stage that follows a successful mid check or main card change. While it runs,
        // the FeliCa session from that stage is still open.
        DcmLog.enter(CLASS_NAME, "launcherKindCheck");
        boolean isFirstLaunchFinish = launcherSettings.isFirstLaunchFinish();
        BootStateManager.BootState currentState = BootStateManager.getInstance().getCurrentState();
        boolean isWalletLogin = walletLoginState.isLoggedIn();
        DcmLog.d(CLASS_NAME, "launcherKindCheck isFirstLaunchFinish : " + isFirstLaunchFinish + " currentState : " + currentState + " isWalletLogin : " + isWalletLogin);
        // The flag is read before it is set, so the log above shows its state from before this
        // launch.
        if (!isFirstLaunchFinish)
            launcherSettings.setFirstLaunchFinish(true);

        // Example: not logged in with START_FROM_DPAYMENT_APP goes to checkLegacyCard, and not
        // logged in with any other state goes straight to checkLaunchScreen. Logged in with one of
        // the three web/dpayment states goes to the last check. Otherwise a recoveryRequest of 11
        // runs the common last check, and any other value runs startRecovery2.
        if (!isWalletLogin) {
            if (currentState == BootStateManager.BootState.START_FROM_WEB_SITE_TO_BROWSER ||
                currentState == BootStateManager.BootState.START_FROM_DPAYMENT_APP ||
                currentState == BootStateManager.BootState.START_FROM_WEB_SITE_TO_ONE_CLICK) {
                checkLegacyCard();
            } else {
                checkLaunchScreen();
            }
        } else {
            if (currentState == BootStateManager.BootState.START_FROM_WEB_SITE_TO_BROWSER ||
                currentState == BootStateManager.BootState.START_FROM_DPAYMENT_APP ||
                currentState == BootStateManager.BootState.START_FROM_WEB_SITE_TO_ONE_CLICK) {
                startInitialStatusBrowserDpaymentLastCheck();
            } else {
                if (launcherSettings.getMfiRecoveryInfo().recoveryRequest == 11) {
                    startInitialStatusCommonLastCheck();
                } else {
                    startRecovery2();
                }
            }
        }
        DcmLog.exit(CLASS_NAME, "launcherKindCheck");
    }

    /**
     * エリア削除処理を行う
     */
    private void startAreaDelete() {
        DcmLog.enter(CLASS_NAME, "startAreaDelete");
        DcmLog.d(CLASS_NAME, "startFeliCa() from %s#startAreaDelete", CLASS_NAME);
        felicaCardApi.startFelica();
        // A new callback is made on each call. FeliCa is ended before the null-bus check, so the
        // session closes even when nothing can be posted. A nonzero code posts the
        // ProcessingResult itself.
        areaDeleteTask.setCallback(new ResultCallback() {

            @Override
            public void onResult(ProcessingResult results) {
                final EventBus eventBus = EventBus.getDefault();
                DcmLog.d(CLASS_NAME, "endFeliCa() from %s#startAreaDelete", CLASS_NAME);
                felicaCardApi.endFelica();
                if (eventBus == null) {
                    DcmLog.exit(CLASS_NAME, "startAreaDelete eventBus is null");
                    return;
                }
                if (results.getCode() == 0) {
                    int areaType = selectedSlot;
                    // A slot value of 3 posts dialog M02 instead of resuming the last check. Any
                    // other value, including -1, resumes it, and the resume calls startFelica() again
                    // after the endFelica above.
                    if (areaType == 3) {
                        eventBus.post(TaskResult.SHOW_DIALOG_M02);
                    } else {
                        resumeInitialStatusBrowserDpaymentLastCheck();
                    }
                } else
                    eventBus.post(results);
            }
        });
        // The task is run with IntValue(0) as its argument.
        areaDeleteTask.manageExecute(new IntValue(0));
        DcmLog.exit(CLASS_NAME, "startAreaDelete");
    }

    /**
     * メインカード変更処理を行う
     */
    private void startChangeMainCard(int type) {
        // The session opened here is not ended on either branch of changeMainCardCallback; success
        // continues into checkLauncherKind.
        DcmLog.enter(CLASS_NAME, "startChangeMainCard");
        DcmLog.d(CLASS_NAME, "startFeliCa() from %s#startChangeMainCard", CLASS_NAME);
        felicaCardApi.startFelica();

        VariousAppData.Slot slot;
        // Only type 1 selects Slot1. Any other value, for example 2, 0 or -1, selects Slot2.
        if (type == 1) slot = new VariousAppData.Slot1();
        else slot = new VariousAppData.Slot2();
        changeMainCardTask.setCallback(changeMainCardCallback);
        // doRetryChangeMainCard reruns the task with these same parameters and callback, without
        // calling startFelica() again.
        ChangeMainCardParams param = new ChangeMainCardParams(0, slot, 0);
        changeMainCardTask.setParameters(param);
        changeMainCardTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "startChangeMainCard");
    }

    /**
     * MFC用初期設定の処理を行う
     */
    private void startPreInitialSetting() {
        DcmLog.enter(CLASS_NAME, "startPreInitialSetting");
        // The bus is fetched before FeliCa is started, so with no bus the method returns without
        // opening a session. The listener below keeps using this captured bus.
        final EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit(CLASS_NAME, "startPreInitialSetting eventBus is null");
            return;
        }
        DcmLog.d(CLASS_NAME, "startFeliCa() from %s#startPreInitialSetting", CLASS_NAME);
        felicaCardApi.startFelica();
        initSettingTask.setCallback(new OperationListener() {

            @Override
            public void notifyInterrupt(final OperationResult operationResult) {
                // Unlike initSettingCallback, this interrupt path keeps FeliCa open. It stores any
                // receiver and posts the result, and completion then arrives through onComplete.
                DcmLog.enter(CLASS_NAME, "onEvent(InitSettingPreTask)");
                if (operationResult.getReceiver() != null) {
                    resultReceiver = operationResult.getReceiver();
                }
                eventBus.post(operationResult);
                DcmLog.exit(CLASS_NAME, "onEvent(InitSettingPreTask)");
            }

            @Override
            public void onComplete(final Boolean bool) {
                DcmLog.enter(CLASS_NAME, "onCompleted(InitSettingPreTask)");
                // Expects a non-null value, because the test unboxes it. true resumes the last
                // check; false stops the session and posts STOP_STARTUP.
                if (bool) {
                    resumeInitialStatusBrowserDpaymentLastCheck();
                } else {
                    felicaCardApi.endFelica();
                    eventBus.post(TaskResult.STOP_STARTUP);
                }
                DcmLog.exit(CLASS_NAME, "onCompleted(InitSettingPreTask)");
            }
        });
        initSettingTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "startPreInitialSetting");
    }

    /**
     * リカバリー処理を行う
     */
    private void startRecovery2() {
        DcmLog.enter(CLASS_NAME, "startRecovery()");
        DcmLog.d(CLASS_NAME, "startFeliCa() from %s#startRecovery()", CLASS_NAME);
        felicaCardApi.startFelica();
        // The callback set here stays on the task, and doRetryRecovery reruns the task with it.
        recoveryTask.setCallback((selection)->onRecoveryResult(selection));
        recoveryTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "startRecovery()");
    }

    /**
     * 旧バージョンカードチェックを行う
     */
    private void checkLegacyCard() {
        DcmLog.enter(CLASS_NAME, "checkLegacyCard");
        DcmLog.d(CLASS_NAME, "startFeliCa() from %s#checkLegacyCard", CLASS_NAME);
        felicaCardApi.startFelica();
        // doRetryLegacyCardCheck depends on this callback and these parameters staying set on the
        // task, because it only calls startFelica() and manageExecute().
        legacyCardCheckTask.setCallback(legacyCardCheckCallback);
        legacyCardCheckTask.setParameters(new NoArgTaskParams());
        legacyCardCheckTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "checkLegacyCard");
    }

    /**
     * 旧バージョンカードチェックのリトライを行う
     */
    public void doRetryLegacyCardCheck() {
        DcmLog.enter(CLASS_NAME, "doRetryLegacyCardCheck");
        DcmLog.d(CLASS_NAME, "startFeliCa() from %s#doRetryLegacyCardCheck", CLASS_NAME);
        felicaCardApi.startFelica();
        legacyCardCheckTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "doRetryLegacyCardCheck");
    }

    /**
     * リカバリー処理のリトライを行う
     */
    public void doRetryRecovery() {
        DcmLog.enter(CLASS_NAME, "doRetryRecovery");
        DcmLog.d(CLASS_NAME, "startFeliCa() from %s#doRetryRecovery", CLASS_NAME);
        felicaCardApi.startFelica();
        recoveryTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "doRetryRecovery");
    }

    /**
     * 2つの値からバージョンコードを取得する
     */
    public int combineValues(int major, int minor) {
        // Returns whatever the gateway's exchangeInterfaceId gives for the two values; nothing is
        // computed here.
        return httpServiceGateway.exchangeInterfaceId(major, minor);
    }

    /**
     * ブラウザ連携専用起動の処理を行う
     */
    public void executeBrowserStartupTask(final Uri uri) {
        DcmLog.enter(CLASS_NAME, "executeBrowserStartupTask");
        final UriData uriData = new UriData();
        uriData.setUri(uri);
        // The communication retry count is reset only on this fresh start. doRetryBrowserStartup
        // reruns the task without resetting it.
        launcherSettings.initComRetryCount();
        browserStartupTask.setBrowserInfo(uriData);
        // This path neither starts nor ends FeliCa. The result only reaches the bus through
        // browserStartupCallback, and only when it is non-null.
        browserStartupTask.setCustomizeManager(cardManager);
        browserStartupTask.setListener(browserStartupCallback);
        browserStartupTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "executeBrowserStartupTask");
    }

    /**
     * DPAYMENT連携専用起動の処理を行う
     */
    public void executeDpayStartupTask(final Uri uri) {
        DcmLog.enter(CLASS_NAME, "executeDpayStartupTask uri: " + uri);
        // Unlike the browser path, no retry count is reset here and the Uri is handed over as it
        // is.
        dpayStartupTask.setStartupUri(uri);
        dpayStartupTask.setCustomizeRepository(cardManager);
        dpayStartupTask.setCallback(dpayStartupCallback);
        dpayStartupTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "executeDpayStartupTask");
    }

    /**
     * オンライン決済用起動の処理を行う
     */
    public void executeOnlinePaymentStartupTask(final Uri uri) {
        DcmLog.enter(CLASS_NAME, "executeOnlinePaymentStartupTask");
        DcmLog.d(CLASS_NAME, "startFeliCa() from %s#executeOnlinePaymentStartupTask", CLASS_NAME);
        // Opens the session that onOnlinePaymentResult closes when the task reports back.
        felicaCardApi.startFelica();
        onlinePaymentTask.setUri(uri);
        onlinePaymentTask.setCallback(onlinePaymentCallback);
        onlinePaymentTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "executeOnlinePaymentStartupTask");
    }

    public Map parseStartupParams(final Uri uri) {
        // Delegates to the gateway and returns its raw Map unchanged.
        return httpServiceGateway.makeStartParameter(uri);
    }

    /**
     * アプリ内の共通情報を保持するStoreからキープ情報を取得する
     *
     * @return キープ情報リスト
     */
    public List getKeepInfoList() {
        DcmLog.enter(CLASS_NAME, "getKeepInfoList");
        // The store is read twice, once for the log and once for the return value.
        DcmLog.exit(CLASS_NAME, "getKeepInfoList info: " + launcherSettings.getKeepInfoList());
        return launcherSettings.getKeepInfoList();
    }

    /**
     * 処理結果を返す
     *
     * @return 処理結果
     */
    public ProcessingResult getProcessingResult() {
        DcmLog.enter(CLASS_NAME, "getProcessingResult");
        DcmLog.exit(CLASS_NAME, "getProcessingResult");
        // Delegates to the mid check task; this class keeps no copy of the result.
        return midCheckTask.getBrandCenterResult();
    }

    /**
     * ResultReceiverを保持しているか判定する
     * @return true: 存在する false: 存在しない
     */
    public boolean hasResultReceiver() {
        // True from an interrupt that carried a receiver until the next onInitSettingEventResult
        // sends to it.
        return resultReceiver != null;
    }

    /**
     * 保持しているResultReceiverに結果を返し、待機中の処理を再開させる
     */
    public void onInitSettingEventResult(Bundle args) {
        DcmLog.enter(CLASS_NAME, "onInitSettingEventResult");
        // With no pending receiver nothing happens, and the latch in the store is neither counted
        // down nor removed.
        if (resultReceiver != null) {
            resultReceiver.send(Activity.RESULT_OK, args);
            try {
                // The calling thread blocks for 300 ms between sending RESULT_OK and counting down
                // the latch. An interrupt during the wait is only logged, and the countdown still
                // follows.
                Thread.sleep(300);
            } catch (final InterruptedException e) {
                DcmLog.e(CLASS_NAME, "onInitSettingEventResult ex");
            }
            final CountDownLatch latch = launcherSettings.getInitialSettingCountDownLatch();
            if (latch != null) {
                latch.countDown();
            } else {
                DcmLog.e(CLASS_NAME, "onInitSettingEventResult latch = null");
            }
            // The latch is removed and the receiver cleared even when no latch was found, so each
            // receiver is answered at most once.
            launcherSettings.removeInitialSettingCountDownLatch();
            resultReceiver = null;
        }
        DcmLog.exit(CLASS_NAME, "onInitSettingEventResult");
    }

    /**
     * ブラウザ／DPAYMENT連携用の最終チェック処理を再開する
     */
    public void resumeInitialStatusBrowserDpaymentLastCheck() {
        DcmLog.enter(CLASS_NAME, "resumeInitialStatusBrowserDpaymentLastCheck");
        DcmLog.d(CLASS_NAME, "startFeliCa() from %s#resumeInitialStatusBrowserDpaymentLastCheck", CLASS_NAME);
        felicaCardApi.startFelica();
        // There is no initCheckBlockMap here, unlike the start method, so the task runs again with
        // the block state it already holds. selectedSlot and mainCards are passed as they are now.
        browserLastCheckTask.setStartupState(selectedSlot, mainCards);
        browserLastCheckTask.setListener(browserLastCheckCallback);
        browserLastCheckTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "resumeInitialStatusBrowserDpaymentLastCheck");
    }

    /**
     * 初期状態チェック(途中)を再開する
     */
    public void resumeInitialStatusMidCheck() {
        DcmLog.enter(CLASS_NAME, "resumeInitialStatusMidCheck");
        DcmLog.d(CLASS_NAME, "startFeliCa() from %s#resumeInitialStatusMidCheck", CLASS_NAME);
        // The mid check is rerun with its block map kept, and it reports back to midCheckCallback
        // as on a first start.
        felicaCardApi.startFelica();
        midCheckTask.setListener(midCheckCallback);
        midCheckTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "resumeInitialStatusMidCheck");
    }

    /**
     * 初期状態チェック(途中)にFeliCaのリトライを要求する
     */
    public void cancelMidCheck() {
        // Only forwards requestFelicaRetry to the mid task; it neither starts nor ends FeliCa.
        midCheckTask.requestFelicaRetry();
    }

    public void setOnBatterySaverFlag() {
        DcmLog.enter(CLASS_NAME, "setOnBatterySaverFlag");
        // Only sets a flag in the store; no check task is started here.
        launcherSettings.setBatterySaverDetectionDialogDisplayedFlag();
        DcmLog.exit(CLASS_NAME, "setOnBatterySaverFlag");
    }

    public void setResumeResourceDownloadTask() {
        DcmLog.enter(CLASS_NAME, "setResumeResourceDownloadTask");
        // Only configures the mid task; nothing is run here.
        midCheckTask.startFromSixthBlock();
        DcmLog.exit(CLASS_NAME, "setResumeResourceDownloadTask");
    }

    public void setResumeResourceVersionUp() {
        DcmLog.enter(CLASS_NAME, "setResumeResourceVersionUp");
        midCheckTask.startFromFifthBlock();
        DcmLog.exit(CLASS_NAME, "setResumeResourceVersionUp");
    }


    public void resetMidCheckState() {
        // Only calls skipVersionUp on the mid task; no state in this class changes.
        midCheckTask.skipVersionUp();
    }

    /**
     * ログイン用の処理を開始する
     */
    public synchronized void startForLogin() {
        DcmLog.enter(CLASS_NAME, "startForLogin");
        DcmLog.d(CLASS_NAME, "startFeliCa() from %s#startForLogin", CLASS_NAME);
        // This is the only synchronized method. Its outcome arrives in initSettingCallback, which
        // ends this FeliCa session on either interrupt or completion.
        felicaCardApi.startFelica();
        loginTask.setInitSettingCallback(initSettingCallback);
        loginTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "startForLogin");
    }

    /**
     * ブラウザ／DPAYMENT連携用の最終チェック処理を開始する
     */
    public void startInitialStatusBrowserDpaymentLastCheck() {
        DcmLog.enter(CLASS_NAME, "startInitialStatusBrowserDpaymentLastCheck");
        DcmLog.d(CLASS_NAME, "startFeliCa() from %s#startInitialStatusBrowserDpaymentLastCheck", CLASS_NAME);
        felicaCardApi.startFelica();
        browserLastCheckTask.setStartupState(selectedSlot, mainCards);
        browserLastCheckTask.setListener(browserLastCheckCallback);
        // The block map is reset after the startup state and listener are set and before the run.
        // That reset is what separates this fresh start from the resume method.
        browserLastCheckTask.initCheckBlockMap();
        browserLastCheckTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "startInitialStatusBrowserDpaymentLastCheck");
    }

    /**
     * 初回チェック処理を行う
     */
    public void startInitialStatusCheck() {
        DcmLog.enter(CLASS_NAME, "startInitialStatusCheck");
        DcmLog.d(CLASS_NAME, "startFeliCa() from startInitialStatusCheck");
        // Entry point of the chain. The block map is reset before the run, and midCheckCallback
        // takes over after RESULT_OK.
        felicaCardApi.startFelica();
        initialStatusCheckTask.setListener(initialStatusCheckCallback);
        initialStatusCheckTask.initBlockMap();
        initialStatusCheckTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "startInitialStatusCheck");
    }

    /**
     * 省電力モードからの初回チェック処理を行う
     */
    public void startInitialStatusCheckFromBatterySaver() {
        DcmLog.enter(CLASS_NAME, "startInitialStatusCheckFromBatterySaver");
        // There is no block map reset and no startFelica() here, unlike startInitialStatusCheck, so the
        // task continues from whatever state it kept.
        initialStatusCheckTask.setListener(initialStatusCheckCallback);
        initialStatusCheckTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "startInitialStatusCheckFromBatterySaver");
    }

    /**
     * 最終チェック処理を行う
     */
    public void startInitialStatusCommonLastCheck() {
        DcmLog.enter(CLASS_NAME, "startInitialStatusCommonLastCheck");
        DcmLog.d(CLASS_NAME, "startFeliCa() from startInitialStatusCommonLastCheck");
        felicaCardApi.startFelica();
        commonLastCheckTask.setListener(commonLastCheckCallback);
        // The block map is reset for a fresh run, and the result goes to commonLastCheckCallback.
        commonLastCheckTask.initCheckBlockMap();
        commonLastCheckTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "startInitialStatusCommonLastCheck");
    }

    /**
     * 初期状態チェック(途中)処理を行う
     */
    public void startInitialStatusMidCheck() {
        DcmLog.enter(CLASS_NAME, "startInitialStatusMidCheck");
        DcmLog.d(CLASS_NAME, "startFeliCa() from %s#startInitialStatusMidCheck", CLASS_NAME);
        felicaCardApi.startFelica();
        midCheckTask.setListener(midCheckCallback);
        // The reset here marks a fresh run. doRetryMidCheck and resumeInitialStatusMidCheck skip
        // it.
        midCheckTask.initCheckBlockMap();
        midCheckTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "startInitialStatusMidCheck");
    }

    /**
     * プッシュ起動種別から遷移先を決定する
     */
    public void checkLaunchScreen() {
        DcmLog.enter(CLASS_NAME, "checkLaunchScreen");
        final EventBus eventBus = EventBus.getDefault();
        TaskResult result = TaskResult.TRANSITION_HOME;
        // The push kind is read and then cleared at once, so a later call without a new push sees
        // null and goes to home.
        final PushLauncherKind pushLauncherKind = BootStateManager.getInstance().getPushKind();
        BootStateManager.getInstance().setPushKind(null);
        DcmLog.d(CLASS_NAME, "checkLaunchScreen pushLauncherKind : " + pushLauncherKind);
        // Example: null, or a kind not listed below, keeps TRANSITION_HOME. SHOP becomes
        // PUSH_STARTUP_TRANSITION_SHOP, CAMPAIGN becomes PUSH_STARTUP_TRANSITION_CAMPAIGN, and
        // INFORMATION starts the information fetch.
        if (pushLauncherKind == null) {
            DcmLog.d(CLASS_NAME, "checkLaunchScreen pushLauncherKind is null");
        } else {
            switch (pushLauncherKind) {
                case INFORMATION_ACTION_KIND:
                    executeInformationTask();
                    break;
                case SHOP_ACTION_KIND:
                    result = TaskResult.PUSH_STARTUP_TRANSITION_SHOP;
                    break;
                case CAMPAIGN_ACTION_KIND:
                    result = TaskResult.PUSH_STARTUP_TRANSITION_CAMPAIGN;
                    break;
                default:
                    break;
            }
        }
        // For INFORMATION nothing is posted or ended here; tiidaContentCallback posts that
        // transition once the fetch completes. Every other kind, null included, ends FeliCa and
        // posts the result.
        if(pushLauncherKind != PushLauncherKind.INFORMATION_ACTION_KIND){
            DcmLog.d(CLASS_NAME, "endFeliCa() from %s#checkLaunchScreen", CLASS_NAME);
            felicaCardApi.endFelica();
            eventBus.post(result);
        }
        DcmLog.exit(CLASS_NAME, "checkLaunchScreen result : " + result);
    }

    public void checkLoginAccount() {
        DcmLog.enter(CLASS_NAME, "checkLoginAccount");
        // A new callback is made on each call. It copies the code, the exception and the account
        // hash into a LoginAccountEvent before posting. No FeliCa session is involved.
        loginAccountTask.setCallback(new LoginAccountCallback() {
            @Override
            public void onCompleted(LoginAccountEvent3 result) {
                EventBus.getDefault().post(new LoginAccountEvent(result.getCode(), result.getException(), result.getAccountHash()));
            }
        });
        loginAccountTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "checkLoginAccount");
    }

    /**
     * キープ情報を削除する
     */
    public void clearKeepInfo() {
        DcmLog.enter(CLASS_NAME, "clearKeepInfo");
        // Called from commonLastCheckCallback only when the keep list is non-empty, and public for
        // other callers as well.
        launcherSettings.clearKeepInfo();
        DcmLog.exit(CLASS_NAME, "clearKeepInfo");
    }

    public void prepareCardUpdate(final CardTypeInfo info, final CustomizeCallback callback) {
        // The card type info is set synchronously, while the list load and request run on a new
        // thread. The method returns at once, and the result reaches the given callback.
        cardManager.setCardTypeInfo(info);
        new Thread(()-> loadDalteTecList(callback)).start();
    }

    public void confirmCustomizedVersionUpForBrowser(final CardTypeInfo info) {
        DcmLog.enter(CLASS_NAME, "confirmCustomizedVersionUpForBrowser");
        // Forwards the confirmation to the browser startup task, which must be the one configured
        // by executeBrowserStartupTask.
        browserStartupTask.confirmCustomizedVersionUp(info);
        DcmLog.exit(CLASS_NAME, "confirmCustomizedVersionUpForBrowser");
    }

    public void confirmCustomizedVersionUpForDpay(final CardTypeInfo info) {
        // Forwards to the dpayment startup task set up by executeDpayStartupTask.
        dpayStartupTask.confirmCustomizedVersionUp(info);
    }

    public void doRetryBrowserStartup() {
        DcmLog.enter(CLASS_NAME, "doRetryBrowserStartup");
        // Reruns with the Uri, manager and listener set by executeBrowserStartupTask, and without
        // the retry count reset done there.
        browserStartupTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "doRetryBrowserStartup");
    }

    public void doRetryChangeMainCard() {
        DcmLog.enter(CLASS_NAME, "doRetryChangeMainCard");
        // Reruns with the parameters and callback set by startChangeMainCard and does not open a
        // new FeliCa session.
        changeMainCardTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "doRetryChangeMainCard");
    }

    public void doRetryDpayStartup() {
        DcmLog.enter(CLASS_NAME, "doRetryLegacyCardCheck");
        // Reruns with the Uri, repository and callback set by executeDpayStartupTask. The log tags
        // carry the legacy-check method name.
        dpayStartupTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "doRetryLegacyCardCheck");
    }

    /**
     * 初期状態チェック(途中)のリトライを行う
     */
    public void doRetryMidCheck() {
        DcmLog.enter(CLASS_NAME, "doRetryInitialStatusCheckMidTask");
        DcmLog.d(CLASS_NAME, "startFeliCa() from %s#doRetryInitialStatusCheckMidTask", CLASS_NAME);
        // Opens a new session and reruns the mid check without resetting its block map. The
        // listener set by the last start or resume stays in use.
        felicaCardApi.startFelica();
        midCheckTask.manageExecute();
        DcmLog.exit(CLASS_NAME, "doRetryInitialStatusCheckMidTask");
    }

}
