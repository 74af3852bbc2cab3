/*
 * Runs the home tab's card-loading chain and a few one-off card operations, reporting each outcome
 * as an EventBus event rather than a return value. The chain starts from the main-card request or
 * checkMainDalteTecInfo. It moves on to the CID list, may detour through illegal-card deletion,
 * then loads the card list, downloads custom info and ends with the expiration check; each step
 * starts the next from its completion callback. Shared fields carry state between callbacks:
 * mainDalteTecInfo and cardList hold the latest results, mainCardOnly and mainCardSetting choose
 * which branch a later completion takes, and taskStates records the one task doRetry re-runs. The
 * class also derives a card's remaining usable amount from its transaction dates and limit.
 */
package home2;

import account.LoginAccountTask;
import account.LoginAccountCallback;
import account.LoginAccountEvent;
import account.LoginAccountEvent3;

import android.text.TextUtils;

import app.store.AppDataStore;

import app.felica.FelicaResult;

import app.card2.EnableDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.card2.IllegalCardDeleteTask;
import app.card2.IssueDalteTecTask;

import app.dpay.model.CardTypeEntry;
import app.dpay.model.CardTypeRequest;

import app.custominfo.TaskError;

import cardmanager.CardManager;
import cardmanager.CustomizeCallback;

import app.customize.DownloadResult;

import org.greenrobot.eventbus.EventBus;

import card.CheckExpiration;

import felica2.FelicaCardApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.tasks.data.cloud.MainCardResultHolder;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.shared.log.DcmLog;

import login.LoginStatusStore;

import app.tasks.GetMainDalteTecInfoTask;

import app.processing.ProcessingResult;

import app.card.register.CardInfoEvent;
import app.card.register.CardInfoRepository;
import app.card.register.CardListCallback;
import app.card.register.CardListCallback2;
import app.card.register.CardListResult;
import app.card.register.DeleteCardCallback;
import app.card.register.DepositCardEvent;
import app.card.register.DepositCardEvent.CardStatus;
import app.card.register.DepositCardEvent.ListRequestState;
import app.card.register.EnableCardEvent;
import app.card.register.GetCardCidInfoEvent;
import app.card.register.GetCardInfoEvent;
import app.card.register.GetCardListCallback;
import app.card.register.GetMainDalteTecInfoEvent;
import app.card.register.IllegalCardDeleteEvent;
import app.card.register.IssueCardEvent;
import app.card.register.MainCardCallback;
import app.card.register.MainCardCheckResult;

import app.task.params.CardListTaskParams;
import app.task.params.ConfirmTaskParams;
import app.task.params.DefaultTaskParams;
import app.task.params.ReceiptTaskParams;

import app.card.ValidCodeList;

import app.card.view.ViewState;
import app.card.view.ViewStateListener;

/**
 * Drives the home-tab card chain: main card, CID list, optional illegal-card delete, card list,
 * custom info, then expiration check. Each step opens the felica session, and terminal
 * paths close it. Results go out as EventBus events.
 */
public class HomeTabUseCase
{
    private static final String LOG_TAG = "HomeTabUseCase";

    // The task that doRetry() executes again
    private enum TaskId {
        GET_CARD_CID_TASK,
        DELETE_ILLEGAL_CARD_TASK,
        GET_CARD_LIST_MFI_TASK,
        ISSUE_CARD_TASK,
        GET_MAIN_CLOUD_CARD_TASK,
        GET_CUSTOM_INFO_TASK,
        CHECK_LOGIN_ACCOUNT,
        ENABLE_CLOUD_CARD_TASK
    }

    /**
     * None of these collaborators is assigned in the constructor. Each must be set from outside
     * before a method that uses it runs, or that call throws NullPointerException.
     */
    AppDataStore appDataStore;
    LoginAccountTask accountChecker;
    IssueDalteTecTask issueCardTask;
    GetDalteTecInfoTask cardListTask;
    GetCardCidListTask cardCidTask;
    CardManager customInfoTask;
    GetMainDalteTecInfoTask mainCardTask;
    CheckExpiration settingTask;
    EnableDalteTecTask enableCardTask;
    IllegalCardDeleteTask illegalCardDeleteTask;
    LoginStatusStore loginState;
    CardInfoRepository cardRegistry;
    FelicaCardApi felicaSession;

    /**
     * Holds at most one entry, because setTaskId clears the map before adding. Methods that never
     * call setTaskId, such as requestGetCustomInfo, checkExpiration and settingResult, leave the
     * previous entry in place for doRetry.
     */
    private final Map<TaskId, Boolean> taskStates = new HashMap<>();

    /**
     * Refresh mode handed to the CID task by the next requestGetCardCidList. That request's
     * completion sets it back to null, so each value given to setCardListRequestType serves one
     * CID request; it is null when never set.
     */
    private ValidCodeList.RefreshMode cardListRequestType;
    /**
     * True while the chain started by requestGetMainDalteTecInfo is working on the main card
     * alone. The custom-info and expiration completions read it to choose the main card or
     * cardList and to decide whether to go on to the CID list.
     */
    private boolean mainCardOnly;
    /**
     * Set to true by setMainCard just before its enable task runs. While true, the next
     * successful, non-empty card list is posted at once without a custom-info download. Every
     * card-list completion resets it, and a failed or empty enable result resets it earlier.
     */
    private boolean mainCardSetting;

    /**
     * Card list from the last successful requestGetCardList completion, stored even when null or
     * empty. The custom-info completion posts it and passes it to the expiration check whenever
     * mainCardOnly is false.
     */
    private List cardList;
    /**
     * Main card from the last successful main-card completion, possibly null. Its presence picks
     * the CID-list branches, and the illegal-card-delete completion writes a CID into it.
     */
    private DalteTecInfo mainDalteTecInfo;

    /**
     * Creates the one custom-info handler that every custom-info request in this class shares, so
     * all their completions go through onGetCustomInfoCompleted.
     */
    public HomeTabUseCase() {
        customInfoCallback = (result, e) -> {
            onGetCustomInfoCompleted(result, e);
        };
    }

    /**
     * Continues from whatever main card is already held. With none, a logged-in user moves on to
     * the CID list, while a logged-out user gets SUCCESS_MAIN_CARD_NOT_EXIST and the felica
     * session is ended. With one, custom info is fetched for it alone; mainCardOnly is not changed
     * on that path, so the custom-info completion follows whatever value it already has.
     */
    public void checkMainDalteTecInfo() {
        DcmLog.enter(LOG_TAG, "checkMainDalteTecInfo ");

        if (mainDalteTecInfo == null) {
            DcmLog.d(LOG_TAG, "checkMainDalteTecInfo mainDalteTecInfo is null");
            // Cleared so that later custom-info and expiration completions treat the chain as a
            // full card list rather than the main card alone.
            mainCardOnly = false;

            DcmLog.d(LOG_TAG, "checkMainDalteTecInfo  login: " + isLoggedIn());
            if (isLoggedIn()) {
                requestGetCardCidList();
            } else {
                DcmLog.d(LOG_TAG, "endFeliCa() from %s#checkMainDalteTecInfo ", LOG_TAG);
                felicaSession.endFelica();

                // This event carries only a state and no FelicaResult, unlike the events posted by
                // the main-card completion.
                MainCardCheckResult mainCardCheckResult = new GetMainDalteTecInfoEvent();
                EventBus eventBus = EventBus.getDefault();
                mainCardCheckResult.setState(MainCardCheckResult.MainCardCheckState.SUCCESS_MAIN_CARD_NOT_EXIST);
                eventBus.post(mainCardCheckResult);

                DcmLog.d(LOG_TAG, "checkMainDalteTecInfo  Not Login");
            }
        } else {
            DcmLog.d(LOG_TAG, "checkMainDalteTecInfo mainDalteTecInfo exists");

            boolean isLogin = isLoggedIn();
            DcmLog.d(LOG_TAG, "checkMainDalteTecInfo  login: " + isLogin);
            if (!isLogin) {
                appDataStore.storeGetCardInfoTime();
            }

            requestGetMainCustomInfo();
        }

        DcmLog.exit(LOG_TAG, "checkMainDalteTecInfo ");
    }

