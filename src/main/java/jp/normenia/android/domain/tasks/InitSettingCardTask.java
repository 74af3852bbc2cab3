/*
 * Runs the initial card setup as one background job: for each chip slot it decides whether the
 * card data is deposited, deleted or withdrawn, and then issues the deposited cards through the
 * DalteTec helper tasks and reloads customisation data. executeTask runs four stages in order:
 * depositOldAreaCards, depositCheck, recoveryNewAreaCardsIfNecessary and withdrawNewAreaCards. A
 * null or false result from a stage ends the run with a failure dialog. Every helper task runs
 * synchronously, and any non-success is shown through interrupt, which blocks on a CountDownLatch
 * until the reply Bundle lands in resultBundle; isPositiveButton then decides whether to retry,
 * usually by recursion. Per-slot recovery markers are written to the shared data store before chip
 * work and cleared once a card is finished, and depositOldAreaCards reads those markers.
 */
package jp.normenia.android.domain.tasks;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ResultReceiver;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.auth2.UserAuthentication;
import app.cardselect.SelectDcmxResult;
import app.dpay.model.CardTypeEntry;
import app.dpay.model.CardTypeRequest;
import felica2.FelicaCardApi;
import app.card2.DeleteDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.card2.IssueDalteTecPreTask;
import app.card2.IssueDalteTecTask;
import app.card2.WithdrawDalteTecTask;
import constants.CardConstants;
import custominfo.CardManager;
import app.customize.CustomizeInfoEnvironment;
import app.customize.DownloadResult;
import auth.usecase.AuthenticationUseCase;
import app.apl.AuthErrorResult;
import ids.InterfaceIds;
import ids.ResourceIds;
import initsetting.InitSettingCardTaskForMFIArea;
import initsetting.OperationListener;
import initsetting.OperationResult;
import app.model.NamedValue;
import app.model.ProxyResult;
import app.result.onetime.OnetimeUrlResult;
import app.felica.FaverOnlineResult;
import app.task.params.CardInfoTaskParams;
import app.task.params.CardPullRequest;
import app.task.params.DefaultTaskParams;
import app.task.params.IssueCardRequest;
import app.task.params.ReceiptTaskParams;
import app.task.params.TaskResult;
import app.processing.ProcessingResult;
import app.card.register.DalteTecRepository;
import request.ServiceRequest;
import response.ContentItem;
import response.FelicaCommandRequest;
import response.IntValue;
import response.PageResult;
import app.result.BundleResult;
import app.store.AppDataStore;
import app.card.ValidCodeList;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.cloud.Position;
import jp.normenia.android.domain.definition.db.cloud.Status;
import jp.normenia.android.domain.definition.db.cloud.Task;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.shared.log.DcmLog;

/**
 * The generic arguments are a TaskResult that carries the starting chip state in, Integer progress
 * values that go to an empty hook, and a Boolean result that is passed to the listener's
 * onComplete.
 */
public class InitSettingCardTask extends BaseCardTask<TaskResult, Integer, Boolean> {
    private final List targetErrorCodes = new ArrayList<Integer>() {
        {
            this.add(300);
            this.add(301);
            this.add(302);
            this.add(303);
            this.add(309);
            this.add(308);
            this.add(306);
            this.add(304);
            this.add(305);
        }
    };

    /**
     * Outcome chosen for one slot. DEPOSIT, WITHDRAW and DELETE steer the chip and server work.
     * BACK, FAILED and SSL_CERT_ERROR make depositOldAreaCards abort. A38ERROR_CARD_DELETED marks
     * a slot whose card was deleted during posting, so depositCheck drops it.
     */
    public enum ResultType {
        DEPOSIT,
        WITHDRAW,
        DELETE,
        BACK,
        FAILED,
        A38ERROR_CARD_DELETED,
        SSL_CERT_ERROR;
    }

    /**
     * Per-slot work order made by depositOldAreaCards and read by processingOldAreaCard and the
     * withdraw stage. serviceKind picks which of the three password fields a chip request fills: 0
     * is other, 1 is mini and 2 is dcmx. slotNumber is 1-based.
     */
    public static class DepositParams {
        private ResultType resultType;
        private String issuerCode;
        private String patternNumber;
        private String password;
        private int serviceKind;
        private int slotNumber;

        /**
         * Used for BACK and FAILED results. It leaves the issuer code, pattern number and password
         * null and sets serviceKind to 0.
         */
        public DepositParams(ResultType resultType, int slotNumber) {
            this(resultType, null, null, null, 0, slotNumber);
        }

        public DepositParams(ResultType resultType, String issuerCode, String patternNumber, String password, int serviceKind, int slotNumber) {
            this.resultType = resultType;
            this.issuerCode = issuerCode;
            this.patternNumber = patternNumber;
            this.password = password;
            this.serviceKind = serviceKind;
            this.slotNumber = slotNumber;
        }

        /**
         * Static accessor that depositOldAreaCards uses when it logs the result type.
         */
        static ResultType resultTypeOf(DepositParams params) {
            return params.resultType;
        }

        public ResultType getResultType() {
            return this.resultType;
        }

        public String getIssuerCode() {
            return this.issuerCode;
        }

        public String getPatternNumber() {
            return this.patternNumber;
        }

        public String getPassword() {
            return this.password;
        }

        public int getServiceKind() {
            return this.serviceKind;
        }

        public int getSlotNumber() {
            return this.slotNumber;
        }

        /**
         * Called only to relabel a slot as A38ERROR_CARD_DELETED after its card was deleted during
         * cardPost.
         */
        public void setResultType(ResultType resultType) {
            this.resultType = resultType;
        }

        @Override
        public String toString() {
            // The password is masked so that it never reaches the log.
            return String.format("ResultType = %s, IssuerCode = %s, PatternNumber = %s, Password = %s, ServiceKind = %s, SlotNumber = %s", this.resultType, this.issuerCode, this.patternNumber, this.password == null ? null : "****", this.serviceKind, this.slotNumber);
        }
    }

    /**
     * authenticateWithRetry uses this; each attempt calls initialize and then
     * finalizeAuthentication.
     */
    UserAuthentication authenticator;
    /**
     * Holds the first argument given to executeTask; createRegisterTask later reads the IDm from
     * it.
     */
    protected TaskResult taskParams;

    /**
     * When null, interrupt posts nothing and still waits on its latch, while stopAndCallback
     * returns false without waiting.
     */
    private OperationListener callback;
    /**
     * Set when the user leaves a prompt without confirming, or by some silent result codes.
     * executeTask then adds TO_PRE_LOGIN to the failure dialog, and onTaskFinished clears the
     * flag.
     */
    private boolean backPressed;

    /**
     * Chip area state. processingOldAreaCard handles 0 (nothing to do), 1 (cards present), 2 and 3
     * (the area is deleted) and throws on any other value. onFinish reloads it after each chip
     * write.
     */
    private int areaStatus;
    /**
     * Slot number of the main card. depositOldAreaCards falls back to it when no slot carries a
     * recovery marker. onFinish sets it to 0 when the area status is not 1.
     */
    private int mainSlot;
    /**
     * Indexed by slot number minus one. When this list or the detail list is null,
     * depositOldAreaCards uses empty CardInfoCommon or CardInfoDetail objects for every slot.
     */
    private List cardInfoCommonList;
    private List cardInfoDetailList;
    /**
     * The reply Bundle from the most recent prompt, stored by the ResultReceiver.
     * isPositiveButton, hasSslCertError and the input prompts read BUTTON_TYPE,
     * COOKIE_SSL_CERT_ERROR and the input fields from it.
     */
    private Bundle resultBundle;

    /**
     * Shared store for slot data, per-slot recovery info, the MFI recovery info, the card count
     * and the latch that releases a waiting prompt.
     */
    AppDataStore variousAppData;
    FelicaCardApi felicaCard;
    DalteTecRepository cardTypeChecker;
    CustomizeInfoEnvironment customizeInfo;
    AuthenticationUseCase deviceState;
    CardManager customInfoTask;
    ProxyStatusTask subscriptionTask;

    CardPostTask cardPostTask;
    CardSetTask cardSetTask;
    CardDeleteTask cardDeleteTask;
    AreaDeleteTask areaDeleteTask;
    /**
     * Set by processingOldAreaCard, or by cardPost when a reset or subscription dialog leads to a
     * card deletion. depositOldAreaCards reads it and clears it once per slot.
     */
    protected boolean a38CardDeleted;

    GetCardCidListTask cardCidListTask;
    GetDalteTecInfoTask dalteTecInfoTask;
    DeleteDalteTecTask dalteTecDeleteTask;
    IssueDalteTecPreTask issueDalteTecPreTask;
    IssueDalteTecTask issueDalteTecTask;
    WithdrawDalteTecTask withdrawDalteTecTask;

    /**
     * Static helper that the anonymous receivers use to write the reply Bundle into the task
     * instance.
     */
    static void setResultBundle(InitSettingCardTask task, Bundle bundle) {
        task.resultBundle = bundle;
    }

    /**
     * Runs the area delete task with no time limit. It returns true only on success with no
     * follow-up action. A handled error is retried on a positive answer, and a one-time-URL error
     * is retried only when its code is 510 and the answer is positive.
     */
    private boolean deleteArea(IntValue request) {
        DcmLog.enter("InitSettingCardTask", "areaDelete");
        boolean result = false;
        try {
            ProcessingResult processingResult = this.areaDeleteTask.syncExecute(Long.MAX_VALUE, new IntValue[]{request});
            // A successful result that still carries an action counts as a failure and goes to the
            // final else branch.
            if (processingResult.isSuccess() && processingResult.getAction() == null) {
                result = true;
            } else if (processingResult.isHandled()) {
                this.interrupt(processingResult);
                if (this.isPositiveButton()) {
                    DcmLog.exit("InitSettingCardTask", "areaDelete");
                    return this.deleteArea(request);
                }
            } else if (processingResult instanceof OnetimeUrlResult) {
                this.interrupt(processingResult);
                if (processingResult.getCode() == 510 && this.isPositiveButton()) {
                    DcmLog.exit("InitSettingCardTask", "areaDelete");
                    return this.deleteArea(request);
                }
            } else {
                this.interrupt(processingResult);
            }
        } catch (TimeoutException e) {
            DcmLog.e("InitSettingCardTask", e);
        }
        DcmLog.exit("InitSettingCardTask", "areaDelete");
        return result;
    }

