/*
 * Runs a join flow of up to three asynchronous tasks and reports outcomes on the default EventBus.
 * doDcmxJoin2 starts the join task. On result code 0, its callback either refreshes the card list
 * first, when MainCardChecker reports a main card, or goes straight to doIssueCard. The card-list
 * callback also ends in doIssueCard on success. Failures are posted as a ProcessingOutcomeHolder
 * or a DepositCardEvent, and the issue step always posts an ExtendedResult. Each step records
 * itself through setTaskId, so doRetry re-executes whichever step started last.
 */
package app.welrezo;

import app.card.ValidCodeList;
import app.card.register.CardListCallback2;
import app.card.register.DepositCardEvent;
import app.card.register.ExtendedResult;
import app.card.register.IssueCardCallback;
import app.card2.GetCardCidListTask;
import app.card2.IssueDalteTecPreTask;
import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.IssueCardRequest;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import jp.normenia.android.domain.tasks.DcmxJoinTask;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.shared.log.DcmLog;

import response.JoinParams;

import org.greenrobot.eventbus.EventBus;

public class DcmxJoinUseCase {
    private final String tag = "DcmxJoinUseCase";

    DcmxJoinTask dcmxJoinTask;
    MainCardChecker mainCardChecker;
    /**
     * cardListTask, settings and issueCardTask are set only by DcmxJoinUseCaseInjector. They must
     * be injected before doDcmxJoin2 or doIssueCard runs, and both of those read settings.
     */
    GetCardCidListTask cardListTask;
    AppDataStore settings;
    IssueDalteTecPreTask issueCardTask;

    public DcmxJoinUseCase(DcmxJoinTask dcmxJoinTask, MainCardChecker mainCardChecker) {
        this.dcmxJoinTask = dcmxJoinTask;
        this.mainCardChecker = mainCardChecker;
    }

    private void doGetCardList(final IssueCardRequest param) {
        DcmLog.enter(tag, "doGetCardList");

        // Recording this step replaces any earlier mark, so a later doRetry re-runs the card list
        // rather than the join.
        setTaskId(TaskId.GET_CARD_LIST);

        cardListTask.setThroughEndFelica(true);
        cardListTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
        // The callback is replaced on each call; onStart and onProgress do nothing, and only
        // completion moves the flow on.
        cardListTask.setCallback(new CardListCallback2() {
                                       @Override
                                       public void onStart() {
                                       }

                                       @Override
                                       public void onProgress(int progress) {
                                       }

                                       @Override
                                       public void onCompleted(FelicaResult result, MfiCardInfoHolder mfiCardInfoHolder) {
                                           DcmLog.enter(tag, "doGetCardList#onCompleted");
                                           // On success, card issuing continues with the request
                                           // built from the join result; any other result ends the
                                           // flow here.
                                           if (result.isSuccess()) {
                                               doIssueCard(param);
                                           } else {
                                               // report the failure together with its extras
                                               EventBus eventBus = EventBus.getDefault();
                                               if(eventBus == null) {
                                                   DcmLog.exit(tag, "doGetCardList#onCompleted eventBus is null");
                                                   return;
                                               }
                                               DepositCardEvent depositCardEvent = new DepositCardEvent();
                                               depositCardEvent.setResult(result);
                                               depositCardEvent.setExtras(result.getExtras());
                                               eventBus.post(depositCardEvent);
                                           }
                                           DcmLog.exit(tag, "doGetCardList#onCompleted");
                                       }
                                   }
        );
        cardListTask.manageExecute();
        DcmLog.exit(tag, "doGetCardList");
    }

    public void doDcmxJoin2(final String mfiBan, final String w, final String contentsId, final String userId, final String type, final String cert) {
        DcmLog.enter(tag, "doDcmxJoin().");

        // Campaign data is cleared unless this join repeats the last started step. A second
        // doDcmxJoin2 right after the first, with no other step in between, finds TRUE here and
        // keeps the data.
        final Object dcmxJoinTaskState = taskStates.get(TaskId.DCMX_JOIN_TASK);
        if (dcmxJoinTaskState == null || Boolean.FALSE.equals(dcmxJoinTaskState)) {
            settings.clearCampaign();
        }
        setTaskId(TaskId.DCMX_JOIN_TASK);

        // The lambda captures mfiBan and w, which JoinParams does not carry, plus contentsId, so
        // the later issue request can be built.
        dcmxJoinTask.setCallback((result) -> {
            onDcmxJoinCompleted(mfiBan, w, contentsId, result);
        });
        dcmxJoinTask.setParameters(new JoinParams(1, contentsId, userId, type, cert));
        dcmxJoinTask.manageExecute();

        DcmLog.exit(tag, "doDcmxJoin().");
    }