    /**
     * Marks the account check as the task doRetry re-runs, and resets the felica busy-retry count
     * before the check starts.
     */
    public void checkLoginAccount() {
        DcmLog.enter(LOG_TAG, "checkLoginAccount");

        setTaskId(TaskId.CHECK_LOGIN_ACCOUNT);

        // Cards are loaded before the account check; the result is re-posted as
        // LoginAccountEvent.
        appDataStore.initFelicaRetryForBusyCount();
        // The callback is replaced on every call, and a retry through doRetry re-executes the
        // checker with this same callback.
        accountChecker.setCallback(new LoginAccountCallback() {
            @Override
            public void onCompleted(LoginAccountEvent3 result) {
                EventBus eventBus = EventBus.getDefault();
                LoginAccountEvent event = new LoginAccountEvent(
                        result.getCode(),
                        result.getException(),
                        result.getAccountHash());
                eventBus.post(event);
            }
        });
        accountChecker.manageExecute();

        DcmLog.exit(LOG_TAG, "checkLoginAccount");
    }

    /**
     * Makes taskId the only retryable task. Clearing first keeps taskStates at a single entry, so
     * the order of the if-else chain in doRetry never has to choose between two.
     */
    private void setTaskId(TaskId taskId) {
        DcmLog.enter(LOG_TAG, "setTaskId taskId:" + taskId);

        taskStates.clear();
        taskStates.put(taskId, Boolean.TRUE);

        DcmLog.exit(LOG_TAG, "setTaskId");
    }

    /**
     * Builds the string from the low `length` decimal digits of param, one digit per pass from the
     * right. Shorter values get leading zeros and longer ones lose their high digits: zeroPad(7,
     * 2) gives "07" and zeroPad(2024, 2) gives "24". Only non-negative values give a plain padded
     * number, and length 0 gives an empty string.
     */
    private String zeroPad(final int param, final int length) {
        String retParamStr = "";
        int len = length;
        int param_tmp = param;

        for (int i = 0; i < len; i++) {
            int tmp = param_tmp % 10;
            retParamStr = Integer.toString(tmp) + retParamStr;
            param_tmp = param_tmp / 10;
        }

        return retParamStr;
    }

    /**
     * Gate for getRestMoney. Both dates must be non-empty, lastTransactionDate must be the
     * unsettled marker "000000" or parse strictly as yyMMdd, and monthlyClearDate must be exactly
     * two digits. Any failure returns false, which getRestMoney turns into "0".
     */
    private boolean checkRestMoneyData(DalteTecInfo dalteTecInfo) {
        DcmLog.enter(LOG_TAG, "checkRestMoneyData");

        String lastTransactionDate = dalteTecInfo.getLastTransactionDate();
        String monthlyClearDate = dalteTecInfo.getMonthlyClearDate();

        if (TextUtils.isEmpty(lastTransactionDate) ||
                TextUtils.isEmpty(monthlyClearDate)) {
            DcmLog.exit(LOG_TAG, "checkRestMoneyData date is Null");
            return false;
        }

        if (!"000000".equals(lastTransactionDate)) {
            try {
                final SimpleDateFormat transactionDateFormat = new SimpleDateFormat("yyMMdd", Locale.JAPAN);
                // Non-lenient parsing rejects out-of-range fields, such as month 13 or day 32,
                // instead of rolling them into the next month or year.
                transactionDateFormat.setLenient(false);
                transactionDateFormat.parse(lastTransactionDate);
            } catch (ParseException pe) {
                DcmLog.exit(LOG_TAG, "checkRestMoneyData lastTransactionDate NG : " + lastTransactionDate);
                return false;
            }
        }

        // Anchored at both ends, so find() succeeds only on the whole value: "25" and "99" pass,
        // while "5" and "123" fail. This also guarantees that the later Integer.parseInt of
        // monthlyClearDate cannot throw.
        Pattern p = Pattern.compile("^[0-9]{2}$");
        Matcher m = p.matcher(monthlyClearDate);
        if (!m.find()) {
            DcmLog.exit(LOG_TAG, "checkRestMoneyData monthlyClearDate NG : " + monthlyClearDate);
            return false;
        }

        DcmLog.exit(LOG_TAG, "checkRestMoneyData Check OK");

        return true;
    }

    /**
     * Returns the last day of a month numbered 1 to 12; any other month throws
     * ArrayIndexOutOfBoundsException. February follows the Gregorian leap-year rule: (24, 2) gives
     * 29 and (23, 2) gives 28. getRestMoney passes two-digit years, so year 0 counts as a leap
     * year through the divisible-by-400 test.
     */
    private int getMonthEndDay(int year, int month) {
        DcmLog.enter(LOG_TAG, "getMonthEndyear:" + year + " month:" + month);

        int[] daysOfTheMonth = {31,28,31,30,31,30,31,31,30,31,30,31};
        int end_day = daysOfTheMonth[month - 1];

        //dayMonthがFebの場合、閏年補正
        if ((year % 4) == 0 && month == 2) {
            if ((year % 100) != 0 || (year % 400) == 0) {
                end_day += 1;
            }
        }

        DcmLog.exit(LOG_TAG, "getMonthEnd result : " + end_day);
        return end_day;
    }

    private void clearCardListRequestType() {
        DcmLog.enter(LOG_TAG, "initCardListRequestType ");
        cardListRequestType = null;
        DcmLog.exit(LOG_TAG, "initCardListRequestType ");
    }

    /**
     * Assigned once in the constructor. Because the same instance is passed with every request,
     * the completion cannot tell which request it answers, so it relies on mainCardOnly and
     * cardList instead.
     */
    private final CustomizeCallback customInfoCallback;