    /**
     * Deletes the card in the given slots. remoteStatus decides how online errors are reported:
     * with 0 they go through OnetimeUrlResult.handleError and can be retried, and with any other
     * value the error is shown as a fixed dialog. Returns true only on a clean success.
     */
    private boolean deleteCard(PageResult request, int remoteStatus) {
        DcmLog.enter("InitSettingCardTask", "cardDelete");
        try {
            ProcessingResult processingResult = this.cardDeleteTask.syncExecute(Long.MAX_VALUE, new PageResult[]{request});
            DcmLog.d("InitSettingCardTask", "result code = " + processingResult.getCode());
            if (processingResult.isSuccess() && processingResult.getAction() == null) {
                DcmLog.exit("InitSettingCardTask", "cardDelete");
                return true;
            } else if (processingResult.isHandled()) {
                this.interrupt(processingResult);
                if (this.isPositiveButton()) {
                    DcmLog.exit("InitSettingCardTask", "cardDelete");
                    return this.deleteCard(request, remoteStatus);
                }
            } else {
                int onlineResult;
                // Code 1301 carries an online result only when the result object is a
                // FaverOnlineResult; with any other result type nothing is shown and false is
                // returned.
                if (processingResult.getCode() == 1301) {
                    if (processingResult instanceof FaverOnlineResult) {
                        onlineResult = ((FaverOnlineResult) processingResult).getOnlineResult();
                        DcmLog.d("InitSettingCardTask", "online = " + onlineResult);

                        // With remote status 0 the online result is turned into a one-time-URL
                        // error. Only a mapped code of 510 followed by a positive answer repeats
                        // the delete.
                        if (remoteStatus == 0) {
                            ProcessingResult errorResult = OnetimeUrlResult.handleError(onlineResult);
                            this.interrupt(errorResult);
                            if (errorResult.getCode() == 510 && this.isPositiveButton()) {
                                DcmLog.exit("InitSettingCardTask", "cardDelete");
                                return this.deleteCard(request, remoteStatus);
                            }
                        } else {
                            // The three known online results map to dialogs 1013, 1014 and 1015.
                            // Any other value shows nothing, and the method falls through to
                            // return false.
                            if (onlineResult == 9101) {
                                this.interrupt(new BundleResult(1013));
                            } else if (onlineResult == 9201) {
                                this.interrupt(new BundleResult(1014));
                            } else if (onlineResult == 9401) {
                                this.interrupt(new BundleResult(1015));
                            }
                        }
                    }
                } else if (processingResult.getCode() == 1350) {
                    boolean areaDeleted = this.deleteArea(new IntValue(0));
                    DcmLog.d("InitSettingCardTask", "area delete = " + areaDeleted);
                    if (areaDeleted) {
                        DcmLog.exit("InitSettingCardTask", "cardDelete");
                        return this.deleteCard(request, remoteStatus);
                    }
                } else {
                    this.interrupt(processingResult);
                }
            }
        } catch (TimeoutException e) {
            DcmLog.e("InitSettingCardTask", e);
        }
        DcmLog.exit("InitSettingCardTask", "cardDelete");
        return false;
    }

    /**
     * Writes card data to the chip. setCard returns true only on a clean success. Most error
     * prompts end in false after a positive answer, while the handled case, the retryable 1202
     * results and the remote-status-0 1203/1205 results call setCard again.
     */
    private boolean setCard(ContentItem request, int remoteStatus) {
        DcmLog.enter("InitSettingCardTask", "cardSet");

        // If the device is not ready, dialog 1017 is shown. A positive answer gives up at once.
        // Any other answer goes on and still tries the card set task.
        if (this.deviceState.isDeviceReady() == false) {
            ProcessingResult notReadyResult = new ProcessingResult(1017);
            this.interrupt(notReadyResult);

            if (this.isPositiveButton()) {
                DcmLog.exit("InitSettingCardTask", "cardSet");
                return false;
            }
        }

        try {
            ProcessingResult processingResult = this.cardSetTask.syncExecute(Long.MAX_VALUE, new ContentItem[]{request});
            if (processingResult.isSuccess() && processingResult.getAction() == null) {
                DcmLog.exit("InitSettingCardTask", "cardSet");
                return true;
            } else if (processingResult.isHandled()) {
                this.interrupt(processingResult);
                if (this.isPositiveButton()) {
                    DcmLog.exit("InitSettingCardTask", "cardSet");
                    return this.setCard(request, remoteStatus);
                }
            } else {
                // After dialog 1201 both answers end in false: a positive answer returns at once,
                // and any other answer reaches the final return.
                if (processingResult.getCode() == 1201) {
                    this.interrupt(processingResult);
                    if (this.isPositiveButton()) {
                        DcmLog.exit("InitSettingCardTask", "cardSet");
                        return false;
                    }
                } else if (processingResult.getCode() == 1202) {
                    int onlineResult = ((FaverOnlineResult) processingResult).getOnlineResult();
                    if (!FaverOnlineResult.ErrorRanges.retryRange.contains(onlineResult)) {
                        this.interrupt(new BundleResult(1018));
                        if (this.isPositiveButton()) {
                            DcmLog.exit("InitSettingCardTask", "cardSet");
                            return false;
                        }
                    } else {
                        this.interrupt(processingResult);
                        if (this.isPositiveButton()) {
                            DcmLog.exit("InitSettingCardTask", "cardSet");
                            return this.setCard(request, remoteStatus);
                        }
                    }
                } else if (processingResult.getCode() == 1203 || processingResult.getCode() == 1205) {
                    int onlineResult = ((FaverOnlineResult) processingResult).getOnlineResult();
                    if (remoteStatus == 0) {
                        if (processingResult.getCode() == 1203) {
                            ProcessingResult errorResult = OnetimeUrlResult.handleError(onlineResult);
                            this.interrupt(errorResult);
                        } else {
                            this.interrupt(processingResult);
                        }
                        if (this.isPositiveButton()) {
                            DcmLog.exit("InitSettingCardTask", "cardSet");
                            return this.setCard(request, remoteStatus);
                        }
                    } else {
                        if (onlineResult == 9101) {
                            this.interrupt(new BundleResult(1013));
                        } else if (onlineResult == 9201) {
                            this.interrupt(new BundleResult(1014));
                        } else {
                            this.interrupt(new BundleResult(1015));
                        }
                        if (this.isPositiveButton()) {
                            DcmLog.exit("InitSettingCardTask", "cardSet");
                            return false;
                        }
                    }
                } else if (processingResult.getCode() == 1204 || processingResult.getCode() == 1206) {
                    int onlineResult = ((FaverOnlineResult) processingResult).getOnlineResult();
                    if (onlineResult == 9101) {
                        this.interrupt(new BundleResult(1013));
                    } else if (onlineResult == 9201) {
                        this.interrupt(new BundleResult(1014));
                    } else {
                        this.interrupt(new BundleResult(1015));
                    }
                    if (this.isPositiveButton()) {
                        DcmLog.exit("InitSettingCardTask", "cardSet");
                        return false;
                    }
                } else {
                    DcmLog.d("InitSettingCardTask", "cardSet ResultCode = " + processingResult.getCode());

                    DcmLog.d("InitSettingCardTask", "cardSet ErrorCode = " + (processingResult.getAction() == null ? "null" : processingResult.getAction().getName()));

                    // Result code 0 on this path is not shown to the user. It only sets
                    // backPressed, so a later failure dialog carries TO_PRE_LOGIN.
                    if (processingResult.getCode() == 0) {
                        this.backPressed = true;
                    } else {
                        this.interrupt(processingResult);
                    }
                }
            }
        } catch (TimeoutException e) {
            DcmLog.e("InitSettingCardTask", e);
        }
        DcmLog.exit("InitSettingCardTask", "cardSet");
        return false;
    }

    /**
     * Shows prompt 905 first and reads COOKIE_SSL_CERT_ERROR from its reply. If that flag is set,
     * SSL_CERT_ERROR is returned and the subscription check is skipped.
     */
    private ResultType checkCookieAndSubscriptionState(int serviceKind, boolean needWithdraw) {
        DcmLog.enter("InitSettingCardTask", "checkCookieAndSubscriptionState");
        ProcessingResult cookieUpdateResult = new ProcessingResult(905);
        this.interrupt(cookieUpdateResult);
        if (this.hasSslCertError()) {
            DcmLog.exit("InitSettingCardTask", "checkCookieAndSubscriptionState return ResultType.SSL_CERT_ERROR");
            return ResultType.SSL_CERT_ERROR;
        }
        DcmLog.exit("InitSettingCardTask", "checkCookieAndSubscriptionState");
        return this.checkSubscriptionState(serviceKind, needWithdraw);
    }

    /**
     * Queries the subscription state for serviceKind through subscriptionTask. FAILED is returned
     * on timeout or on an error that is not retried. Otherwise it returns WITHDRAW, DEPOSIT or
     * DELETE from the entry and deposit states that the task holds afterwards.
     */
    private ResultType checkSubscriptionState(int serviceKind, boolean needWithdraw) {
        DcmLog.enter("InitSettingCardTask", "checkSubscriptionState needWithdraw : " + needWithdraw);

        try {
            ServiceRequest serviceRequest = new ServiceRequest(serviceKind);
            this.subscriptionTask.setRequest(serviceRequest);
            ProcessingResult processingResult = this.subscriptionTask.syncExecuteNonParams(Long.MAX_VALUE);

            // Any non-zero code is shown to the user. A handled result retries on a positive
            // answer and is FAILED otherwise, and a result that is not a success is FAILED. A
            // non-zero code that reports success goes on to the state check.
            if (processingResult.getCode() != 0) {
                this.interrupt(processingResult);
                if (processingResult.isHandled()) {
                    DcmLog.exit("InitSettingCardTask", "checkSubscriptionState");
                    if (this.isPositiveButton()) {
                        return this.checkSubscriptionState(serviceKind, needWithdraw);
                    } else {
                        return ResultType.FAILED;
                    }
                }
                if (!processingResult.isSuccess()) {
                    DcmLog.exit("InitSettingCardTask", "checkSubscriptionState");
                    return ResultType.FAILED;
                }
            }
        } catch (TimeoutException e) {
            DcmLog.exit("InitSettingCardTask", "checkSubscriptionState");
            return ResultType.FAILED;
        }

        // Both states come from the task's last result, so they are only valid after a successful
        // syncExecuteNonParams above.
        SelectDcmxResult.EntryState entryState = this.subscriptionTask.getSelectDcmxResult().getEntryState();
        SelectDcmxResult.DepositState depositState = this.subscriptionTask.getSelectDcmxResult().getDepositState();

        // The withdraw test ignores serviceKind. For example, entry BOTH with deposit MINI gives
        // WITHDRAW even when serviceKind is 2.
        if (needWithdraw) {
            if ((entryState == SelectDcmxResult.EntryState.DCMX || entryState == SelectDcmxResult.EntryState.BOTH) && depositState == SelectDcmxResult.DepositState.DCMX) {
                return ResultType.WITHDRAW;
            } else if ((entryState == SelectDcmxResult.EntryState.MINI || entryState == SelectDcmxResult.EntryState.BOTH) && depositState == SelectDcmxResult.DepositState.MINI) {
                return ResultType.WITHDRAW;
            }
        }

        // Kind 2 needs a DCMX or BOTH entry and kind 1 needs a MINI or BOTH entry, and in both
        // cases the deposit state must be NONE. For example, kind 2 with entry MINI and deposit
        // NONE falls through to DELETE.
        if (serviceKind == 2) {
            if ((entryState == SelectDcmxResult.EntryState.DCMX || entryState == SelectDcmxResult.EntryState.BOTH) && depositState == SelectDcmxResult.DepositState.NONE) {
                DcmLog.exit("InitSettingCardTask", "checkSubscriptionState");
                return ResultType.DEPOSIT;
            }
        } else if ((entryState == SelectDcmxResult.EntryState.MINI || entryState == SelectDcmxResult.EntryState.BOTH) && depositState == SelectDcmxResult.DepositState.NONE) {
            DcmLog.exit("InitSettingCardTask", "checkSubscriptionState");
            return ResultType.DEPOSIT;
        }

        DcmLog.exit("InitSettingCardTask", "checkSubscriptionState");
        return ResultType.DELETE;
    }

    /**
     * Deletes one DalteTec card by CID. A handled error is retried on a positive answer, and any
     * other failure is shown before the method returns false.
     */
    private boolean deleteDalteTec(CardInfoTaskParams params) {
        DcmLog.enter("InitSettingCardTask", "deleteDalteTecTask");
        boolean deleted = false;
        try {
            this.dalteTecDeleteTask.setParameters(params);
            ProcessingResult processingResult = this.dalteTecDeleteTask.syncExecuteNonParams(Long.MAX_VALUE);
            DcmLog.exit("InitSettingCardTask", "deleteDalteTecTask");

            if (processingResult.isSuccess()) {
                deleted = true;
            } else if (processingResult.isHandled()) {
                this.interrupt(processingResult);
                if (this.isPositiveButton()) {
                    deleted = this.deleteDalteTec(params);
                }
            } else {
                this.interrupt(processingResult);
            }
        } catch (TimeoutException e) {
            DcmLog.e("InitSettingCardTask", e);
        }

        return deleted;
    }