    private void onDcmxJoinCompleted(final String mfiBan, final String w, final String contentsId, ProcessingOutcomeHolder outcome) {
        // Code 0 is the only success; any other code is posted as the holder itself for
        // subscribers to handle.
        final int code = outcome.getOutcome().getCode();
        DcmLog.enter(tag, "onCompleted(DcmxJoinTask) ProcessingResult: " + code);
        if (code == 0) {
            final IssueCardRequest param = new IssueCardRequest(1, mfiBan, w, contentsId, null, true);
            final boolean existMainCard = mainCardChecker.hasMainCard();
            DcmLog.d(tag, "onCompleted(DcmxJoinTask) existMainCard : " + existMainCard);
            // With a main card present, the card list is refreshed before issuing; without one,
            // issuing starts at once.
            if (existMainCard) {
                doGetCardList(param);
            } else {
                doIssueCard(param);
            }
        } else {
            EventBus.getDefault().post(outcome);
        }
        DcmLog.exit(tag, "onCompleted(DcmxJoinTask)");
    }

    public void doIssueCard(final IssueCardRequest param) {
        DcmLog.enter(tag, "doIssueCard");

        // Same rule as in doDcmxJoin2. Arriving from the join or card-list step finds no
        // ISSUE_CLOUD_CARD_TASK entry, because setTaskId keeps only the latest step, so the
        // campaign is cleared. Only a repeated doIssueCard call skips the clearing.
        final Object issueCardTaskState = taskStates.get(TaskId.ISSUE_CLOUD_CARD_TASK);
        if (issueCardTaskState == null || Boolean.FALSE.equals(issueCardTaskState)) {
            settings.clearCampaign();
        }
        setTaskId(TaskId.ISSUE_CLOUD_CARD_TASK);

        issueCardTask.setParameters(param);
        issueCardTask.setCallback(new IssueCardCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            // Posts an ExtendedResult whatever the result code, so both success and failure reach
            // subscribers through this one event.
            @Override
            public void onCompleted(ProcessingResult processingResult, String linkageData) {
                DcmLog.enter(tag, "doIssueCard#onCompleted");
                DcmLog.d(tag, "ProcessingResult: " + processingResult.getCode() + ", linkageData: " + linkageData);
                final ExtendedResult extendedResult = new ExtendedResult();
                Bundle extras = processingResult.getExtras();
                // A result without extras gets a new Bundle, so linkageData can still be attached
                // under PARAM_KEY_LINKAGEDATA.
                if (extras == null) {
                    extras = new Bundle();
                }
                extras.putString("PARAM_KEY_LINKAGEDATA", linkageData);
                extendedResult.setExtras(extras);
                extendedResult.setResult(processingResult);
                EventBus.getDefault().post(extendedResult);
                DcmLog.exit(tag, "doIssueCard#onCompleted");
            }
        });
        issueCardTask.manageExecute();

        DcmLog.exit(tag, "doIssueCard");
    }

    // marks the most recently started task so that doRetry can run it again
    private final Map taskStates = new HashMap();

    /**
     * The three steps that setTaskId can record and doRetry can repeat.
     */
    private enum TaskId {
        DCMX_JOIN_TASK, GET_CARD_LIST, ISSUE_CLOUD_CARD_TASK
    }

    /**
     * Clearing first keeps at most one entry in taskStates, always mapped to TRUE, so the map
     * names exactly the latest started step.
     */
    private void setTaskId(TaskId eventType) {
        DcmLog.enter(tag, "setTaskId taskId:" + eventType);
        taskStates.clear();
        taskStates.put(eventType, Boolean.TRUE);
        DcmLog.exit(tag, "setTaskId");
    }

    /**
     * Because setTaskId leaves one entry, at most one branch matches; before any step has started
     * the map is empty and nothing runs.
     */
    public void doRetry() {
        DcmLog.enter(tag, "doRetry");

        if (Boolean.TRUE.equals(taskStates.get(TaskId.ISSUE_CLOUD_CARD_TASK))) {
            DcmLog.d(tag, "doRetry ISSUE_CLOUD_CARD_TASK");
            retryIssueCard();
        } else if (Boolean.TRUE.equals(taskStates.get(TaskId.DCMX_JOIN_TASK))) {
            DcmLog.d(tag, "doRetry DCMX_JOIN_TASK");
            retryDcmxJoin();
        } else if (Boolean.TRUE.equals(taskStates.get(TaskId.GET_CARD_LIST))) {
            DcmLog.d(tag, "doRetry GET_CARD_LIST");
            retryGetCardList();
        }
        DcmLog.exit(tag, "doRetry");
    }

    /**
     * Like the other two retries, this calls manageExecute without setting parameters or a
     * callback again, so the matching do method must have configured the task earlier.
     */
    private void retryIssueCard() {
        DcmLog.enter(tag, "retryCheckIssueCard");
        issueCardTask.manageExecute();
        DcmLog.exit(tag, "retryCheckIssueCard");
    }

    private void retryDcmxJoin() {
        DcmLog.enter(tag, "retryCheckDcmxJoinTask");
        dcmxJoinTask.manageExecute();
        DcmLog.exit(tag, "retryCheckDcmxJoinTask");
    }

    private void retryGetCardList() {
        DcmLog.enter(tag, "retryGetCardListTask");
        cardListTask.manageExecute();
        DcmLog.exit(tag, "retryGetCardListTask");
    }
}