    /**
     * Takes the result of the illegal-card deletion and picks the next step from the cards it
     * returns. With no cards left, CARD_UNREGISTERED ends the chain. With exactly one card and a
     * main card held, MAIN_CARD_ONLY ends it. Otherwise a status is posted and the card list is
     * fetched with database caching off, keeping the felica session open. deletedCardInfo must not
     * be null.
     */
    private void onIllegalCardDeleteCompleted(final int slotAreaStatus, final List dalteTecInfo, final ProcessingResult fpcResult, final List deletedCardInfo) {
        // Returning before the done flag is set means the next CID-list completion requests the
        // deletion again.
        if (!fpcResult.isSuccess()) {
            final IllegalCardDeleteEvent event = new IllegalCardDeleteEvent(fpcResult);
            EventBus.getDefault().post(event);
            DcmLog.exit(LOG_TAG, "requestDeleteIllegalCard onCompleted Illegal Card Delete Error result : " + fpcResult.getCode());
            return;
        }

        // A slot area status of -1 leaves the ready flag unchanged.
        if (slotAreaStatus != -1) {
            appDataStore.setIllegalCardDeleteDone(true);
        }

        final EventBus eventBus = EventBus.getDefault();
        // Nothing is left after deletion, so the stored cloud card info is dropped and the fetch
        // time is recorded before the card is reported as unregistered.
        if (deletedCardInfo.isEmpty()) {
            appDataStore.clearDalteTecInfo();
            appDataStore.storeGetCardInfoTime();
            if (eventBus != null) {
                final GetCardCidInfoEvent getCardCidInfoEvent = new GetCardCidInfoEvent();
                getCardCidInfoEvent.setResult(fpcResult);
                getCardCidInfoEvent.setCardStatus(CardStatus.CARD_UNREGISTERED);
                eventBus.post(getCardCidInfoEvent);
            }

            DcmLog.d(LOG_TAG, "endFeliCa() from %s#requestDeleteIllegalCard ", LOG_TAG);
            felicaSession.endFelica();
            return;
        }

        if ((deletedCardInfo.size() == 1) && (mainDalteTecInfo != null)){
            // The cid of the main card can be acquired, and one card is stored in felica.
            // CID can set on the main card and acquire it again, it is not necessary to get from mfi.
            List listInfo = new ArrayList<>();
            // The CID comes from the single entry of the returned list.
            mainDalteTecInfo.setCid(((MfiCardInfo) deletedCardInfo.get(0)).getCid());
            // The saved list holds only the main card, which now carries the CID taken from the
            // felica entry.
            listInfo.add(mainDalteTecInfo);
            appDataStore.saveDalteTecInfo(listInfo);

            if (eventBus != null) {
                final GetCardCidInfoEvent getCardCidInfoEvent = new GetCardCidInfoEvent();
                getCardCidInfoEvent.setResult(fpcResult);
                getCardCidInfoEvent.setCardInfo(mainDalteTecInfo);
                getCardCidInfoEvent.setCardStatus(CardStatus.MAIN_CARD_ONLY);
                eventBus.post(getCardCidInfoEvent);
            }

            DcmLog.d(LOG_TAG, "endFeliCa() from %s#requestDeleteIllegalCard ", LOG_TAG);
            felicaSession.endFelica();
            DcmLog.exit(LOG_TAG, "requestDeleteIllegalCard onCompleted NO Need GET MFI");
            return;
        }

        // Reached with any number of cards when no main card is held, or with more than one card
        // when one is. The posted status says whether a main card exists, and the card-list
        // request carries on the chain.
        if (mainDalteTecInfo == null) {
            if (eventBus != null) {
                final GetCardCidInfoEvent getCardCidInfoEvent = new GetCardCidInfoEvent();
                getCardCidInfoEvent.setResult(fpcResult);
                getCardCidInfoEvent.setCardStatus(CardStatus.MAIN_CARD_EXIST);
                eventBus.post(getCardCidInfoEvent);
            }
        } else {
            if (eventBus != null) {
                final GetCardCidInfoEvent getCardCidInfoEvent = new GetCardCidInfoEvent();
                getCardCidInfoEvent.setResult(fpcResult);
                getCardCidInfoEvent.setCardStatus(CardStatus.CONTINUE_GET_CLOUD_CARD);
                eventBus.post(getCardCidInfoEvent);
            }
        }
        requestGetCardList(deletedCardInfo, false);
        DcmLog.exit(LOG_TAG, "requestDeleteIllegalCard onCompleted ");
    }

    /**
     * Completion for every custom-info request. UPDATE_SUCCESS and NOT_NEED_UPDATE post a
     * CardInfoEvent and continue to the expiration check. Any other code ends the felica session
     * and posts a TaskError carrying the result and the exception. mainCardOnly decides both the
     * items posted and the list checked: the main card alone, marked selected, or the stored
     * cardList, unselected.
     */
    private void onGetCustomInfoCompleted(final DownloadResult result, final Exception e) {
        DcmLog.enter(LOG_TAG, "GetCustomInfoCallback.onCompleted ");

        final EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.d(LOG_TAG, "endFeliCa() from %s#GetCustomInfoCallback.onCompleted ", LOG_TAG);
            felicaSession.endFelica();
            DcmLog.exit(LOG_TAG, "GetCustomInfoCallback.onCompleted  eventBus is null");
            return;
        }

        final DownloadResult.ResultCode code = result.getCode();
        DcmLog.d(LOG_TAG, "GetCustomInfoCallback.onCompleted result type: " + code);

        if (code == DownloadResult.ResultCode.UPDATE_SUCCESS ||
            code == DownloadResult.ResultCode.NOT_NEED_UPDATE)
        {
            CardInfoEvent cardInfoEvent = new CardInfoEvent();
            if (mainCardOnly) {
                cardInfoEvent.setSelected(true);
                cardInfoEvent.setItems(Collections.singletonList(mainDalteTecInfo));
            }
            else {
                cardInfoEvent.setSelected(false);
                cardInfoEvent.setItems(cardList);
            }

            eventBus.post(cardInfoEvent);
        }
        else
        {
            DcmLog.d(LOG_TAG, "endFeliCa() from %s#GetCustomInfoCallback.onCompleted ", LOG_TAG);
            felicaSession.endFelica();

            TaskError error = new TaskError(result, e);
            eventBus.post(error);
            return;
        }

        switch (code) {
        case UPDATE_SUCCESS:
        case NOT_NEED_UPDATE:
            // The list is built fresh, so a null main card gives an empty list for the expiration
            // check instead of a null element.
            if (mainCardOnly) {
                List dalteTecInfoList = new ArrayList<>();
                if (mainDalteTecInfo != null) {
                    DcmLog.d(LOG_TAG, "GetCustomInfoCallback.onCompleted  mainDalteTecInfo exists");
                    dalteTecInfoList.add(mainDalteTecInfo);
                }
                checkExpiration(mainCardOnly, dalteTecInfoList);
            }
            else {
                // When no card list has been stored, no expiration check starts and the chain
                // stops after the CardInfoEvent.
                if (cardList != null) {
                    checkExpiration(mainCardOnly, cardList);
                }
            }

            break;

        default:
            break;
        }