    /**
     * Stage one. It walks every slot, builds a DepositParams for each one that is in use or being
     * recovered, and does the chip work for it. It returns deposit work with the main slot first,
     * plus any A38-deleted slots. It returns null when the run has to stop: a customisation
     * failure, a back press, a subscription failure or SSL error, or a chip failure.
     */
    private List depositOldAreaCards() {
        List result = null;
        DepositParams depositParams = null;
        DcmLog.enter("InitSettingCardTask", "depositOldAreaCards");

        VariousAppData.RecoveryInfo recoveryInfo;
        int first = 0;
        recoveryInfo = variousAppData.getRecoveryInfo(1);
        VariousAppData.RecoveryInfo secondRecoveryInfo = variousAppData.getRecoveryInfo(2);
        // A kind 11 recovery marker overrides the main slot. For example, if slot 1 is recovering
        // and its marker says it was not the main slot, first becomes 2. If only slot 2 is
        // recovering and it was the main slot, first becomes 2.
        if (recoveryInfo.isRecovery() && recoveryInfo.recoveryKind == 11) {
            if (recoveryInfo.isMainSlot) {
                first = 1;
            } else {
                first = 2;
            }
        } else if (secondRecoveryInfo.isRecovery() && secondRecoveryInfo.recoveryKind == 11) {
            if (secondRecoveryInfo.isMainSlot) {
                first = 2;
            } else {
                first = 1;
            }
        } else {
            first = this.mainSlot;
        }

        result = new ArrayList();
        boolean isMfiSupport = this.felicaCard.isMfiSupportArea();
        // Each value is used as a 1-based slot number, because the chip lists are read at slotNo -
        // 1.
        for (int slotNo : CardConstants.DefaultCodes.defaultCodes) {
            CardInfoCommon common;
            if (this.cardInfoCommonList != null) {
                common = (CardInfoCommon) this.cardInfoCommonList.get(slotNo - 1);
            } else {
                common = new CardInfoCommon();
            }
            CardInfoDetail detail;
            if (this.cardInfoDetailList != null) {
                detail = (CardInfoDetail) this.cardInfoDetailList.get(slotNo - 1);
            } else {
                detail = new CardInfoDetail();
            }

            recoveryInfo = this.variousAppData.getRecoveryInfo(slotNo);
            // Only recovery kind 11 counts. That is the kind processingOldAreaCard writes before
            // it touches the chip.
            boolean isRecovery = recoveryInfo.isRecovery() && recoveryInfo.recoveryKind == 11;
            DcmLog.d("InitSettingCardTask", String.format("depositOldAreaCards() first = %s, slotNo = %s, CommonList = %s, DetailList = %s, common = %s, detail = %s, recovery = %s, area = %s, isMfiSupport = %s", new Object[]{
                    first, slotNo, this.cardInfoCommonList, this.cardInfoDetailList, common, detail, recoveryInfo, this.areaStatus, isMfiSupport}));

            // A card that matches the current account gets a delete confirmation (1068). A
            // positive answer runs the delete through processingOldAreaCard, ignores its result,
            // and moves to the next slot. A negative answer falls through to normal handling.
            if (this.variousAppData.isSameAccount(common.mCid, common.mPno)) {
                Bundle bundle = new Bundle();
                bundle.putString("DELETE_CONFIRM_CARD_NAME", common.mCardName);
                this.interrupt(new BundleResult(1068, false, bundle));
                if (this.isPositiveButton()) {
                    depositParams = new DepositParams(ResultType.DELETE, common.mCid, common.mPno, "", detail.mCardData, slotNo);
                    String deleteCardName = common.mCardName;
                    boolean isMainSlot = first == slotNo;
                    this.processingOldAreaCard(depositParams, deleteCardName, isMainSlot, common.mUseFlg, common.mRemoteStatus);
                    continue;
                }
            }

            // Empty slots with no recovery marker are skipped, and so are cards already in an
            // MFI-supporting area unless a recovery is pending.
            if (!common.mUseFlg && !isRecovery) {
                DcmLog.d("InitSettingCardTask", "depositOldAreaCards() empty slot : " + slotNo);
            } else if (isMfiSupport && !isRecovery) {
                DcmLog.d("InitSettingCardTask", "depositOldAreaCards() already mfi issued card : " + common + ", " + detail);
            } else {
                boolean mainCard = first == slotNo;
                String cid;
                String pno;
                String cardName;
                int serviceKind;
                // A recovering slot takes its identity from the stored recovery info and not from
                // the chip, because the chip may no longer hold the card.
                if (!isRecovery) {
                    cid = common.mCid;
                    pno = common.mPno;
                    cardName = common.mCardName;
                    serviceKind = detail.mCardData;
                } else {
                    cid = recoveryInfo.cid;
                    pno = recoveryInfo.pno;
                    cardName = recoveryInfo.cardName;
                    serviceKind = recoveryInfo.serviceKind;
                }

                int authMode = 0;
                // DCMX codes authenticate in mode 2 and all other codes in mode 0. The result of
                // authentication is not checked here.
                if (this.cardTypeChecker.isDcmxCode(cid, pno)) {
                    authMode = 2;
                }

                this.authenticateWithRetry(authMode);
                DcmLog.d("InitSettingCardTask", "depositOldAreaCards() isDepositRecovery[false]  cid[" + cid + "] pno[" + pno + "] cardName[" + cardName + "] serviceKind[" + serviceKind + "]");

                DcmLog.d("InitSettingCardTask", "depositOldAreaCards() slot [" + slotNo + "] isMainSlot[" + (mainCard ? "true" : "false") + "]");

                // Service kind 3 is rewritten to 2 for DCMX codes before customisation data is
                // fetched and before the deposit parameters are built.
                if (this.cardTypeChecker.isDcmxCode(cid, pno) && serviceKind == 3) {

                    DcmLog.d("InitSettingCardTask", "depositOldAreaCards() serviceKind is GOLD -> change DCMX");

                    serviceKind = 2;
                }

                // The customisation version for the card is reset and the cached info cleared, so
                // the fetch below reloads the data for this card.
                this.customizeInfo.updateVersion(new CardTypeInfo(cid, pno, serviceKind), 0, false);
                this.customInfoTask.clearCustomInfo();

                // Without customisation data the run aborts. createRegisterTask needs the password
                // length from that data.
                if (!this.getCustomInfo(CardTypeRequest.createSingle(CardTypeRequest.RequestMode.BACKGROUND, 9,
                        new CardTypeEntry(new CardTypeInfo(cid, pno, serviceKind), common.mPublisher)))) {
                    DcmLog.d("InitSettingCardTask", "depositOldAreaCards() customizeFile get error. doInBackground() stopping task.");
                    DcmLog.exit("InitSettingCardTask", "depositOldAreaCards");
                    return null;
                }

                // Only these remote statuses get real deposit parameters. Every other status
                // becomes a DELETE order with an empty password, which processingOldAreaCard turns
                // into a card delete.
                if (common.mRemoteStatus == 0 || common.mRemoteStatus == 17
                        || common.mRemoteStatus == 13 || common.mRemoteStatus == 14) {
                    DcmLog.d("InitSettingCardTask", "depositOldAreaCards() RemoteStatus [" + common.mRemoteStatus + "].");
                    if (this.cardTypeChecker.isDcmxCode(cid, pno)) {
                        // DCMX/MINI
                        depositParams = this.createRegisterTaskWithOptions(cid, pno, serviceKind, cardName, false, slotNo, common.mPublisher);
                    } else {
                        // その他ブランド
                        depositParams = this.createRegisterTask(cid, pno, serviceKind, slotNo);
                    }
                } else {
                    DcmLog.d("InitSettingCardTask", "depositOldAreaCards() RemoteStatus [" + common.mRemoteStatus + "]." + " > no create depositParams.");
                    depositParams = new DepositParams(ResultType.DELETE, cid, pno, "", serviceKind, slotNo);
                }

                // BACK comes from the password prompt. inputPasswordSync has already set
                // backPressed, so executeTask's failure dialog carries TO_PRE_LOGIN.
                if (depositParams.getResultType() == ResultType.BACK) {
                    // 戻るキーを押下時
                    DcmLog.d("InitSettingCardTask", "Back key pressed.");
                    DcmLog.exit("InitSettingCardTask", "depositOldAreaCards");
                    return null;
                }

                if (depositParams.getResultType() == ResultType.FAILED || depositParams.getResultType() == ResultType.SSL_CERT_ERROR) {
                    DcmLog.d("InitSettingCardTask", "depositOldAreaCards() error.");
                    DcmLog.exit("InitSettingCardTask", "depositOldAreaCards");
                    return null;
                }

                // Chip work is done when the card is in use, or when a recovering card still needs
                // depositing. A recovering card whose order is DELETE or WITHDRAW only has its
                // marker cleared in the else branch.
                if (common.mUseFlg || depositParams.getResultType() == ResultType.DEPOSIT) {
                    // In an MFI-supporting area the chip step is skipped, but the deposit order is
                    // still collected below.
                    if (!isMfiSupport) {
                        if (!this.processingOldAreaCard(depositParams, cardName, mainCard, common.mUseFlg, common.mRemoteStatus)) {
                            DcmLog.d("InitSettingCardTask", "depositOldAreaCards() stopping task.");
                            DcmLog.exit("InitSettingCardTask", "depositOldAreaCards");
                            return null;
                        }
                    }

                    // The flag is consumed per slot. The slot is kept in the list as
                    // A38ERROR_CARD_DELETED so that depositCheck can clear its recovery info and
                    // drop it.
                    if (this.a38CardDeleted) {
                        this.a38CardDeleted = false;
                        depositParams.setResultType(ResultType.A38ERROR_CARD_DELETED);
                        result.add(depositParams);
                        DcmLog.d("InitSettingCardTask", "depositOldAreaCards() slot [" + slotNo + "] delete card > next slot.");
                    } else if (depositParams.getResultType() == ResultType.DEPOSIT) {
                        DcmLog.d("InitSettingCardTask", "depositOldAreaCards() add depositParamsList. isMainSlot : " + mainCard);
                        // The main slot goes to the front of the list so that it is issued first
                        // in the later stages.
                        if (mainCard) {
                            result.add(0, depositParams);
                        } else {
                            result.add(depositParams);
                        }
                    }
                } else {
                    // Reached for a slot that is not in use and whose order is not DEPOSIT, so its
                    // recovery marker is cleared without any chip work.
                    DcmLog.d("InitSettingCardTask", "depositOldAreaCards() clear RecoveryInfo. useFlg:" + common.mUseFlg + " ResultType[" + DepositParams.resultTypeOf(depositParams) + "].");
                    this.onRecoveryInfo(recoveryInfo);
                }
            }
        }

        DcmLog.d("InitSettingCardTask", "depositOldAreaCards() result = " + result);
        return result;
    }

    /**
     * Refreshes the card CID list inside the task. It returns the holder on success, retries a
     * handled error on a positive answer, and returns null otherwise.
     */
    private MfiCardInfoHolder getCardCidList() {
        DcmLog.enter("InitSettingCardTask", "getCardCidList");

        try {
            this.cardCidListTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
            ProcessingResult processingResult = (ProcessingResult) this.cardCidListTask.syncExecuteNonParams(Long.MAX_VALUE);
            if (processingResult.isSuccess()) {
                DcmLog.exit("InitSettingCardTask", "getCardCidList");
                return this.cardCidListTask.getCardInfoHolder();
            } else if (processingResult.isHandled()) {
                this.interrupt(processingResult);
                if (this.isPositiveButton()) {
                    DcmLog.exit("InitSettingCardTask", "getCardCidList");
                    return this.getCardCidList();
                }
            } else {
                this.interrupt(processingResult);
            }
        } catch (TimeoutException e) {
            DcmLog.e("InitSettingCardTask", e);
        }

        DcmLog.exit("InitSettingCardTask", "getCardCidList");
        return null;
    }

