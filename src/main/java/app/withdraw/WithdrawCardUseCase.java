/*
 * Runs a card withdraw. startWithdraw checks the issuer code and pattern number and packs the
 * inputs into a CardPullRequest. It then withdraws at once, or, for an external launch with a main
 * card present, first runs the card-list task and withdraws when that succeeds. The two tasks and
 * the data store are injected into package-private fields and must be set before any call.
 * taskStates records which task started last so retry() can run it again, and withdraw results and
 * card-list failures are sent out through EventBus.
 */
package app.withdraw;

import app.card2.GetCardCidListTask;
import app.card2.WithdrawDalteTecTask;
import app.card.ValidCodeList.RefreshMode;
import app.felica.FelicaResult;
import app.card.register.CardListCallback2;
import app.card.register.DepositCardEvent;
import app.store.AppDataStore;
import app.task.params.CardPullRequest;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.shared.log.DcmLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Withdraws a cloud card, refreshing the card list first when needed. Results are posted through
 * EventBus.getDefault().post(...).
 */
public class WithdrawCardUseCase {

    private final String logTag = "WithdrawCardUseCase";

    /**
     * Package-private so WithdrawUseCaseInjector can assign them. None is checked for null before
     * use.
     */
    GetCardCidListTask cardListTask;
    WithdrawDalteTecTask withdrawTask;
    AppDataStore cardRepository;

    private enum TaskId {
        GET_CARD_LIST,
        WITH_DRAW_CARD_TASK,
    }

    /**
     * On success, the withdraw continues with the same request. On failure, a DepositCardEvent is
     * posted instead. If EventBus.getDefault() is null, neither happens.
     */
    private void fetchCardList(CardPullRequest request) {
        DcmLog.enter(logTag, "doGetCardList");
        setCurrentTask(TaskId.GET_CARD_LIST);
        cardListTask.setThroughEndFelica(true);
        cardListTask.setExecutionType(RefreshMode.IN_TASK);
        cardListTask.setCallback(new CardListCallback2() {

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onCompleted(FelicaResult result, MfiCardInfoHolder card) {
                DcmLog.enter(logTag, "doGetCardList#onCompleted");

                // On success the withdraw starts with the same request whether or not a default
                // EventBus exists. Only the failure path needs one.
                if (result.isSuccess()) {
                    doWithdrawCard(request);
                } else {
                    EventBus eventBus = EventBus.getDefault();
                    if (eventBus == null) {
                        DcmLog.exit(logTag, "doGetCardList#onCompleted eventBus is null");
                        return;
                    }
                    DepositCardEvent evt = new DepositCardEvent();
                    evt.setResult(result);
                    evt.setExtras(result.getExtras());

                    eventBus.post(evt);
                }

                DcmLog.exit(logTag, "doGetCardList#onCompleted");
            }
        });

        // The callback is set before execution, and retry() runs this same configured task again
        // without setting it a second time.
        cardListTask.manageExecute();

        DcmLog.exit(logTag, "doGetCardList");
    }

    private void doWithdrawCard(CardPullRequest request) {
        DcmLog.enter(logTag, "doWithDrawCard");

        // Clears the campaign unless the withdraw task is already current. A first start, or a
        // withdraw reached from the card list, clears it, while a repeated direct start does not.
        if (taskStates.get(TaskId.WITH_DRAW_CARD_TASK) == null ||
                Boolean.FALSE.equals(taskStates.get(TaskId.WITH_DRAW_CARD_TASK))) {
            cardRepository.clearCampaign();
        }

        setCurrentTask(TaskId.WITH_DRAW_CARD_TASK);
        // The request stays on the task, which lets retry() run it again with the same parameters.
        withdrawTask.setParameters(request);
        withdrawTask.setCallback(this::onWithdrawCompleted);
        withdrawTask.manageExecute();

        DcmLog.exit(logTag, "doWithDrawCard");
    }

    /**
     * The processing result must be non-null, because its code is read before posting. Without a
     * EventBus.getDefault() instance, the result is dropped.
     */
    private void onWithdrawCompleted(WithdrawResult withdrawResult) {
        DcmLog.enter(logTag, "doWithDrawCard#onCompleted");

        DcmLog.d(logTag, "ProcessingResult: " + withdrawResult.getProcessingResult().getCode());

        EventBus eventBus = EventBus.getDefault();
        if (eventBus != null) {
            eventBus.post(withdrawResult);
        }
        DcmLog.exit(logTag, "doWithDrawCard#onCompleted");
    }

    // Marks the task that ran last, so that retry() can run it again
    private final Map taskStates = new HashMap<>();

    private void setCurrentTask(TaskId taskId) {
        DcmLog.enter(logTag, "setTaskId taskId:" + taskId);
        // Clearing first keeps at most one entry, always true, so only the latest task counts.
        taskStates.clear();
        taskStates.put(taskId, true);
        DcmLog.exit(logTag, "setTaskId");
    }

    public void retry() {
        DcmLog.enter(logTag, "doRetry");

        // With nothing started yet the map is empty and retry does nothing.
        if (Boolean.TRUE.equals(taskStates.get(TaskId.GET_CARD_LIST))) {
            DcmLog.d(logTag, "doRetry GET_CARD_LIST");
            cardListTask.manageExecute();
        } else if (Boolean.TRUE.equals(taskStates.get(TaskId.WITH_DRAW_CARD_TASK))) {
            DcmLog.d(logTag, "doRetry WITH_DRAW_CARD_TASK");
            withdrawTask.manageExecute();
        }

        DcmLog.exit(logTag, "doRetry");
    }

    public void startWithdraw(int step, String issuerCode, String patternNumber, String password, String accessCode, boolean isLaunchFromExternalApp) {
        DcmLog.enter(logTag, "startWithdrawCard");

        // A null or empty issuer code or pattern number ends the call with no task run and no
        // event posted.
        if (TextUtils.isEmpty(issuerCode) || TextUtils.isEmpty(patternNumber)) {
            DcmLog.exit(logTag, "startWithdrawCardparam is invalid");
            return;
        }

        // The last flag is step != 0, so step 0 gives false and step 2 gives true.
        CardPullRequest params = new CardPullRequest(step, issuerCode, patternNumber, password, accessCode, step != 0);

        boolean existMainCard = cardRepository.isExistsMainCard();

        DcmLog.d(logTag, "startWithdrawCard existMainCard : " + existMainCard + ", isLaunchFromExternalApp : " + isLaunchFromExternalApp);

        // An internal launch, or an external one with no main card, skips the card-list refresh.
        if (isLaunchFromExternalApp && existMainCard) {
            fetchCardList(params);
        } else {
            doWithdrawCard(params);
        }

        DcmLog.exit(logTag, "startWithdrawCard");
    }
}