        DcmLog.exit(LOG_TAG, "GetCustomInfoCallback.onCompleted ");
    }

    /**
     * Both public entry points only fix the cache flag; each starts the same chain through
     * requestGetMainDalteTecInfo.
     */
    public void requestGetMainDalteTecInfoFromCache(){
        requestGetMainDalteTecInfo(true);
    }

    public void requestGetMainDalteTecInfoFromServer(){
        requestGetMainDalteTecInfo(false);
    }

    /**
     * <p>メインカードのクラウド情報を取得する</p>
     *
     * @param isGetFromCache true:キャッシュを使用 false:サーバから取得
     */
    private void requestGetMainDalteTecInfo(final boolean isGetFromCache) {

        // Opens the felica session and runs the main-card task as the retryable task. From its
        // completion the chain either ends the session or hands over to the CID list.
        DcmLog.enter(LOG_TAG, "requestGetMainDalteTecInfo isGetFromCache : " + isGetFromCache);

        setTaskId(TaskId.GET_MAIN_CLOUD_CARD_TASK);

        DcmLog.d(LOG_TAG, "startFeliCa() from %s#requestGetMainDalteTecInfo ", LOG_TAG);
        felicaSession.startFelica();

        mainCardTask.setUseCache(isGetFromCache);
        mainCardTask.setCallback(new MainCardCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onCompleted(final FelicaResult result, final MainCardResultHolder mainCardResultHolder) {

                DcmLog.enter(LOG_TAG, "requestGetMainDalteTecInfo onCompleted ");

                final EventBus eventBus = EventBus.getDefault();
                final MainCardCheckResult  event = new GetMainDalteTecInfoEvent();
                event.setResult(result);

                // A missing holder or a failed result ends the session and posts the event with
                // only the result set, leaving its state unset.
                if (mainCardResultHolder == null) {
                    DcmLog.d(LOG_TAG, "endFeliCa() from %s#requestGetMainDalteTecInfo ", LOG_TAG);
                    felicaSession.endFelica();

                    DcmLog.d(LOG_TAG, "requestGetMainDalteTecInfo onCompleted mainCardResultHolder is null");
                    eventBus.post(event);
                    return;
                }

                if (!result.isSuccess()) {
                    DcmLog.d(LOG_TAG, "endFeliCa() from %s#requestGetMainDalteTecInfo ", LOG_TAG);
                    felicaSession.endFelica();
                    eventBus.post(event);
                    DcmLog.d(LOG_TAG, "requestGetMainDalteTecInfo onCompleted result is not successful");
                    return;
                }

                DcmLog.d(LOG_TAG, "requestGetMainDalteTecInfo onCompleted mainCardResultHolder exists");
                // Stored before the state is examined, so even a null main card replaces the
                // previous one and every later step sees it.
                mainDalteTecInfo = mainCardResultHolder.getMainDalteTecInfo();
                MainCardCheckResult.MainCardCheckState resultCode = mainCardResultHolder.getResultCode();

                // mainDalteTecInfo の issuerCode もしくは、 patternNumber が存在しない場合は主分のカードがない状態になる
                if (
                    mainDalteTecInfo != null &&
                    (
                        mainDalteTecInfo.getIssuerCode() == null ||
                        mainDalteTecInfo.getPatternNumber() == null
                    ) &&
                    !isLoggedIn()
                )
                {
                    resultCode = MainCardCheckResult.MainCardCheckState.SUCCESS_MAIN_CARD_NOT_EXIST;
                }

                DcmLog.d(LOG_TAG, "result = " + resultCode);
                // Only SUCCESS_MAIN_CARD_NOT_EXIST changes anything. It clears mainCardOnly; a
                // logged-in user then starts the CID list and is reported as LOADING, while a
                // logged-out user only has the fetch time stored.
                switch (resultCode) {
                case SUCCESS_MAIN_CARD_EXIST:
                    DcmLog.d(LOG_TAG, "GetMainDalteTec ret SUCCESS_MAIN_CARD_EXIST");
                    break;

                case MAIN_CARD_CHECK_CHANGED:
                    DcmLog.d(LOG_TAG, "GetMainDalteTec ret MAIN_CARD_CHECK_CHANGED");
                    break;

                case SUCCESS_MAIN_CARD_NOT_EXIST:
                    DcmLog.d(LOG_TAG, "GetMainDalteTec ret SUCCESS_MAIN_CARD_NOT_EXIST");
                    mainCardOnly = false;
                    DcmLog.d(LOG_TAG, "requestGetMainDalteTecInfo onCompleted  login: " + isLoggedIn());
                    if (isLoggedIn()) {
                        requestGetCardCidList();
                        resultCode = MainCardCheckResult.MainCardCheckState.LOADING;
                    } else {
                        appDataStore.storeGetCardInfoTime();
                    }
                    break;

                default:
                    break;
                }
                // The session stays open only when the main card exists, or when the task itself
                // reported no main card for a logged-in user, the case where requestGetCardCidList
                // has just been started. Trace: task code SUCCESS_MAIN_CARD_NOT_EXIST for a
                // logged-in user gives LOADING, the second test holds, and endFelica is skipped.
                // MAIN_CARD_CHECK_CHANGED, or NOT_EXIST for a logged-out user, ends the session.
                if(resultCode!=MainCardCheckResult.MainCardCheckState.SUCCESS_MAIN_CARD_EXIST &&!(mainCardResultHolder.getResultCode()==MainCardCheckResult.MainCardCheckState.SUCCESS_MAIN_CARD_NOT_EXIST && isLoggedIn())) {
                    DcmLog.d(LOG_TAG, "endFeliCa() from %s#requestGetMainDalteTecInfo ", LOG_TAG);
                    felicaSession.endFelica();
                }

                event.setState(resultCode);
                eventBus.post(event);
                DcmLog.exit(LOG_TAG, "requestGetMainDalteTecInfo onCompleted ");
            }
        });
        // Set after the callback is installed but before execution, so the completion's reset to
        // false is never overwritten, even if the task finishes synchronously.
        mainCardOnly = true;
        mainCardTask.manageExecute();

        DcmLog.exit(LOG_TAG, "requestGetMainDalteTecInfo ");
    }

    /**
     * Only the stored fetch time is cleared; mainDalteTecInfo and cardList in this object are left
     * as they are.
     */
    public void removeDalteTecInfoLastTime() {
        DcmLog.enter(LOG_TAG, "dalteTecInfoRemoveLastTime ");
        appDataStore.clearGetCardInfoTime();
        DcmLog.exit(LOG_TAG, "dalteTecInfoRemoveLastTime ");
    }

    /**
     * Requests custom info for the main card alone and marks it as the retryable task.
     * mainDalteTecInfo is added to the list even when it is null.
     */
    public void requestGetMainCustomInfo() {

        DcmLog.enter(LOG_TAG, "requestGetMainCustomInfo ");

        setTaskId(TaskId.GET_CUSTOM_INFO_TASK);
        List dalteTecInfos = new ArrayList();
        dalteTecInfos.add(mainDalteTecInfo);
        requestGetCustomInfo(dalteTecInfos);

        DcmLog.exit(LOG_TAG, "requestGetMainCustomInfo ");
    }

    /**
     * The mode is copied into the CID task when requestGetCardCidList builds its request, so
     * setting it afterwards does not affect a request already running.
     */
    public void setCardListRequestType(final ValidCodeList.RefreshMode requestType) {
        DcmLog.enter(LOG_TAG, "setCardListRequestType " + requestType);
        cardListRequestType = requestType;
        DcmLog.exit(LOG_TAG, "setCardListRequestType ");
    }

    /**
     * カードの CID リストを取得する
     */
    public void requestGetCardCidList() {

        // Reads the felica CID list using the pending refresh mode and the current main card, then
        // picks the next step from the card count. Without a main card, zero cards end the chain
        // as unregistered and one or more cards continue to the card list. With a main card, one
        // card ends it as MAIN_CARD_ONLY and any other count, zero included, continues. Each of
        // these non-empty branches first detours through requestDeleteIllegalCard while the store
        // says deletion is not done.
        DcmLog.enter(LOG_TAG, "requestGetCardCidList ");

        setTaskId(TaskId.GET_CARD_CID_TASK);

        DcmLog.d(LOG_TAG, "startFeliCa() from %s#requestGetCardCidList ", LOG_TAG);
        felicaSession.startFelica();

        cardCidTask.setExecutionType(cardListRequestType);
        cardCidTask.setMainDalteTecInfo(mainDalteTecInfo);
        cardCidTask.setCallback(new CardListCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onCompleted(final FelicaResult result,
                                    final MfiCardInfoHolder mfiCardInfoHolder) {

                DcmLog.enter(LOG_TAG, "requestGetCardCidList onCompleted ");

                final EventBus eventBus = EventBus.getDefault();
                final DepositCardEvent event = new GetCardCidInfoEvent();
                // Cleared on every completion, failures included, so a refresh mode applies to one
                // request only.
                clearCardListRequestType();
                event.setResult(result);

                if (result.getExtras() != null) {
                    event.setExtras(result.getExtras());
                }

                if (!result.isSuccess()) {
                    DcmLog.d(LOG_TAG, "endFeliCa() from %s#requestGetCardCidList ", LOG_TAG);
                    felicaSession.endFelica();
                    eventBus.post(event);
                    return;
                }

                if (mfiCardInfoHolder == null) {
                    DcmLog.d(LOG_TAG, "endFeliCa() from %s#requestGetCardCidList ", LOG_TAG);
                    felicaSession.endFelica();
                    event.setCardStatus(CardStatus.CARD_UNREGISTERED);
                    eventBus.post(event);
                    DcmLog.exit(LOG_TAG, "requestGetCardCidList onCompleted mfiCardInfoHolder is null");
                    return;
                }

                final List<MfiCardInfo> cardCidInfoList = mfiCardInfoHolder.getCardCidInfoList();

                // With NOT_NEED_GET_CARD_LIST_REQUEST the card list is read with database caching
                // on, and the event is posted without a card status while the felica session stays
                // open for that request.
                if (mfiCardInfoHolder.getResultCode().equals(ListRequestState.NOT_NEED_GET_CARD_LIST_REQUEST)) {
                    DcmLog.d(LOG_TAG, "requestGetCardCidList onCompleted NOT NEED GET CARD LIST REQUEST");
                    requestGetCardList(cardCidInfoList, true);
                    eventBus.post(event);
                    DcmLog.exit(LOG_TAG, "requestGetCardCidList onCompleted ");
                    return;
                }

                if (cardCidInfoList == null) {
                    DcmLog.d(LOG_TAG, "endFeliCa() from %s#requestGetCardCidList ", LOG_TAG);
                    felicaSession.endFelica();
                    event.setCardStatus(CardStatus.CARD_UNREGISTERED);
                    eventBus.post(event);
                    DcmLog.exit(LOG_TAG, "requestGetCardCidList onCompleted cardCidInfoList is null");
                    return;
                }

                final int cardNum = cardCidInfoList.size();
                if (mainDalteTecInfo == null) {
                    DcmLog.d(LOG_TAG, "requestGetCardCidList onCompleted mainDalteTecInfo is null, cardCidInfoList size = " + cardNum);
                    // Zero cards and no main card: the registry cache is cleared and deletion is
                    // marked done, since there is nothing on felica to delete.
                    if (cardNum == 0) {
                        event.setCardStatus(CardStatus.CARD_UNREGISTERED);
                        cardRegistry.clearCache();
                        appDataStore.setIllegalCardDeleteDone(true);
                        DcmLog.d(LOG_TAG, "endFeliCa() from %s#requestGetCardCidList ", LOG_TAG);
                        felicaSession.endFelica();
                    } else {
                        DcmLog.d(LOG_TAG, "requestGetCardCidList onCompleted mainDalteTecInfo is null, cardCidInfoList size = " + cardNum);
                        event.setCardStatus(CardStatus.MAIN_CARD_EXIST);

                        // Returning here skips the post below. The deletion completion posts its
                        // own GetCardCidInfoEvent instead, and the status set on this event is
                        // dropped; the same holds at the two deletion checks further down.
                        if (!appDataStore.isIllegalCardDeleteDone()) {
                            requestDeleteIllegalCard(cardCidInfoList, cardCidTask.getSlotAreaStatus());
                            return;
                        }

                        requestGetCardList(cardCidInfoList, false);
                    }
                } else {
                    DcmLog.d(LOG_TAG, "requestGetCardCidList onCompleted mainDalteTecInfo exists");
                    if (cardNum == 1) {
                        event.setCardStatus(CardStatus.MAIN_CARD_ONLY);
                        event.setCardInfo(mainDalteTecInfo);

                        if (!appDataStore.isIllegalCardDeleteDone()) {
                            requestDeleteIllegalCard(cardCidInfoList, cardCidTask.getSlotAreaStatus());
                            return;
                        }
                        DcmLog.d(LOG_TAG, "endFeliCa() from %s#requestGetCardCidList ", LOG_TAG);
                        felicaSession.endFelica();
                    } else {
                        event.setCardStatus(CardStatus.CONTINUE_GET_CLOUD_CARD);

                        if (!appDataStore.isIllegalCardDeleteDone()) {
                            requestDeleteIllegalCard(cardCidInfoList, cardCidTask.getSlotAreaStatus());
                            return;
                        }

                        requestGetCardList(cardCidInfoList, false);
                    }
                }
                // Posted only after requestGetCardList, if any, has been started.
                eventBus.post(event);
                DcmLog.exit(LOG_TAG, "requestGetCardCidList onCompleted ");
            }
        });
        cardCidTask.manageExecute();

        DcmLog.exit(LOG_TAG, "requestGetCardCidList ");
    }

    /**
     * Runs the illegal-card delete task as the retryable task, using the CID list and slot area
     * status read by the CID task. It does not start the felica session; it is reached only from
     * CID-list branches that leave the session open.
     */
    private void requestDeleteIllegalCard(final List dalteTecInfo, final int slotAreaStatus) {

        DcmLog.enter(LOG_TAG, "requestDeleteIllegalCard ");

        setTaskId(TaskId.DELETE_ILLEGAL_CARD_TASK);

        final CardListTaskParams cardListTaskParams = new CardListTaskParams(dalteTecInfo, slotAreaStatus);
        illegalCardDeleteTask.reset();
        illegalCardDeleteTask.setCardListParams(cardListTaskParams);
        // slotAreaStatus is captured here and later decides whether the deletion is marked done.
        illegalCardDeleteTask.setCallback((result, cards) -> {
            onIllegalCardDeleteCompleted(slotAreaStatus, dalteTecInfo, result, cards);
        });
        illegalCardDeleteTask.manageExecute();

        DcmLog.exit(LOG_TAG, "requestDeleteIllegalCard ");
    }

    /**
     * Wraps each card in a CardTypeEntry and sends one NORMAL request through the shared callback.
     * It sets no task id, so after the card-list path doRetry re-runs the card-list task rather
     * than this download. A null list throws NullPointerException in the loop, and an empty one
     * sends a request with no entries.
     */
    public void requestGetCustomInfo(final List dalteTecInfos) {

        DcmLog.enter(LOG_TAG, "requestGetCustomInfo");

        List entries = new ArrayList();
        // Unchecked cast: every element must be a DalteTecInfo, or the loop throws
        // ClassCastException.
        for (DalteTecInfo info : (List<DalteTecInfo>)dalteTecInfos) {
            entries.add(new CardTypeEntry(info));
        }

        customInfoTask.reset();

        CardTypeRequest request = CardTypeRequest.create(CardTypeRequest.RequestMode.NORMAL,
                -1, entries);
        customInfoTask.requestCustomInfo(request, customInfoCallback);

        DcmLog.exit(LOG_TAG, "requestGetCustomInfo");
    }

    /**
     * Requests custom info for a single card type through the same callback as the chain. A
     * successful answer therefore also posts a CardInfoEvent and starts the expiration check
     * chosen by mainCardOnly. Unlike requestGetCustomInfo, it sets the card type on the task and
     * does not reset it first.
     */
    public void confirmCustomizedVersionUp(final CardTypeInfo cardTypeInfo) {

        DcmLog.enter(LOG_TAG, "confirmCustomizedVersionUp");

        customInfoTask.setCardTypeInfo(cardTypeInfo);

        CardTypeRequest request = CardTypeRequest.createSingle(CardTypeRequest.RequestMode.NORMAL,
                -1, new CardTypeEntry(cardTypeInfo, null));
        customInfoTask.requestCustomInfo(request, customInfoCallback);

        DcmLog.exit(LOG_TAG, "confirmCustomizedVersionUp");
    }

    /**
     * MFI カード情報を取得する
     *
     */
    public void requestGetCardList(final List cardCidInfoList, final boolean isGetFromCache) {

        // Loads card details for the given CID list as the retryable task, using the database
        // cache when isGetFromCache is true. On failure it posts GetCardInfoEvent with the code,
        // extras and any cards, then ends the session. On success it stores the list and ends the
        // chain with an empty CardInfoEvent when there are no cards; otherwise it posts the cards
        // directly after setMainCard or moves on to the custom-info download.
        DcmLog.enter(LOG_TAG, "requestGetCardList ");

        setTaskId(TaskId.GET_CARD_LIST_MFI_TASK);

        DcmLog.d(LOG_TAG, "startFeliCa() from %s#requestGetCardList ", LOG_TAG);
        felicaSession.startFelica();

        final DefaultTaskParams taskParams = new DefaultTaskParams();
        cardListTask.setParameter(taskParams, cardCidInfoList);
        cardListTask.setRequestDatabaseCache(isGetFromCache);
        cardListTask.setCallback(new CardListCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onCompleted(final ProcessingResult result,
                                    final List cardList) {

                DcmLog.enter(LOG_TAG, "requestGetCardList onCompleted , result " + result.getCode());

                if (!result.isSuccess()) {
                    // Common processing failure, send that information to the owner with result error code
                    final EventBus eventBus = EventBus.getDefault();
                    final GetCardInfoEvent event = new GetCardInfoEvent();
                    if (result.getExtras() != null) {
                        event.setExtras(result.getExtras());
                    }
                    event.setCards(cardList);
                    event.setCode(result.getCode());
                    event.setResult(result);
                    eventBus.post(event);
                    felicaSession.endFelica();
                } else {
                    // Stored before the empty check, so a null or empty result replaces an older
                    // list and a later custom-info completion sees it.
                    HomeTabUseCase.this.cardList = cardList;

                    if (cardList == null || cardList.isEmpty()) {
                        final EventBus eventBus = EventBus.getDefault();
                        final CardInfoEvent event = new CardInfoEvent();
                        event.setItems(new ArrayList<>());
                        eventBus.post(event);
                        felicaSession.endFelica();
                    } else {
                        // After setMainCard the list is posted unselected and the chain stops
                        // here, skipping custom info and the expiration check.
                        if (mainCardSetting) {
                            final EventBus eventBus = EventBus.getDefault();
                            final CardInfoEvent event = new CardInfoEvent();
                            event.setSelected(false);
                            event.setItems(cardList);
                            eventBus.post(event);
                        } else {
                            requestGetCustomInfo(cardList);
                        }
                    }
                }
                // Reset on every completion, so a main-card change affects only the first card
                // list loaded after it.
                mainCardSetting = false;
                DcmLog.exit(LOG_TAG, "requestGetCardList onCompleted ");
            }
        });
        cardListTask.manageExecute();

        DcmLog.exit(LOG_TAG, "requestGetCardList ");
    }

    /**
     * Opens the felica session and runs the expiration check on the given list, passing isMainCard
     * and its negation to the task. Results come back through expirationCallback.
     */
    public void checkExpiration(final boolean isMainCard, final List dalteTecInfoList) {
        DcmLog.enter(LOG_TAG, "checkExpiration checkMainCardOnly: " + isMainCard +
                " dalteTecInfoList: " + dalteTecInfoList);
        DcmLog.d(LOG_TAG, "startFeliCa() from %s#checkExpiration", LOG_TAG);
        felicaSession.startFelica();
        settingTask.setCallback(expirationCallback);
        settingTask.setDalteTecInfos(dalteTecInfoList);
        settingTask.manageExecute(isMainCard, !isMainCard);
        DcmLog.exit(LOG_TAG, "checkExpiration");
    }

    /**
     * Shared by checkExpiration and settingResult. State changes are forwarded to subscribers
     * unchanged. The flag completion either continues from the main card to the CID list or ends
     * the chain.
     */
    public ViewStateListener expirationCallback = new ViewStateListener() {
        @Override
        public void onStateChanged(ViewState state) {
            DcmLog.enter(LOG_TAG, "CheckExpirationCallBack.onRequest");
            final EventBus eventBus = EventBus.getDefault();
            if (eventBus == null) {
                DcmLog.exit(LOG_TAG, "CheckExpirationCallBack.onRequest eventBus is null");
                return;
            }
            eventBus.post(state);
            DcmLog.exit(LOG_TAG, "CheckExpirationCallBack.onRequest");
        }

        @Override
        public void onFlagChanged(boolean result) {
            // The result value is only logged; the branch depends on mainCardOnly and the login
            // state.
            DcmLog.enter(LOG_TAG, "CheckExpirationCallBack.onCompleted result: " + result);
            DcmLog.d(LOG_TAG, "CheckExpirationCallBack.onCompleted getting main card: " + mainCardOnly);
            // mainCardOnly is cleared before the login test, so the CID list starts at most once
            // per main-card chain. The expiration check at the end of that chain then arrives with
            // mainCardOnly false and ends the session.
            if (mainCardOnly) {
                mainCardOnly = false;
                final boolean isLogin = isLoggedIn();
                DcmLog.d(LOG_TAG, "CheckExpirationCallBack.onCompleted login: " + isLogin);
                // Returning keeps the felica session open for the CID-list request.
                if (isLogin) {
                    requestGetCardCidList();
                    return;
                }
            }

            DcmLog.d(LOG_TAG, "endFeliCa() from %s#CheckExpirationCallBack.onCompleted", LOG_TAG);
            felicaSession.endFelica();

            final EventBus eventBus = EventBus.getDefault();
            if (eventBus == null) {
                DcmLog.exit(LOG_TAG, "CheckExpirationCallBack.onCompleted eventBus is null");
                return;
            }
            // A new ViewState flagged true is posted after the session ends, separate from the
            // states forwarded by onStateChanged.
            final ViewState viewState = new ViewState();
            viewState.setFlagged(true);
            eventBus.post(viewState);

            DcmLog.exit(LOG_TAG, "CheckExpirationCallBack.onCompleted");
        }
    };

    /**
     * Enables the card with the given cid and card number as the retryable task, and posts
     * EnableCardEvent with the result and the returned cards. It does not touch the felica
     * session. A non-zero code or a null list lowers mainCardSetting again in the completion.
     */
    public void setMainCard(final String cid, final int cardNo) {
        DcmLog.enter(LOG_TAG, "setMainCard");

        setTaskId(TaskId.ENABLE_CLOUD_CARD_TASK);

        enableCardTask.init();
        enableCardTask.setCardRequest(new ConfirmTaskParams(cardNo, false, cid));
        enableCardTask.setCallback(new GetCardListCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onCompleted(final ProcessingResult result, final List cardList) {
                DcmLog.enter(LOG_TAG, "onCompleted(EnableDalteTecTask)");

                if(result.getCode() != 0 || cardList == null) mainCardSetting = false;

                final EventBus eventBus = EventBus.getDefault();
                final CardListResult event = new EnableCardEvent(result);
                event.setCards(cardList);
                eventBus.post(event);

                DcmLog.exit(LOG_TAG, "onCompleted(EnableDalteTecTask)");
            }
        });
        // Raised after the callback is set and before execution, so a synchronous failure that
        // lowers it is not overwritten.
        mainCardSetting = true;
        enableCardTask.manageExecute();
        DcmLog.exit(LOG_TAG, "setMainCard");
    }

    /**
     * Opens the felica session and re-runs the expiration task with the given card count,
     * first-use and main-card values and the shared expirationCallback. Its flag completion
     * therefore follows the same mainCardOnly rules as checkExpiration.
     */
    public void settingResult(final int cardCount, final boolean isFirstUse, final boolean isMainCard) {
        DcmLog.enter(LOG_TAG, "settingResult");
        DcmLog.d(LOG_TAG, "startFeliCa() from %s#settingResult", LOG_TAG);
        felicaSession.startFelica();
        settingTask.setCallback(expirationCallback);
        settingTask.setDialogResult(cardCount, isFirstUse, isMainCard);
        settingTask.manageExecute();
        DcmLog.exit(LOG_TAG, "settingResult");
    }

    public boolean canRequestCardList(final ValidCodeList.RefreshMode condition) {
        return appDataStore.shouldGetCard(condition);
    }

    /**
     * タスクのリトライを行う
     */
    public void doRetry() {
        // Re-runs the task recorded by the last setTaskId; with no entry recorded, nothing runs.
        // Most branches call manageExecute again on the same task object, reusing the parameters
        // and callback of its last request. The custom-info branch instead rebuilds the request
        // from the current main card.
        DcmLog.enter(LOG_TAG, "doRetry");
        if (Boolean.TRUE.equals(taskStates.get(TaskId.GET_CARD_CID_TASK))) {
            DcmLog.d(LOG_TAG, "retryGetCardCid");
            cardCidTask.manageExecute();
        } else if (Boolean.TRUE.equals(taskStates.get(TaskId.DELETE_ILLEGAL_CARD_TASK))) {
            DcmLog.d(LOG_TAG, "retryIllegalCardDelete");
            illegalCardDeleteTask.manageExecute();
        } else if (Boolean.TRUE.equals(taskStates.get(TaskId.GET_CARD_LIST_MFI_TASK))) {
            DcmLog.d(LOG_TAG, "retryGetDalteTec");
            cardListTask.manageExecute();
        } else if (Boolean.TRUE.equals(taskStates.get(TaskId.ISSUE_CARD_TASK))) {
            DcmLog.d(LOG_TAG, "retryCheckIssueCard");
            issueCardTask.manageExecute();
        } else if (Boolean.TRUE.equals(taskStates.get(TaskId.GET_MAIN_CLOUD_CARD_TASK))) {
            DcmLog.d(LOG_TAG, "retryGetMainDalteTec");
            mainCardTask.manageExecute();
        } else if (Boolean.TRUE.equals(taskStates.get(TaskId.GET_CUSTOM_INFO_TASK))) {
            DcmLog.d(LOG_TAG, "retryGetCustomInfoTask");
            requestGetMainCustomInfo();
        } else if (Boolean.TRUE.equals(taskStates.get(TaskId.CHECK_LOGIN_ACCOUNT))) {
            DcmLog.enter(LOG_TAG, "retryCheckLoginAccount");
            accountChecker.manageExecute();
        } else if (Boolean.TRUE.equals(taskStates.get(TaskId.ENABLE_CLOUD_CARD_TASK))) {
            DcmLog.enter(LOG_TAG, "retryEnableDalteTecTask");
            enableCardTask.manageExecute();
        }
        DcmLog.exit(LOG_TAG, "doRetry");
    }

    /**
     * <p>残高額を算出して返す</p>
     *
     * @param dalteTecInfo クラウド上のカード情報
     * @return 計算された残高額
     */
    public String getRestMoney(final DalteTecInfo dalteTecInfo) {
        // Returns the remaining usable amount as a comma-grouped string. It returns "0" when the
        // data fails validation, the card is not valid, the device date is before the last
        // transaction, or usage exceeds the limit. The next clear date comes from the last
        // transaction date and the monthly clear day, where 99 means month end. Before that date
        // the last usage is deducted from the limit; on or after it, the full limit is shown.
        DcmLog.enter(LOG_TAG, "getRestMoney");

        String formatLastClearDate = "";        // Last Sale Date Settlement
        String formatRestUseMoney = "";         // Remaining usage amount level

        Calendar cal = Calendar.getInstance();
        final int year = cal.get(Calendar.YEAR);
        final int month = cal.get(Calendar.MONTH) + 1;
        final int day = cal.get(Calendar.DAY_OF_MONTH);

        // Local transaction year and month date
        String transactionYear = Integer.toString(year).substring(2);
        String transactionMonth = zeroPad(month, 2);
        String transactionDay = zeroPad(day, 2);
        // Today as yyMMdd text, the same format as lastTransactionDate, so plain string comparison
        // orders the dates: "240120" sorts before "240125".
        String today = transactionYear + transactionMonth + transactionDay;

        // Last transaction date
        String lastTransactionDate = dalteTecInfo.getLastTransactionDate();

        // Monthly Settlement
        String monthlyClearDate = dalteTecInfo.getMonthlyClearDate();

        // Usable amount
        int transactionLimit = dalteTecInfo.getTransactionLimit();

        // Last Amount of Usage
        int lastUsageMoney = dalteTecInfo.getTransactionAmount();

        DcmLog.d(LOG_TAG, " [today]" + today + " [lastTransactionDate]" + lastTransactionDate +
                " [monthlyClearDate]" + monthlyClearDate +
                " [transactionLimit]" + transactionLimit +
                " [transactionAmount]" + lastUsageMoney);

        // Cancel because invalid data is included in the obtained data
        if (!checkRestMoneyData(dalteTecInfo)) {
            DcmLog.exit(LOG_TAG, "getRestMoney validation NG");
            return "0";
        }

        // Data validity verification
        if (!dalteTecInfo.isValid())
        {
            DcmLog.exit(LOG_TAG, "getRestMoney card is Nega");
            return "0";
        }

        // If lastTransactionDate obtained from the system is unsettled (000000)
        if (lastTransactionDate.compareTo("000000") == 0) {
            DcmLog.exit(LOG_TAG, "getRestMoney card is Unsettled");
            // An unsettled card shows its full limit with no deduction: 50000 becomes "50,000".
            return String.format(Locale.JAPAN, "%,d", dalteTecInfo.getTransactionLimit());
        }

        // If the date is older than the last transaction date
        if (today.compareTo(lastTransactionDate) < 0) {
            DcmLog.exit(LOG_TAG, "getRestMoney device time NG");
            return "0";
        }

        // Local last transaction year
        int lastTransactionYear = Integer.parseInt(lastTransactionDate.substring(0, 2));
        // Local last transaction month
        int lastTransactionMonth = Integer.parseInt(lastTransactionDate.substring(2, 4));
        // Local last transaction date
        int lastTransactionDay = Integer.parseInt(lastTransactionDate.substring(4, 6));
        // Local last clear date int value
        int monthlyClearDateIntValue = Integer.parseInt(monthlyClearDate);

        // " Month End" clear date.
        if (monthlyClearDateIntValue == 99) {
            // 99 is replaced by the real month end of the last transaction's month, so the day
            // comparison below works on actual days: for "240210" it becomes 29.
            monthlyClearDateIntValue = getMonthEndDay(lastTransactionYear, lastTransactionMonth);
        }

        DcmLog.d(LOG_TAG, "[day]" + lastTransactionDay + " [monthlyClearDateIntValue]" + monthlyClearDateIntValue);
        // A transaction before the clear day settles in the same month: last "240115" with clear
        // day "25" gives "240125".
        if (lastTransactionDay < monthlyClearDateIntValue) {
            // Initialize the remaining usage level (last transaction year and month, last clear date) unless it has been settled.
            formatLastClearDate = lastTransactionDate.substring(0, 4) +
                    zeroPad(monthlyClearDateIntValue, 2);
        } else {
            // Calculate the month immediately after the month of the last transaction (last transaction year and month + 1 month, last clear date)
            int clearYear  = lastTransactionYear;
            int clearMonth = lastTransactionMonth;

            // December rolls over to January of the next two-digit year, and zeroPad keeps two
            // digits, so year 99 plus 1 is written as "00".
            if (clearMonth == 12) {
                clearYear += 1;
                clearMonth = 1;
            } else {
                clearMonth += 1;
            }
            // For "99" the month end of the following month is used: last "241231" gives "250131",
            // and last "240131" gives "240229".
            int endDay = 0 ;
            // If it is "End of the month", it will acquire the "end of the next month".
            if ( 0 == monthlyClearDate.compareTo("99")) {
                // Obtain the last day of the month
                endDay = getMonthEndDay(clearYear, clearMonth);;
                formatLastClearDate = zeroPad(clearYear, 2) +
                        zeroPad(clearMonth, 2) +
                        zeroPad(endDay, 2);
            }
            else{
                // A fixed clear day is written as given: last "240428" with clear day "25" gives
                // "240525". A clear day of "31" can yield text such as "240631", which still
                // orders correctly as a string.
                formatLastClearDate = zeroPad(clearYear, 2) +
                        zeroPad(clearMonth, 2) +
                        zeroPad(monthlyClearDateIntValue, 2);
            }
        }
        DcmLog.d(LOG_TAG, "[lastClearDate]" + formatLastClearDate);

        // If this month is not yet settled
        if (today.compareTo(formatLastClearDate) < 0) {

            // `Usable amount of money - Usage amount of the last transaction' takes a negative value, set it to zero
            transactionLimit -= lastUsageMoney;
            if (transactionLimit < 0) {
                DcmLog.exit(LOG_TAG, "getRestMoney rest Minus Value");
                return "0";
            }
            // Example: limit 10000, usage 3000 and today "240120", before the clear date "240125",
            // gives "7,000"; usage 12000 would have returned "0" above.
            formatRestUseMoney = String.format(Locale.JAPAN, "%,d", transactionLimit);
        } else {
            //If it has been settled this month
            formatRestUseMoney = String.format(Locale.JAPAN, "%,d", transactionLimit);
        }

        DcmLog.exit(LOG_TAG, "getRestMoney result : " + formatRestUseMoney);

        return formatRestUseMoney;
    }
    /**
     * Formats the limit alone with Japanese digit grouping, without the usage deduction or date
     * checks of getRestMoney: 50000 gives "50,000".
     */
    public String getFormattedTransactionLimit(final DalteTecInfo dalteTecInfo) {
        return String.format(
                Locale.JAPAN, "%,d", dalteTecInfo.getTransactionLimit());
    }

    /**
     * Read from the login store on every call, so each of the several checks inside one completion
     * sees the current state.
     */
    public boolean isLoggedIn() {
        return loginState.isLoggedIn();
    }

    /**
     * Issues a card with the given receipt parameters as the retryable task, and posts
     * IssueCardEvent carrying the result and any extras. No felica session is opened here, and
     * apart from the retry entry no state in this class changes.
     */
    public void doIssueCard(final int cardId, final String inputId, final String cardIssuerCode,
        final String receiptInputText, final String fCardType,
        final boolean isLoginCheck, final String uacsCustomizeData) {

        DcmLog.enter(LOG_TAG, "doIssueCard");

        setTaskId(TaskId.ISSUE_CARD_TASK);

        issueCardTask.setParameters(new ReceiptTaskParams(
                cardId,
                inputId,
                cardIssuerCode,
                receiptInputText,
                fCardType,
                isLoginCheck,
                uacsCustomizeData));
        issueCardTask.setCallback(new DeleteCardCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onCompleted(final ProcessingResult result) {

                final EventBus eventBus = EventBus.getDefault();
                final IssueCardEvent event = new IssueCardEvent();
                if (result.getExtras() != null) {
                    event.setExtras(result.getExtras());
                }
                event.setResult(result);
                eventBus.post(event);
            }
        });
        issueCardTask.manageExecute();

        DcmLog.exit(LOG_TAG, "doIssueCard");
    }
}