    /**
     * Loads DalteTec info for the given CID list. It returns null on any failure that is not
     * retried.
     */
    private List fetchDalteTecInfo(DefaultTaskParams params, List cardCidInfoList) {
        DcmLog.enter("InitSettingCardTask", "getDalteTecInfo");
        List dalteTecInfoList = null;
        ProcessingResult processingResult = null;

        try {
            this.dalteTecInfoTask.setParameter(params, cardCidInfoList);
            processingResult = this.dalteTecInfoTask.syncExecuteNonParams(Long.MAX_VALUE);
            if (processingResult.isSuccess()) {
                dalteTecInfoList = this.dalteTecInfoTask.getDalteTecInfoList();
            } else if (processingResult.isHandled()) {
                this.interrupt(processingResult);
                if (this.isPositiveButton()) {
                    DcmLog.exit("InitSettingCardTask", "getDalteTecInfo");
                    return this.fetchDalteTecInfo(params, cardCidInfoList);
                }
            } else {
                this.interrupt(processingResult);
            }
        } catch (TimeoutException e) {
            DcmLog.e("InitSettingCardTask", e);
        }

        DcmLog.exit("InitSettingCardTask", "getDalteTecInfo");
        return dalteTecInfoList;
    }

    /**
     * Runs the CID list fetch and then the info fetch. A null from either step gives null.
     */
    private List getDalteTecInfo() {
        MfiCardInfoHolder holder = null;
        DcmLog.enter("InitSettingCardTask", "getDalteTecInfo");
        holder = this.getCardCidList();
        if (holder == null) {
            DcmLog.e("InitSettingCardTask", "mfiCardInfoHolder is null.");
            return null;
        }
        DcmLog.exit("InitSettingCardTask", "getDalteTecInfo");
        return this.fetchDalteTecInfo(new DefaultTaskParams(), holder.getCardCidInfoList());
    }

    /**
     * Shows 1005 and waits. A positive answer returns true, and onFinish then reads the chip
     * again. Any other answer shows 1063 and returns false.
     */
    private boolean handleException() {
        boolean result = false;
        DcmLog.enter("InitSettingCardTask", "handleException");
        if (!this.stopAndCallback(new BundleResult(1005))) {
            this.stopAndCallback(new BundleResult(1063));
            DcmLog.exit("InitSettingCardTask", "handleException false");
        } else {
            DcmLog.exit("InitSettingCardTask", "handleException true");
            result = true;
        }
        return result;
    }

    /**
     * Prompts for a card password with prompt 1054. The DalteTec info passed along fills only the
     * card name, codes, service kind and publisher. A confirm answer returns the given result type
     * with the entered password.
     */
    private DepositParams inputPasswordSync(ResultType resultType, String issuerCode, String patternNumber, int serviceKind, String cardName, int slotNumber, String publisher) {
        DcmLog.enter("InitSettingCardTask", "inputPasswordSync");
        DalteTecInfo dalteTecInfo = new DalteTecInfo((String) null, (Status) null, (Position) null, (Task) null, cardName, issuerCode, patternNumber, serviceKind, publisher, (String) null, 0, 0, 0, true, (String) null, (String) null, false, (String) null);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CLOUD_CARD_INFO", dalteTecInfo);
        this.interrupt(new BundleResult(1054, bundle));
        // In this prompt the value 1 confirms. Any other value, including a missing key (which
        // reads as Integer.MIN_VALUE), is treated as back.
        int buttonType = this.resultBundle.getInt("BUTTON_TYPE", Integer.MIN_VALUE);
        DcmLog.d("InitSettingCardTask", "inputPasswordSync() button type : " + buttonType);
        if (buttonType != 1) {
            this.backPressed = true;
            DcmLog.exit("InitSettingCardTask", "inputPasswordSync");
            return new DepositParams(ResultType.BACK, slotNumber);
        } else {
            String password = this.resultBundle.getString("INPUT_PASSWORD", null);
            // A confirm with no password throws instead of prompting again.
            if (TextUtils.isEmpty(password)) {
                DcmLog.e("InitSettingCardTask", "invalid password");
                throw new ApplicationRuntimeException("invalid password.");
            } else {
                DcmLog.exit("InitSettingCardTask", "inputPasswordSync");
                return new DepositParams(resultType, issuerCode, patternNumber, password, serviceKind, slotNumber);
            }
        }
    }

    /**
     * Blocking prompt used throughout the task. It posts the result to the listener with a
     * receiver bound to a new HandlerThread and waits until the latch is counted down. When it
     * returns, resultBundle holds the reply unless the wait was interrupted.
     */
    private void interrupt(ProcessingResult processingResult) {
        DcmLog.enter("InitSettingCardTask", "interrupt");
        HandlerThread thread = new HandlerThread("INIT_SETTING_CARD_TASK_INTERRUPT_THREAD");
        thread.start();
        // The receiver runs on the new thread's looper and not on this blocked thread, so the
        // reply can be stored while this thread waits.
        ResultReceiver receiver = new ResultReceiver(new Handler(thread.getLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                InitSettingCardTask.setResultBundle(InitSettingCardTask.this, resultData);
            }
        };
        OperationResult operationResult = new OperationResult(processingResult, receiver);
        // With no listener, nothing is posted, but the latch below is still created and awaited.
        if (this.callback != null) {
            this.callback.notifyInterrupt(operationResult);
        }

        // Wait until the user's answer has been received.
        CountDownLatch latch = new CountDownLatch(1);
        // The latch is handed to the shared store. This thread blocks until whoever holds it
        // counts it down.
        this.variousAppData.setInitialSettingCountDownLatch(latch);

        try {
            latch.await();
        } catch (InterruptedException e) {
            // An interrupted wait clears the reply. A later isPositiveButton call then
            // dereferences null.
            this.resultBundle = null;
            DcmLog.e("InitSettingCardTask", e);
        }
        // quitSafely lets messages already queued, such as the reply, finish before the looper
        // stops.
        thread.quitSafely();
        DcmLog.exit("InitSettingCardTask", "interrupt");
    }

    /**
     * Positive means BUTTON_TYPE is 0. A missing key reads as Integer.MIN_VALUE, which counts as
     * not positive.
     */
    private boolean isPositiveButton() {
        return this.resultBundle.getInt("BUTTON_TYPE", Integer.MIN_VALUE) == 0;
    }

    /**
     * Codes 300 through 399 count as cloud errors. For example, 399 is one and 400 is not.
     */
    private boolean isCloudErrorCode(int code) {
        return code >= 300 && code < 400;
    }

    /**
     * Reads the flag from the reply to prompt 905. A missing key reads as false.
     */
    private boolean hasSslCertError() {
        return this.resultBundle.getBoolean("COOKIE_SSL_CERT_ERROR", false);
    }

    /**
     * Issues a DalteTec card with the given receipt parameters. A handled error is retried on a
     * positive answer, and any other failure is shown before the method returns false.
     */
    private boolean issueDalteTec(ReceiptTaskParams params) {
        boolean issued = false;
        DcmLog.enter("InitSettingCardTask", "issueDalteTec");

        try {
            this.issueDalteTecTask.setParameters(params);
            ProcessingResult processingResult = this.issueDalteTecTask.syncExecuteNonParams(Long.MAX_VALUE);
            DcmLog.exit("InitSettingCardTask", "issueDalteTec");

            if (processingResult.isSuccess()) {
                issued = true;
            } else if (processingResult.isHandled()) {
                this.interrupt(processingResult);
                if (this.isPositiveButton()) {
                    issued = this.issueDalteTec(params);
                }
            } else {
                this.interrupt(processingResult);
            }
        } catch (TimeoutException e) {
            DcmLog.e("InitSettingCardTask", e);
        }

        return issued;
    }

    /**
     * Runs the pre-issue step and returns its linkage data, which issueDalteTec needs next. It
     * returns null on a failure that is not retried.
     */
    private String issueDalteTecPre(IssueCardRequest request) {
        String linkageData = null;
        DcmLog.enter("InitSettingCardTask", "issueDalteTecPre");

        try {
            this.issueDalteTecPreTask.setParameters(request);
            ProcessingResult processingResult = this.issueDalteTecPreTask.syncExecuteNonParams(Long.MAX_VALUE);
            DcmLog.exit("InitSettingCardTask", "issueDalteTecPre");

            if (processingResult.isSuccess()) {
                linkageData = this.issueDalteTecPreTask.getLinkageData();
            } else if (processingResult.isHandled()) {
                this.interrupt(processingResult);
                if (this.isPositiveButton()) {
                    linkageData = this.issueDalteTecPre(request);
                }
            } else {
                this.interrupt(processingResult);
            }
        } catch (TimeoutException e) {
            DcmLog.e("InitSettingCardTask", e);
        }

        return linkageData;
    }

    /**
     * Only DcmAuthenticateException is caught. It is shown as an auth error, and a positive answer
     * retries by recursion. A negative answer returns quietly.
     */
    private void authenticateWithRetry(int mode) {
        try {
            this.authenticator.initialize(mode);
        } catch (DcmAuthenticateException e) {
            ProcessingResult errorResult = new AuthErrorResult(e.getCidErrorCode());
            this.interrupt(errorResult);
            if (this.isPositiveButton()) {
                this.authenticateWithRetry(mode);
            }
        } finally {
            // This runs after every attempt, including each nested retry. After one retry,
            // finalizeAuthentication has run twice.
            this.authenticator.finalizeAuthentication();
        }
    }

    /**
     * Does the chip-side work for one slot. It saves the slot data and writes a kind 11 recovery
     * marker, then deletes or posts the card according to areaStatus, and reloads the chip state
     * after any chip write. Returns true only when both the operation and the reload succeed.
     */
    private boolean processingOldAreaCard(DepositParams params, String cardName, boolean isMainSlot, boolean isUsefulCard, int remoteStatus) {
        DcmLog.enter("InitSettingCardTask", "processingOldAreaCard");
        DcmLog.d("InitSettingCardTask", String.format("processingOldAreaCard() [S] > params = %s, cardName = %s, isMainCard = %s, isUsefulCard = %s, remoteStatus = %s, area = %s", new Object[]{params, cardName, isMainSlot, isUsefulCard, remoteStatus, this.areaStatus}));
        boolean succeeded;
        boolean chipUpdated;
        boolean isDeleteCardForA38 = false;
        String issuerCode = params.getIssuerCode();
        String patternNumber = params.getPatternNumber();
        int serviceKind = params.getServiceKind();
        // Only the password field that matches the service kind is filled. For example, kind 2
        // sets only dcmxPassword, and kind 3 leaves all three null.
        String otherPassword = serviceKind == 0 ? params.getPassword() : null;
        String dcmxPassword = serviceKind == 2 ? params.getPassword() : null;
        String miniPassword = serviceKind == 1 ? params.getPassword() : null;
        int slotNumber = params.getSlotNumber();
        // The slot data is persisted before any chip work, so the store reflects this card even if
        // the work fails.
        VariousAppData.Slot slot = this.variousAppData.getSlot(slotNumber);
        slot.cardCid = issuerCode;
        slot.cardPno = patternNumber;
        slot.serviceKind = serviceKind;
        slot.cardName = cardName;
        this.variousAppData.saveSlot(slot);

        VariousAppData.RecoveryInfo recoveryInfo = this.variousAppData.getRecoveryInfo(slotNumber);
        // The stored A38 flag is read before the marker is overwritten. The posting path clears
        // it, and the delete and area paths keep it.
        isDeleteCardForA38 = recoveryInfo.isDeleteCardForA38;
        DcmLog.d("InitSettingCardTask", "recoveryInfo ->  isDeleteCardForA38 = " + (isDeleteCardForA38 ? "true" : "false"));
        recoveryInfo.cid = issuerCode;
        recoveryInfo.pno = patternNumber;
        recoveryInfo.serviceKind = serviceKind;
        // This marker is what the kind 11 checks in depositOldAreaCards look for. It is cleared
        // only after a successful delete here, or later by the withdraw stages.
        recoveryInfo.recoveryKind = 11;
        recoveryInfo.cardName = cardName;
        recoveryInfo.isMainSlot = isMainSlot;
        this.variousAppData.setRecoveryInfo(recoveryInfo);

        // With cards on the chip, a card that is not in use succeeds with no work. A card that is
        // in use is either posted or deleted.
        if (this.areaStatus == 1) {
            if (isUsefulCard) {
                ArrayList slots = new ArrayList();
                slots.add(slotNumber);
                PageResult deleteRequest = new PageResult(serviceKind, false, false, slots, -1, true);
                // The post path needs a DEPOSIT order and a remote status of 0, 17, 13 or 14. For
                // example, a DEPOSIT with status 5, or any DELETE, goes to the delete path.
                if (params.getResultType() != ResultType.DEPOSIT || remoteStatus != 0 && remoteStatus != 17 && remoteStatus != 13 && remoteStatus != 14) {
                    // Reaching the delete path with remote status 0 is allowed only for a DELETE
                    // order. A WITHDRAW with status 0 throws.
                    if (params.getResultType() != ResultType.DELETE && remoteStatus == 0) {
                        DcmLog.e("InitSettingCardTask", "invalid card status. status = " + remoteStatus);
                        throw new ApplicationRuntimeException("invalid card status. status = " + remoteStatus);
                    }

                    DcmLog.d("InitSettingCardTask", "processingOldAreaCard() > no call CardPostTask (after delete card)." + "  ResultType = " + params.getResultType() + " remoteStatus = " + remoteStatus);
                    succeeded = this.deleteCard(deleteRequest, remoteStatus);
                    DcmLog.d("InitSettingCardTask", "processingOldAreaCard() CardDeleteTask result = " + succeeded);
                    if (succeeded) {
                        this.onRecoveryInfo(recoveryInfo);
                    }
                } else {
                    // With one card on the device the priority is 0. Otherwise it names the other
                    // slot: slot 1 gives 2, and any other slot gives 1.
                    int prioritySlot;
                    if (this.variousAppData.getCardNum() == 1) {
                        prioritySlot = 0;
                    } else if (slotNumber == 1) {
                        prioritySlot = 2;
                    } else {
                        prioritySlot = 1;
                    }

                    DcmLog.d("InitSettingCardTask", "processingOldAreaCardpriority slot: " + prioritySlot);
                    FelicaCommandRequest postRequest = new FelicaCommandRequest(serviceKind, issuerCode, patternNumber, otherPassword, dcmxPassword, miniPassword, slotNumber, issuerCode, prioritySlot, true);

                    // This set request is used only if cardPost needs to rewrite the card after an
                    // access-code prompt. Its access code comes from the recovery info just saved.
                    ContentItem setRequest = new ContentItem(serviceKind, "09", issuerCode, patternNumber, slotNumber, this.variousAppData.getRecoveryInfo(slotNumber).accesscode, otherPassword, miniPassword, dcmxPassword, prioritySlot, (String) null, false, true);

                    succeeded = this.cardPost(postRequest, setRequest, deleteRequest, remoteStatus);
                    DcmLog.d("InitSettingCardTask", "processingOldAreaCard() CardPostTask result = " + succeeded);
                    // On the post path, A38 deletion is reported only through cardPost's own
                    // assignments to a38CardDeleted.
                    isDeleteCardForA38 = false;
                }

                // The chip state is reloaded after the write, so later slots see the new area
                // status and card lists.
                chipUpdated = this.onFinish();
            } else {
                succeeded = true;
                chipUpdated = true;
            }
        } else if (this.areaStatus != 3 && this.areaStatus != 2) {
            if (this.areaStatus != 0) {
                DcmLog.e("InitSettingCardTask", "invalid area status : " + this.areaStatus);
                throw new ApplicationRuntimeException("invalid area status : " + this.areaStatus);
            }

            DcmLog.d("InitSettingCardTask", "processingOldAreaCard() > area deleted." + "  mAreaStatus = " + this.areaStatus);
            succeeded = true;
            chipUpdated = true;
        } else {
            // For area statuses 2 and 3 the area for this service kind is deleted, and the chip
            // state is then reloaded.
            DcmLog.d("InitSettingCardTask", "processingOldAreaCard() > area status error (after area delete)." + "  mAreaStatus = " + this.areaStatus);
            succeeded = this.deleteArea(new IntValue(serviceKind));
            DcmLog.d("InitSettingCardTask", "processingOldAreaCard() AreaDeleteTask result = " + succeeded);
            chipUpdated = this.onFinish();
        }

        // A slot whose stored A38 flag survived a successful delete or area step sets the task
        // flag, which depositOldAreaCards reads.
        if (succeeded && isDeleteCardForA38) {
            DcmLog.d("InitSettingCardTask", "A38 mIsDeleteCard = true");
            this.a38CardDeleted = true;
        }
        DcmLog.d("InitSettingCardTask", "processingOldAreaCard() result : " + succeeded);
        DcmLog.exit("InitSettingCardTask", "processingOldAreaCard");
        // A failed chip reload fails the slot even when the card operation succeeded.
        return succeeded && chipUpdated;
    }

    /**
     * A blocking prompt like interrupt, but here the latch is stored before the listener is
     * notified. Without a listener it returns false at once. Returns whether the reply's
     * BUTTON_TYPE is 0.
     */
    private boolean stopAndCallback(ProcessingResult processingResult) {
        boolean isPositive = false;
        DcmLog.enter("InitSettingCardTask", "stopAndCallback processingResult = " + processingResult.getCode());
        if (this.callback != null) {
            // Nothing is waited on when there is no listener, so the reply check below runs only
            // when a prompt was actually posted.
            CountDownLatch latch = new CountDownLatch(1);
            this.variousAppData.setInitialSettingCountDownLatch(latch);

            HandlerThread thread = new HandlerThread("tmpWaitThread");
            thread.start();
            ResultReceiver receiver = new ResultReceiver(new Handler(thread.getLooper())) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                    InitSettingCardTask.setResultBundle(InitSettingCardTask.this, resultData);
                }
            };
            this.callback.notifyInterrupt(new OperationResult(processingResult, receiver));

            try {
                DcmLog.d("InitSettingCardTask", "stopAndCallback latch.await()");
                latch.await();
            } catch (InterruptedException e) {
                DcmLog.e("InitSettingCardTask", "stopAndCallback Exception " + e);
            }
            thread.quitSafely();

            DcmLog.d("InitSettingCardTask", "stopAndCallback ");
            if (this.resultBundle.getInt("BUTTON_TYPE", Integer.MIN_VALUE) == 0) {
                isPositive = true;
            }
        }

        DcmLog.exit("InitSettingCardTask", "stopAndCallback isPositive = " + isPositive);
        return isPositive;
    }

    /**
     * Pulls a DalteTec card and returns the linkage data that the following issue step needs. A
     * handled error is retried on a positive answer, and any other failure gives null.
     */
    private String withdrawDalteTec(CardPullRequest request) {
        DcmLog.enter("InitSettingCardTask", "withdrawDalteTec");

        try {
            this.withdrawDalteTecTask.setParameters(request);
            ProcessingResult processingResult = (ProcessingResult) this.withdrawDalteTecTask.syncExecuteNonParams(Long.MAX_VALUE);
            DcmLog.exit("InitSettingCardTask", "withdrawDalteTec");

            if (processingResult.isSuccess()) {
                return this.withdrawDalteTecTask.getLinkageData3();
            } else if (processingResult.isHandled()) {
                this.interrupt(processingResult);
                if (this.isPositiveButton()) {
                    return this.withdrawDalteTec(request);
                }
            } else {
                this.interrupt(processingResult);
            }
        } catch (TimeoutException e) {
            DcmLog.e("InitSettingCardTask", e);
        }

        DcmLog.exit("InitSettingCardTask", "withdrawDalteTec");
        return null;
    }

    /**
     * Posts a card to the chip. A clean success returns true. Errors branch on the result code,
     * then on the action's priority and its name string. Many branches end in a card delete, a
     * setCard and re-post, or a silent back press. Deletes reached from reset or subscription
     * dialogs are also written into a38CardDeleted.
     */
    protected boolean cardPost(FelicaCommandRequest postRequest, ContentItem setRequest, PageResult deleteRequest, int remoteStatus) {
        boolean succeeded = false;
        DcmLog.enter("InitSettingCardTask", "cardPost");
        DcmLog.d("InitSettingCardTask", "remote status = " + remoteStatus);

        try {
            ProcessingResult processingResult = this.cardPostTask.syncExecute(Long.MAX_VALUE, new FelicaCommandRequest[]{postRequest});
            DcmLog.d("InitSettingCardTask", "result code = " + processingResult.getCode());

            NamedValue action = processingResult.getAction();
            // A success that carries an action is not a success here. It falls through to the
            // action handling below.
            if (processingResult.isSuccess() && action == null) {
                succeeded = true;
            } else if (processingResult.isHandled()) {
                this.interrupt(processingResult);
                if (this.isPositiveButton()) {
                    DcmLog.exit("InitSettingCardTask", "cardPost");
                    return this.cardPost(postRequest, setRequest, deleteRequest, remoteStatus);
                }
            } else {
                int onlineResult;
                // Code 1102 is handled like code 1301 in deleteCard. With remote status 0 the
                // online result is mapped and retried only on 510 and a positive answer. Otherwise
                // the result maps to 1013, 1014 or 1015, and any other value shows nothing.
                if (processingResult.getCode() == 1102) {
                    if (processingResult instanceof FaverOnlineResult) {
                        onlineResult = ((FaverOnlineResult) processingResult).getOnlineResult();
                        DcmLog.d("InitSettingCardTask", "online = " + onlineResult);
                        if (remoteStatus == 0) {
                            ProcessingResult errorResult = OnetimeUrlResult.handleError(onlineResult);
                            this.interrupt(errorResult);
                            if (errorResult.getCode() == 510 && this.isPositiveButton()) {
                                DcmLog.exit("InitSettingCardTask", "cardPost");
                                return this.cardPost(postRequest, setRequest, deleteRequest, remoteStatus);
                            }
                        } else {
                            if (onlineResult == 9101) {
                                this.interrupt(new BundleResult(1013));
                            } else if (onlineResult == 9201) {
                                this.interrupt(new BundleResult(1014));
                            } else if (onlineResult == 9401) {
                                this.interrupt(new BundleResult(1015));
                            }
                        }
                    }
                } else {
                    // With no action attached the raw result is shown once, and the method returns
                    // false.
                    if (action == null) {
                        this.interrupt(processingResult);
                    } else {
                        DcmLog.d("InitSettingCardTask", "interface id = " + action.getPriority());
                        DcmLog.d("InitSettingCardTask", "error code = " + action.getName());
                        // The card name from the customisation data is shown in the reset and
                        // subscription dialogs below.
                        String cardName = this.customizeInfo.getFormattedString(postRequest.getIssuerCode(), postRequest.getPatternNumber(), InterfaceIds.CARD_NAME);
                        Bundle bundle;
                        // A card reset request. Name 50312 offers a re-entry of credentials and,
                        // if that is declined, a delete through dialog 1008. Any other name offers
                        // a delete through dialog 1009.
                        if (action.getPriority() == InterfaceIds.CARD_RESET) {
                            bundle = new Bundle();
                            bundle.putString("RESET_CONFIRM_CARD_NAME", cardName);
                            // A positive answer on 1007 opens the access-code prompt 1055. A
                            // negative answer moves on to the delete offer 1008.
                            if ("50312".equals(action.getName())) {
                                this.interrupt(new BundleResult(1007, bundle));
                                if (this.isPositiveButton()) {
                                    Bundle accessCodeBundle = new Bundle();
                                    accessCodeBundle.putString("ISSUER_CODE", postRequest.getIssuerCode());
                                    accessCodeBundle.putString("PATTERN_NUMBER", postRequest.getPatternNumber());
                                    accessCodeBundle.putString("CID", postRequest.getCid());
                                    accessCodeBundle.putString("PUBLISH_APP_TYPE", "00");
                                    this.interrupt(new BundleResult(1055, accessCodeBundle));
                                    int buttonType = this.resultBundle.getInt("BUTTON_TYPE", Integer.MIN_VALUE);
                                    DcmLog.d("InitSettingCardTask", "cardPost() button type : " + buttonType);
                                    // In the access-code prompt the value 1 confirms. Both the
                                    // access code and the password must be non-empty, or the
                                    // method throws.
                                    if (buttonType == 1) {
                                        String accessCode = this.resultBundle.getString("INPUT_ACCESS_CODE", null);
                                        if (TextUtils.isEmpty(accessCode)) {
                                            DcmLog.e("InitSettingCardTask", "invalid access code");
                                            throw new ApplicationRuntimeException("invalid access code.");
                                        }

                                        String password = this.resultBundle.getString("INPUT_PASSWORD", null);
                                        if (TextUtils.isEmpty(password)) {
                                            DcmLog.e("InitSettingCardTask", "invalid password");
                                            throw new ApplicationRuntimeException("invalid password.");
                                        }

                                        // The entered values are written into the set request. A
                                        // successful setCard then re-posts the same post request.
                                        // A failed setCard returns false.
                                        setRequest.setLabel(accessCode);
                                        setRequest.setDetail(password);
                                        if (this.setCard(setRequest, remoteStatus)) {
                                            return this.cardPost(postRequest, setRequest, deleteRequest, remoteStatus);
                                        }
                                        DcmLog.exit("InitSettingCardTask", "cardPost");
                                        return false;
                                    }

                                    // Declining the access-code prompt ends cardPost with false
                                    // and marks the run as backed out.
                                    this.backPressed = true;
                                    DcmLog.d("InitSettingCardTask", "press back key on Z30-12.");
                                } else {
                                    // This is reached when 1007 is declined. A positive answer on
                                    // 1008 deletes the card.
                                    this.interrupt(new BundleResult(1008, bundle));
                                    if (this.isPositiveButton()) {
                                        DcmLog.exit("InitSettingCardTask", "cardPost");
                                        // The delete result is both stored in a38CardDeleted and
                                        // returned, so a successful delete here marks the slot for
                                        // depositCheck to drop.
                                        return this.a38CardDeleted = this.deleteCard(deleteRequest, remoteStatus);
                                    }
                                }
                            } else {
                                // Every other reset name offers the delete through dialog 1009,
                                // with the same A38 marking.
                                this.interrupt(new BundleResult(1009, bundle));
                                if (this.isPositiveButton()) {
                                    DcmLog.exit("InitSettingCardTask", "cardPost");
                                    return this.a38CardDeleted = this.deleteCard(deleteRequest, remoteStatus);
                                }
                            }
                        } else if (action.getPriority() == InterfaceIds.SUBSCRIPTION) {
                            if ("50212".equals(action.getName())) {
                                DcmLog.exit("InitSettingCardTask", "cardPost");
                                return this.cardPost(postRequest, setRequest, deleteRequest, remoteStatus);
                            } else if ("51093".equals(action.getName())) {
                                if (remoteStatus == 17) {
                                    DcmLog.exit("InitSettingCardTask", "cardPost");
                                    return this.deleteCard(deleteRequest, remoteStatus);
                                } else {
                                    this.interrupt(processingResult);
                                }
                            } else if ("50393".equals(action.getName())) {
                                bundle = new Bundle();
                                switch (postRequest.getServiceKind()) {
                                case 1:
                                    bundle.putString("RESET_CONFIRM_CARD_NAME", cardName);
                                    this.interrupt(new BundleResult(1012, bundle));
                                    if (this.isPositiveButton()) {
                                        DcmLog.exit("InitSettingCardTask", "cardPost");
                                        return this.a38CardDeleted = this.deleteCard(deleteRequest, remoteStatus);
                                    }
                                    break;
                                case 2:
                                case 3:
                                    bundle.putString("RESET_CONFIRM_CARD_NAME", cardName);
                                    this.interrupt(new BundleResult(1011, bundle));
                                    if (this.isPositiveButton()) {
                                        DcmLog.exit("InitSettingCardTask", "cardPost");
                                        return this.a38CardDeleted = this.deleteCard(deleteRequest, remoteStatus);
                                    }
                                    break;
                                default:
                                    DcmLog.e("InitSettingCardTask", "cardPost invalid service kind.");

                                    throw new ApplicationRuntimeException("invalid service kind.");
                                }
                            } else {
                                this.interrupt(processingResult);
                            }
                        } else if (action.getPriority() == InterfaceIds.CLOUD_UNREGISTER) {
                            if ("5071C".equals(action.getName())) {
                                DcmLog.exit("InitSettingCardTask", "cardPost");
                                return this.deleteCard(deleteRequest, remoteStatus);
                            } else if (this.isCloudErrorCode(processingResult.getCode())) {
                                this.interrupt(processingResult);
                            } else {
                                this.interrupt(new BundleResult(1016));
                            }
                        } else if (action.getPriority() == InterfaceIds.PROXY && processingResult instanceof ProxyResult) {
                            if (!this.isCloudErrorCode(processingResult.getCode())) {
                                this.backPressed = true;
                            } else {
                                this.interrupt(processingResult);
                            }
                        }
                    }
                }
            }
        } catch (TimeoutException e) {
            DcmLog.e("InitSettingCardTask", "cardPost");
        }

        DcmLog.exit("InitSettingCardTask", "cardPost");
        return succeeded;
    }

    /**
     * If the MFI-area setting for index 2 has the over-limit delete selected, slot 2's recovery
     * info is cleared along with the current slot's.
     */
    protected void clearOverLimitRecoveryInfo() {
        DcmLog.enter("InitSettingCardTask", "clearRecoveryInfoIfOverLimitDeleteSelected");
        if (this.variousAppData.getInitSettingForMfiArea(2).overLimitDeleteSelected) {
            this.onRecoveryInfo(this.variousAppData.getRecoveryInfo(2));
            DcmLog.d("InitSettingCardTask", "clearRecoveryInfoIfOverLimitDeleteSelected() clear recoveryInfo");
        }

        DcmLog.exit("InitSettingCardTask", "clearRecoveryInfoIfOverLimitDeleteSelected");
    }

    /**
     * Removes the A38ERROR_CARD_DELETED entries from the given list in place and clears their
     * recovery info. It returns the same list, or null if nothing is left.
     */
    protected List depositCheck(List depositParamsList) {
        List result = null;
        DcmLog.enter("InitSettingCardTask", "depositCheck");
        Iterator iterator = depositParamsList.iterator();

        while (iterator.hasNext()) {
            DepositParams params = (DepositParams) iterator.next();
            if (params.getResultType() == ResultType.A38ERROR_CARD_DELETED) {
                DcmLog.d("InitSettingCardTask", "depositCheck() found ResultType.A38ERROR_CARD_DELETED > recovery clear slot = " + params.getSlotNumber());
                this.onRecoveryInfo(this.variousAppData.getRecoveryInfo(params.getSlotNumber()));
                iterator.remove();
            }
        }

        // An empty list gives null. executeTask treats that as a finished run with only deletions,
        // and returns true.
        if (depositParamsList.size() != 0) {
            DcmLog.d("InitSettingCardTask", "depositCheck() > return list not null. size = " + depositParamsList.size());
            result = depositParamsList;
        }
        DcmLog.exit("InitSettingCardTask", "depositCheck");
        return result;
    }

    /**
     * Entry point of the background work. It loads the chip state from the first argument and runs
     * the four stages. Each failing stage shows its own dialog (1002, 1003 or 1004) and returns
     * false. Returns true when all stages pass or nothing is left to deposit.
     */
    protected Boolean executeTask(TaskResult... args) {
        DcmLog.enter("InitSettingCardTask", "doInBackground");

        this.taskParams = args[0];
        this.areaStatus = this.taskParams.getAreaStatus();
        this.mainSlot = this.taskParams.getMainSlot();
        this.cardInfoCommonList = this.taskParams.getCardInfoCommonList();
        this.cardInfoDetailList = this.taskParams.getCardInfoDetailList();

        // A null list means stage one stopped early. A back press is passed on through the
        // TO_PRE_LOGIN flag on dialog 1002.
        List depositParamsList = this.depositOldAreaCards();
        if (depositParamsList == null) {
            DcmLog.e("InitSettingCardTask", "depositOldAreaCards() failed.");
            BundleResult failedResult = new BundleResult(1002);
            if (this.backPressed) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("TO_PRE_LOGIN", true);
                failedResult.setBundle(bundle);
            }
            this.interrupt(failedResult);
            DcmLog.exit("InitSettingCardTask", "doInBackground");
            return false;
        }

        // The same list object, stripped of deleted slots, is passed to the remaining stages.
        List checkedList = this.depositCheck(depositParamsList);
        if (checkedList == null) {
            DcmLog.d("InitSettingCardTask", "depositCheck() == null > card delete.");
            DcmLog.exit("InitSettingCardTask", "doInBackground");
            return true;
        }

        // A recovered MFI card may be removed from checkedList here, so the withdraw stage below
        // does not issue it again.
        if (!this.recoveryNewAreaCardsIfNecessary(checkedList)) {
            DcmLog.e("InitSettingCardTask", "recoveryNewAreaCardsIfNecessary() failed.");
            ProcessingResult recoveryFailedResult = new BundleResult(1003);
            this.interrupt(recoveryFailedResult);
            DcmLog.exit("InitSettingCardTask", "doInBackground");
            return false;
        }

        if (!this.withdrawNewAreaCards(checkedList)) {
            DcmLog.e("InitSettingCardTask", "withdrawNewAreaCards() failed.");
            BundleResult withdrawFailedResult = new BundleResult(1004);
            this.interrupt(withdrawFailedResult);
            DcmLog.exit("InitSettingCardTask", "doInBackground");
            return false;
        }
        DcmLog.exit("InitSettingCardTask", "doInBackground");
        return true;
    }

    /**
     * Downloads customisation data synchronously. It returns true for any result code not listed
     * in the switch. An update confirmation retries on a positive answer. A notify-format error
     * shows 1001. Format and connection errors fail silently.
     */
    protected boolean getCustomInfo(CardTypeRequest request) {
        DcmLog.enter("InitSettingCardTask", "getCustomInfo");

        try {
            DownloadResult downloadResult = this.customInfoTask.syncExecute(Long.MAX_VALUE, new CardTypeRequest[]{request});

            switch (downloadResult.getCode()) {
            case REQUEST_CONFIRM_UPDATE:
                this.interrupt(new BundleResult(1053));
                DcmLog.exit("InitSettingCardTask", "getCustomInfo");
                if (this.isPositiveButton()) {
                    return this.getCustomInfo(request);
                }
                return false;
            case ERROR_FORMAT_FOR_NOTIFY:
                this.interrupt(new BundleResult(1001));
                DcmLog.exit("InitSettingCardTask", "getCustomInfo");
                return false;
            case ERROR_FORMAT:
            case ERROR_CONNECTION:
                DcmLog.exit("InitSettingCardTask", "getCustomInfo");
                return false;
            // A result error is shown only when it carries error info. It is retried only if that
            // info is marked handled and the answer is positive. Every other path here returns
            // false.
            case RESULT_ERROR: {
                ProcessingResult errorInfo = downloadResult.getErrorInfo();
                if (errorInfo != null) {
                    this.interrupt(errorInfo);
                    DcmLog.exit("InitSettingCardTask", "getCustomInfo");
                    if (errorInfo.isHandled()) {
                        DcmLog.exit("InitSettingCardTask", "getCustomInfo");
                        if (this.isPositiveButton()) {
                            return this.getCustomInfo(request);
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            default:
                break;
            }
            DcmLog.exit("InitSettingCardTask", "getCustomInfo");
            return true;
        } catch (TimeoutException e) {
            DcmLog.e("InitSettingCardTask", e);
            return false;
        }
    }

    protected void onTaskCancelled(Boolean result) {
    }

    /**
     * Reports the result to the listener, if one is set, and then clears the per-run flags
     * backPressed and a38CardDeleted.
     */
    protected void onTaskFinished(Boolean result) {
        DcmLog.enter("InitSettingCardTask", "onPostExecute");
        if (this.callback != null) {
            this.callback.onComplete(result);
        }

        this.a38CardDeleted = false;
        this.backPressed = false;
        DcmLog.exit("InitSettingCardTask", "onPostExecute");
    }

    protected void onTaskProgress(Integer... values) {
    }

    /**
     * Resets the given recovery info and saves it back, which removes the slot's kind 11 marker.
     */
    protected void onRecoveryInfo(VariousAppData.RecoveryInfo recoveryInfo) {
        DcmLog.enter("InitSettingCardTask", "clearRecoveryInfo");
        recoveryInfo.reset();
        this.variousAppData.setRecoveryInfo(recoveryInfo);
        DcmLog.d("InitSettingCardTask", "clearRecoveryInfo() clear recoveryInfo");
        DcmLog.exit("InitSettingCardTask", "clearRecoveryInfo");
    }

    /**
     * Delegates to executeTask, which subclasses can override.
     */
    @Override
    protected Boolean doInBackground(TaskResult... params) {
        return executeTask(params);
    }

    // Derives the card password from the task's IDm and the issuer code.
    protected DepositParams createRegisterTask(String issuerCode, String patternNumber, int serviceKind, int slotNumber) {
        // The password length comes from the customisation data. The IDm, read as hexadecimal, is
        // added to the decimal issuer code. Each ASCII character of the resulting hex string is
        // shifted and folded. Neighbours are XORed, and the last value wraps to the first.
        DcmLog.enter("InitSettingCardTask", "createOtherDepositParams");

        // Without a password length the order is FAILED, which makes depositOldAreaCards abort.
        CharSequence passwordLengthText = this.customizeInfo.getText(issuerCode, patternNumber, ResourceIds.PASSWORD_LENGTH);
        if (passwordLengthText == null) {
            DcmLog.e("InitSettingCardTask", "createOtherDepositParams() password length load failed.");
            DcmLog.exit("InitSettingCardTask", "createOtherDepositParams");
            return new DepositParams(ResultType.FAILED, slotNumber);
        }

        int passwordLength = Integer.parseInt(passwordLengthText.toString());
        // Example: an IDm of "0A" and an issuer code of "6" give 10 + 6 = 16, which is "10" in
        // hex, with ASCII bytes 49 and 48.
        String hex = Long.toHexString(Long.decode("0x" + this.taskParams.getIdm()) + Integer.parseInt(issuerCode));
        List<Integer> shiftedValues = new ArrayList<>();
        byte[] bytes = hex.getBytes(StandardCharsets.US_ASCII);
        for (byte value : bytes) {
            // An odd byte is halved and 128 is added, and an even byte is only halved. So 49
            // becomes 24 + 128 = 152, and 48 becomes 24.
            shiftedValues.add(value % 2 == 1 ? (value >> 1) + 128 : value >> 1);
        }

        List<Integer> mixedValues = new ArrayList<>();
        // Each value is XORed with the next, and the last value is XORed with the first. For [152,
        // 24] both steps give 152 ^ 24 = 128, so the result is [128, 128].
        for (int index = 1; index <= shiftedValues.size(); index++) {
            if (index == shiftedValues.size()) {
                mixedValues.add(shiftedValues.get(0) ^ shiftedValues.get(index - 1));
            } else {
                mixedValues.add(shiftedValues.get(index - 1) ^ shiftedValues.get(index));
            }
        }

        String password = "";
        // The first digits are each mixed value mod 10. Positions past the end of the list take
        // the tens digit of the value at index minus the list size. With length 3 and [128, 128]
        // this gives "8", "8", and then 128 % 100 / 10 = 2, so the password is "882".
        for (int index = 0; index < passwordLength; index++) {
            if (index < mixedValues.size()) {
                password = password + Integer.toString(mixedValues.get(index) % 10);
            } else {
                password = password + Integer.toString(mixedValues.get(index - mixedValues.size()) % 100 / 10);
            }
        }

        return new DepositParams(ResultType.DEPOSIT, issuerCode, patternNumber, password, serviceKind, slotNumber);
    }

    /**
     * Stage three. It finishes an MFI recovery that is in progress. It finds the DalteTec card
     * that matches the recovery info and deletes it if it is not active and placed. It then clears
     * the recovery markers and removes the matching order from the list. Returns false only when a
     * fetch or the delete fails.
     */
    protected boolean recoveryNewAreaCardsIfNecessary(List depositParamsList) {
        DcmLog.enter("InitSettingCardTask", "recoveryNewAreaCardsIfNecessary");
        VariousAppData.MfiRecoveryInfo mfiRecoveryInfo = this.variousAppData.getMfiRecoveryInfo();
        // Without a recovery in progress the list is left as it is.
        if (!mfiRecoveryInfo.isRecovering()) {
            DcmLog.d("InitSettingCardTask", "recoveryNewAreaCardsIfNecessary() not needs.");
            DcmLog.exit("InitSettingCardTask", "recoveryNewAreaCardsIfNecessary");
            return true;
        }

        List dalteTecInfoList = this.getDalteTecInfo();
        if (dalteTecInfoList == null) {
            DcmLog.d("InitSettingCardTask", "getDalteTecInfoDetail() failed.");
            DcmLog.exit("InitSettingCardTask", "recoveryNewAreaCardsIfNecessary");
            return false;
        }

        DalteTecInfo targetCard = null;
        for (DalteTecInfo dalteTecInfo : (List<DalteTecInfo>) dalteTecInfoList) {
            // The issuer code field has to be exactly nine digits, because matches() needs the
            // whole string. It is split into five digits and four. For example, "123456789" gives
            // "12345" and "6789".
            Matcher matcher = Pattern.compile("^([0-9]{5})([0-9]{4})").matcher(dalteTecInfo.getIssuerCode());
            if (!matcher.matches() || matcher.groupCount() != 2) {
                DcmLog.e("InitSettingCardTask", "invalid matcher : " + matcher);
                continue;
            }
            String issuerCode = matcher.group(1);
            String patternNumber = matcher.group(2);
            if (issuerCode.equals(mfiRecoveryInfo.issuerCode) && patternNumber.equals(mfiRecoveryInfo.patternNumber)) {
                targetCard = dalteTecInfo;
                break;
            }

            DcmLog.d("InitSettingCardTask", "recoveryNewAreaCardsIfNecessary() not target. issuerCode = " + issuerCode + ", patternNumber = " + patternNumber + ", recoveryInfo = " + mfiRecoveryInfo);
        }

        // If no DalteTec card matches the recovery, there is nothing to finish and the list is
        // left as it is.
        if (targetCard == null) {
            DcmLog.d("InitSettingCardTask", "recoveryNewAreaCardsIfNecessary() recoveryInfoPair is null.");
            DcmLog.exit("InitSettingCardTask", "recoveryNewAreaCardsIfNecessary");
            return true;
        }

        DepositParams targetParams = null;
        for (DepositParams params : (List<DepositParams>) depositParamsList) {
            if (mfiRecoveryInfo.issuerCode.equals(params.getIssuerCode()) && mfiRecoveryInfo.patternNumber.equals(params.getPatternNumber())) {
                targetParams = params;
                break;
            }
        }

        // A recovery with no matching deposit order is treated as a broken state and throws.
        if (targetParams == null) {
            DcmLog.e("InitSettingCardTask", "not found recovery deposit params.");
            throw new ApplicationRuntimeException("recoveryNewAreaCardsIfNecessary() not found recovery deposit params.");
        }

        // A card counts as issued only when it is ACTIVE and in the FOREGROUND or BACKGROUND
        // position. Any other card is deleted, the list is reloaded, and notice 1056 is shown.
        boolean isActive = targetCard.getStatus() == Status.ACTIVE;
        boolean isPlaced = targetCard.getPosition() == Position.FOREGROUND || targetCard.getPosition() == Position.BACKGROUND;

        if (!isActive || !isPlaced) {
            DcmLog.d("InitSettingCardTask", "recoveryNewAreaCardsIfNecessary() issue card failed. start delete card.");
            if (!this.deleteDalteTec(new CardInfoTaskParams(targetCard.getCid()))) {
                DcmLog.e("InitSettingCardTask", "recoveryNewAreaCardsIfNecessary() card delete failed.");
                DcmLog.exit("InitSettingCardTask", "recoveryNewAreaCardsIfNecessary");
                return false;
            }

            if (this.getDalteTecInfo() == null) {
                DcmLog.d("InitSettingCardTask", "getDalteTecInfoDetail() failed.");
                DcmLog.exit("InitSettingCardTask", "recoveryNewAreaCardsIfNecessary");
                return false;
            }

            BundleResult retryResult = new BundleResult(1056);
            this.interrupt(retryResult);
        }

        DcmLog.d("InitSettingCardTask", "mfiRecoveryInfo = " + mfiRecoveryInfo);
        // The order is removed in both cases, so an issued card is not issued again and a deleted
        // card is not re-issued by this run.
        this.onRecoveryInfo(this.variousAppData.getRecoveryInfo(targetParams.getSlotNumber()));
        this.clearOverLimitRecoveryInfo();
        VariousAppData.MfiRecoveryInfo latestRecoveryInfo = this.variousAppData.getMfiRecoveryInfo();
        latestRecoveryInfo.clear();
        this.variousAppData.setMfiRecoveryInfo(latestRecoveryInfo);
        depositParamsList.remove(targetParams);
        DcmLog.exit("InitSettingCardTask", "recoveryNewAreaCardsIfNecessary");
        return true;
    }

    /**
     * Issues a card with a non-DCMX code. It runs the pre-issue step to get linkage data, issues
     * with the password and the slot's stored access code, and reloads the DalteTec list and
     * customisation data for every card. Returns false if any step fails.
     */
    protected boolean onTaskResult(DepositParams params) {
        boolean succeeded = false;
        DcmLog.enter("InitSettingCardTask", "withdrawOtherCard");
        VariousAppData.RecoveryInfo recoveryInfo = this.variousAppData.getRecoveryInfo(params.getSlotNumber());
        String accessCode = recoveryInfo.accesscode;
        DcmLog.d("InitSettingCardTask", "withdrawOtherCard() accessCode = " + (accessCode == null ? "null" : "****"));

        DcmLog.d("InitSettingCardTask", "withdrawOtherCard() start issue card. depositParams = " + params);
        // The access code comes from the slot's recovery info and is logged only as masked or
        // null.
        String linkageData = this.issueDalteTecPre(new IssueCardRequest(params.getServiceKind(), params.getIssuerCode(), params.getPatternNumber(), params.getPassword(), accessCode, false));
        if (linkageData == null) {
            DcmLog.d("InitSettingCardTask", "issue cloud card pre task is failure.");
            DcmLog.exit("InitSettingCardTask", "withdrawOtherCard");
            return succeeded;
        } else {
            if (this.issueDalteTec(new ReceiptTaskParams(params.getServiceKind(), params.getIssuerCode(), params.getPatternNumber(), params.getPassword(), accessCode, false, linkageData))) {
                List dalteTecInfoList = this.getDalteTecInfo();
                if (dalteTecInfoList == null) {
                    DcmLog.d("InitSettingCardTask", "get cloud card info task is failure.");
                    DcmLog.exit("InitSettingCardTask", "withdrawOtherCard");
                    return succeeded;
                } else {
                    ArrayList entries = new ArrayList();
                    Iterator iterator = dalteTecInfoList.iterator();

                    while (iterator.hasNext()) {
                        DalteTecInfo dalteTecInfo = (DalteTecInfo) iterator.next();
                        CardTypeEntry entry = new CardTypeEntry(dalteTecInfo);
                        entries.add(entry);
                    }

                    // The cached info is cleared first so that customisation data is fetched for
                    // every card in the refreshed list.
                    this.customInfoTask.clearCustomInfo();
                    if (this.getCustomInfo(CardTypeRequest.create(CardTypeRequest.RequestMode.BACKGROUND, 9, entries))) {
                        succeeded = true;
                        DcmLog.exit("InitSettingCardTask", "withdrawOtherCard");
                        return succeeded;
                    } else {
                        DcmLog.d("InitSettingCardTask", "get custom info task is failure.");
                        // A customisation failure fails the card only in
                        // InitSettingCardTaskForMFIArea instances. In this class the card still
                        // counts as issued.
                        if (this instanceof InitSettingCardTaskForMFIArea) {
                            DcmLog.exit("InitSettingCardTask", "withdrawOtherCard");
                            return succeeded;
                        } else {
                            succeeded = true;
                            DcmLog.exit("InitSettingCardTask", "withdrawOtherCard");
                            return succeeded;
                        }
                    }
                }
            } else {
                DcmLog.d("InitSettingCardTask", "issue cloud card task is failure.");
                DcmLog.exit("InitSettingCardTask", "withdrawOtherCard");
                return succeeded;
            }
        }
    }

    /**
     * Set before the task starts. Without it, prompts go nowhere and the result is not reported.
     */
    public void setCallback(OperationListener callback) {
        DcmLog.enter("InitSettingCardTask", "setCallback");
        this.callback = callback;
        DcmLog.exit("InitSettingCardTask", "setCallback");
    }

    /**
     * Builds the order for a DCMX or MINI card. Only service kinds 1 and 2 are accepted, and any
     * other kind throws. The subscription state decides between asking for a password (DEPOSIT),
     * returning an order without a password (WITHDRAW), or passing FAILED, DELETE or
     * SSL_CERT_ERROR back.
     */
    protected DepositParams createRegisterTaskWithOptions(String issuerCode, String patternNumber, int serviceKind, String cardName, boolean needWithdraw, int slotNumber, String publisher) {
        DcmLog.enter("InitSettingCardTask", "createDcmxDepositParams");
        DcmLog.d("InitSettingCardTask", "createDcmxDepositParams() serviceKind : " + serviceKind);

        if (serviceKind != 2 && serviceKind != 1) {
            DcmLog.e("InitSettingCardTask", "invalid card type.");
            throw new ApplicationRuntimeException("invalid card type.");
        }

        ResultType subscriptionState = this.checkCookieAndSubscriptionState(serviceKind, needWithdraw);
        // depositOldAreaCards passes needWithdraw as false, so from there WITHDRAW cannot occur
        // and only DEPOSIT reaches the password prompt.
        if (subscriptionState != ResultType.FAILED && subscriptionState != ResultType.DELETE && subscriptionState != ResultType.SSL_CERT_ERROR) {
            if (subscriptionState == ResultType.WITHDRAW) {
                return new DepositParams(subscriptionState, issuerCode, patternNumber, "", serviceKind, slotNumber);
            }

            DcmLog.exit("InitSettingCardTask", "createDcmxDepositParams");
            return this.inputPasswordSync(subscriptionState, issuerCode, patternNumber, serviceKind, cardName, slotNumber, publisher);
        } else {
            DcmLog.d("InitSettingCardTask", "createDcmxDepositParams() no called inputPasswordSync. subscription state : " + subscriptionState);
            DcmLog.exit("InitSettingCardTask", "createDcmxDepositParams");
            return new DepositParams(subscriptionState, issuerCode, patternNumber, "", serviceKind, slotNumber);
        }
    }

    /**
     * Stage four. It issues each remaining order in list order: DCMX codes by withdraw and
     * re-issue, and other codes through onTaskResult. It stops at the first failure, which leaves
     * the later slots' recovery markers in place.
     */
    protected boolean withdrawNewAreaCards(List depositParamsList) {
        DcmLog.d("InitSettingCardTask", "withdrawNewAreaCards() [S] > list = " + depositParamsList);

        this.getDalteTecInfo();

        for (DepositParams params : (List<DepositParams>) depositParamsList) {
            boolean withdrawn;
            if (this.cardTypeChecker.isDcmxCode(params.getIssuerCode(), params.getPatternNumber())) {
                withdrawn = this.withdrawDcmxCard(params);
            } else {
                withdrawn = this.onTaskResult(params);
            }

            // On failure the method returns before this slot's recovery info is cleared, so the
            // marker remains for depositOldAreaCards.
            if (!withdrawn) {
                DcmLog.e("InitSettingCardTask", "withdrawNewAreaCards() withdraw error. params = " + params);
                return false;
            }

            // The marker is cleared only after the card has been issued.
            this.onRecoveryInfo(this.variousAppData.getRecoveryInfo(params.getSlotNumber()));
            this.clearOverLimitRecoveryInfo();
        }

        DcmLog.exit("InitSettingCardTask", "withdrawNewAreaCards");
        return true;
    }

    /**
     * Moves a DCMX or MINI card. It pulls the card to get linkage data, issues it with the slot's
     * stored access code, and reloads the DalteTec list and customisation data. Returns false if
     * any step fails.
     */
    protected boolean withdrawDcmxCard(DepositParams params) {
        boolean succeeded = false;
        DcmLog.enter("InitSettingCardTask", "withdrawDcmxCard");

        // ここからカード引き抜き
        String linkageData = this.withdrawDalteTec(new CardPullRequest(params.getServiceKind(), params.getIssuerCode(), params.getPatternNumber(), params.getPassword(), (String) null, false));
        if (linkageData == null) {
            DcmLog.d("InitSettingCardTask", "withdraw cloud card task is failure.");
            DcmLog.exit("InitSettingCardTask", "withdrawDcmxCard");
            return succeeded;
        }

        // The access code is read after the pull. The pull request itself is sent with a null
        // access code.
        VariousAppData.RecoveryInfo recoveryInfo = this.variousAppData.getRecoveryInfo(params.getSlotNumber());
        String accessCode = recoveryInfo.accesscode;

        // ここから書き込み
        if (this.issueDalteTec(new ReceiptTaskParams(params.getServiceKind(), params.getIssuerCode(), params.getPatternNumber(), params.getPassword(), accessCode, false, linkageData))) {
            List dalteTecInfoList = this.getDalteTecInfo();
            if (dalteTecInfoList == null) {
                DcmLog.d("InitSettingCardTask", "get cloud card info task is failure.");
                DcmLog.exit("InitSettingCardTask", "withdrawDcmxCard");
                return succeeded;
            } else {
                ArrayList entries = new ArrayList();
                Iterator iterator = dalteTecInfoList.iterator();

                while (iterator.hasNext()) {
                    DalteTecInfo dalteTecInfo = (DalteTecInfo) iterator.next();
                    CardTypeEntry entry = new CardTypeEntry(dalteTecInfo);
                    entries.add(entry);
                }

                this.customInfoTask.clearCustomInfo();
                if (this.getCustomInfo(CardTypeRequest.create(CardTypeRequest.RequestMode.BACKGROUND, 9, entries))) {
                    DcmLog.exit("InitSettingCardTask", "withdrawDcmxCard");
                    succeeded = true;
                    return succeeded;
                } else {
                    DcmLog.d("InitSettingCardTask", "get custom info task is failure.");
                    // Same rule as in onTaskResult: a customisation failure fails the card only
                    // for InitSettingCardTaskForMFIArea instances.
                    if (this instanceof InitSettingCardTaskForMFIArea) {
                        DcmLog.exit("InitSettingCardTask", "withdrawDcmxCard");
                        return succeeded;
                    } else {
                        succeeded = true;
                        DcmLog.exit("InitSettingCardTask", "withdrawDcmxCard");
                        return succeeded;
                    }
                }
            }
        } else {
            DcmLog.d("InitSettingCardTask", "issue cloud card task is failure.");
            DcmLog.exit("InitSettingCardTask", "withdrawDcmxCard");
            return succeeded;
        }
    }

    /**
     * Forwards to onTaskCancelled, which does nothing in this class.
     */
    @Override
    protected void onCancelled(Boolean result) {
        onTaskCancelled(result);
    }

    /**
     * Forwards to onTaskFinished, which reports to the listener and clears the run flags.
     */
    @Override
    protected void onPostExecute(Boolean result) {
        onTaskFinished(result);
    }

    @Override
    protected void onPreExecute() {
        // Nothing todo
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        onTaskProgress(values);
    }

    /**
     * Reads the chip state again. Area status 1 reloads the main slot and the card lists. Any
     * other status sets them to 0 and null, so depositOldAreaCards sees empty slots. Returns true
     * once the state is read.
     */
    protected boolean onFinish() {
        DcmLog.enter("InitSettingCardTask", "updateChipInfoStatus");
        DcmLog.d("InitSettingCardTask", "updateChipInfoStatus() [S]");

        try {
            this.areaStatus = this.felicaCard.getSlotAreaStatus();
            if (this.areaStatus == 1) {
                this.mainSlot = this.felicaCard.getMainSlot();
                CardInfoBean cardInfo = this.felicaCard.getCardInfo();

                this.cardInfoCommonList = cardInfo.getCardInfoCommonList();
                this.cardInfoDetailList = cardInfo.getCardInfoDetailList();
            } else {
                this.mainSlot = 0;
                this.cardInfoCommonList = null;
                this.cardInfoDetailList = null;
            }

            DcmLog.d("InitSettingCardTask", "updateChipInfoStatus() slot = " + this.mainSlot + ", common = " + this.cardInfoCommonList + ", detail = " + this.cardInfoDetailList);
            DcmLog.exit("InitSettingCardTask", "updateChipInfoStatus");
            return true;
        } catch (Exception e) {
            DcmLog.w("InitSettingCardTask", "updateChipInfoStatus Exception", e);
            // On any exception the user is asked through handleException. A positive answer reads
            // the chip again by recursion, and any other answer gives false.
            if (this.handleException()) {
                return this.onFinish();
            }
            return false;
        }
    }
}
