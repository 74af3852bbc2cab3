/*
 * Runs a resign flow as a chain of asynchronous tasks, each started from the previous task's
 * completion callback: a state check, a pre-task that returns an operation date, card deletion, a
 * FeliCa CID list read, then either a main-card lookup or a card-list fetch, a customize-info
 * request, and finally the resign task. Failures, and several intermediate results, are posted to
 * the default EventBus instead of being returned to a caller. The fields password, cid,
 * operationDate, cardList and cardTypeInfo carry values from one callback to the next, and
 * taskStatus marks the step now running so onRetry can restart from it.
 */
package dcmx.resign;

import app.card.ValidCodeList;
import app.card.register.CardListCallback;
import app.card.register.CardListCallback2;
import app.card.register.DeleteCardCallback;
import app.card.register.DepositCardEvent;
import app.card.register.MainCardCallback;
import app.card.register.MainCardCheckResult;
import app.cardselect.SelectDcmxResult;
import app.custominfo.TaskResult;
import app.customize.DownloadResult;
import app.dpay.model.CardTypeEntry;
import app.dpay.model.CardTypeRequest;
import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.card2.DeleteDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.tasks.GetMainDalteTecInfoTask;
import app.task.params.CardInfoTaskParams;
import app.task.params.DefaultTaskParams;
import felica2.FelicaCardApi;
import cardmanager.CardManager;
import cardmanager.CustomizeCallback;
import request.ServiceRequest;
import response.ResignParams;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.tasks.DcmxResignPreTask;
import jp.normenia.android.domain.tasks.DcmxResignTask;
import jp.normenia.android.domain.tasks.ProxyStatusTask;
import jp.normenia.android.domain.tasks.data.cloud.MainCardResultHolder;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.shared.log.DcmLog;

/**
 * One instance holds the state of a single flow; calling doDcmxResign again overwrites the stored
 * password and cid.
 */
public class DcmxResignUseCase {

    private final String logTag = "DcmxResignUseCase";

    /**
     * Steps that setTaskId can mark; onRetry reads the mark to choose which step to run again.
     */
    private enum ResignTask{
        DCMX_RESIGN_PRE_TASK,
        DELETE_CARD,
        GET_CARD_CID_LIST,
        GET_MAIN_CLOUD_CARD_INFO,
        GET_CARD_LIST,
        DCMX_RESIGN_TASK,
    }

    /**
     * The constructor does not take feliCaManager, cardCidListTask, mainDalteTecInfoTask or
     * dcmxSession. They must be set through DcmxResignUseCaseInjector before doDcmxResign, which
     * already uses dcmxSession.
     */
    DcmxResignPreTask dcmxResignPreTask;

    FelicaCardApi feliCaManager;

    DeleteDalteTecTask deleteCardTask;

    GetCardCidListTask cardCidListTask;

    GetDalteTecInfoTask getCardListTask;

    GetMainDalteTecInfoTask mainDalteTecInfoTask;

    CardManager customInfoTask;

    DcmxResignTask dcmxResignTask;

    ProxyStatusTask selectDcmxStateTask;

    AppDataStore dcmxSession;

    /**
     * Set from the pre-task outcome on code 0 and passed into the final resign task's parameters;
     * null until then.
     */
    private String operationDate;
    /**
     * Kept from doDcmxResign because the final resign task needs it again, several callbacks
     * later.
     */
    private String password;
    /**
     * Read by deleteCard once the pre-task succeeds, and again by retryDeleteCard.
     */
    private String cid;
    /**
     * Last list sent to the customize-info request; retryGetCustomInfo rebuilds its request from
     * it and does nothing while it is null.
     */
    private List cardList;
    /**
     * Taken from a customize-info result whose code was neither UPDATE_SUCCESS nor
     * NOT_NEED_UPDATE; confirmCustomizedVersionUp sends it back as a single-entry request.
     */
    private CardTypeInfo cardTypeInfo;

    /**
     * Holds at most one entry, the running step mapped to TRUE, because setTaskId clears the map
     * before each put. Each step calls clearCampaign only when it is not already the marked step,
     * so rerunning the same step leaves the session's campaign state alone.
     */
    private final Map taskStatus = new HashMap();

    public DcmxResignUseCase(ProxyStatusTask selectDcmxStateTask, DcmxResignPreTask dcmxResignPreTask, DeleteDalteTecTask deleteCardTask, GetDalteTecInfoTask getCardListTask, CardManager customInfoTask, DcmxResignTask dcmxResignTask) {
        this.selectDcmxStateTask = selectDcmxStateTask;
        this.dcmxResignPreTask = dcmxResignPreTask;
        this.deleteCardTask = deleteCardTask;
        this.getCardListTask = getCardListTask;
        this.customInfoTask = customInfoTask;
        this.dcmxResignTask = dcmxResignTask;
    }

    /**
     * Starts the chain, but only the state-check task executes here; the pre-task runs from its
     * callback once the check returns code 0. Both callbacks and the pre-task parameters are set
     * before manageExecute, so they are in place before any completion can arrive. cardNumber goes
     * only into the pre-task parameters, while password and cid are stored for later steps.
     */
    public void doDcmxResign(String password, String cid, String cardNumber) {
        DcmLog.enter(logTag, "doDcmxResign()");
        DcmLog.d(logTag, "password: ****, cid: " + cid + ", cardNumber: " + cardNumber);
        Map taskFlag = taskStatus;
        // Example: on a first call taskStatus is empty, the lookup yields null, and clearCampaign
        // runs; if the pre-task is already marked, the call is skipped.
        if(!
                Boolean.TRUE.equals(taskFlag.get(ResignTask.DCMX_RESIGN_PRE_TASK))) {
            dcmxSession.clearCampaign();
        }
        setTaskId(ResignTask.DCMX_RESIGN_PRE_TASK);
        dcmxSession.initComRetryCount();
        dcmxResignPreTask.setCallback((outcome) -> onDcmxResignPreCompleted(outcome));

        this.password = password;
        this.cid = cid;

        // The fourth argument is null here because the operation date is what the pre-task itself
        // returns; the final resign task receives it in that position.
        dcmxResignPreTask.setParameters(new ResignParams(1, password, cardNumber, null));
        selectDcmxStateTask.setCallback((result, dcmxResult) -> onSelectDcmxStateCompleted(result, dcmxResult));
        ServiceRequest request = new ServiceRequest(1);
        selectDcmxStateTask.setRequest(request);
        // Only this call runs now; every later step proceeds from callbacks.
        selectDcmxStateTask.manageExecute();
        DcmLog.exit(logTag, "doDcmxResign");
    }

    /**
     * On code 0 keeps the operation date for the final resign task and moves on to deleting the
     * card; any other code posts the pre-task's own outcome unchanged and ends the chain.
     */
    private void onDcmxResignPreCompleted(ResignOutcome outcome) {
        DcmLog.enter( logTag,"onCompleted(DcmxResignPreTask)." + " ProcessingResult: " + outcome.getResult().getCode() + ", OperationDate: " + outcome.getOperationDate() );
        if (outcome.getResult().getCode() == 0) {
            operationDate = outcome.getOperationDate();
            deleteCard(cid);
        } else {
            EventBus.getDefault().post(outcome);
        }
        DcmLog.exit(logTag,"onCompleted(DcmxResignPreTask).");
    }

    /**
     * Gate for the pre-task: code 0 runs it, and any other code posts a ResignOutcome with no
     * operation date and the retryable flag set to true, unlike the later failures, which set it
     * to false. dcmResult is not read.
     */
    private void onSelectDcmxStateCompleted(ProcessingResult result, SelectDcmxResult dcmResult) {
        DcmLog.enter(logTag, "onCompleted(SelectDcmxStateCallback)");
        if (result.getCode() == 0) {
            dcmxResignPreTask.manageExecute();
            DcmLog.exit(logTag, "onCompleted(SelectDcmxStateCallback)");
        } else {
            ResignOutcome resultBus = new ResignOutcome(result, null,true);
            EventBus.getDefault().post(resultBus);
        }
    }

    /**
     * Deletes the card with the given cid and, on code 0, goes on to the CID list read; a non-zero
     * code posts a ResignOutcome marked not retryable and ends the chain. This step opens no
     * FeliCa session.
     */
    private void deleteCard(String cid) {
        DcmLog.enter(logTag, "deleteCard() execute task.");

        Map taskFlag = taskStatus;
        if (!Boolean.TRUE.equals(taskFlag.get(ResignTask.DELETE_CARD))) {
            dcmxSession.clearCampaign();
        }
        setTaskId(ResignTask.DELETE_CARD);
        deleteCardTask.setParameters(new CardInfoTaskParams(cid));
        deleteCardTask.setCallback(new DeleteCardCallback() {
            @Override
            public void onStart() {}

            @Override
            public void onProgress(int i) {}

            @Override
            public void onCompleted(ProcessingResult result) {
                DcmLog.enter(logTag, "onCompleted(DeleteDalteTecTask). ProcessingResult: " + result.getCode());

                if (result.getCode() != 0) {
                    ResignOutcome resultBus = new ResignOutcome(result, null,false);
                    EventBus.getDefault().post(resultBus);
                } else {
                    requestGetCardCidList();
                }
                DcmLog.exit(logTag, "onCompleted(DeleteDalteTecTask).");
            }
        });
        deleteCardTask.manageExecute();
        DcmLog.exit(logTag, "deleteCard() execute task.");
    }

    /**
     * Final step: closes the FeliCa session that startDcmxResignTask opened, then posts the resign
     * task's outcome whatever its code.
     */
    private void onDcmxResignCompleted(ResignOutcome outcome) {
        DcmLog.d(logTag, "endFeliCa() from %s#doDcmxResign(DcmxResignTask)", "DcmxResignUseCase");
        feliCaManager.endFelica();

        DcmLog.enter(logTag,"onCompleted(DcmxResignTask). ProcessingResult: " + outcome.getResult().getCode());
        EventBus.getDefault().post(outcome);
        DcmLog.exit(logTag,"onCompleted(DcmxResignTask).");
    }

    /**
     * Runs the resign task with the stored password and the pre-task's operation date; the card
     * number is null here. Reached from the empty CID list branch, from an UPDATE_SUCCESS or
     * NOT_NEED_UPDATE customize result, and from onRetry when this step is marked.
     */
    private void startDcmxResignTask() {
        DcmLog.enter(logTag, "doDcmxResign(DcmxResignTask)");
        Map taskFlag = taskStatus;
        if (!Boolean.TRUE.equals(taskFlag.get(ResignTask.DCMX_RESIGN_TASK))){
            dcmxSession.clearCampaign();
        }
        setTaskId(ResignTask.DCMX_RESIGN_TASK);
        DcmLog.d(logTag, "startFeliCa() from %s#doDcmxResign(DcmxResignTask)", "DcmxResignUseCase");
        // Every FeliCa step calls startFelica before it runs, and every path that ends the flow calls
        // endFelica.
        feliCaManager.startFelica();
        dcmxResignTask.setCallback((outcome) -> onDcmxResignCompleted(outcome));
        dcmxResignTask.manageExecute(new ResignParams(1, password, null, operationDate));
        DcmLog.exit(logTag, "doDcmxResign(DcmxResignTask)");
    }

    /**
     * Reads the CID list over FeliCa and picks the next step from the list's size. It is public,
     * but it still depends on feliCaManager and cardCidListTask having been injected.
     */
    public void requestGetCardCidList(){
        DcmLog.enter(logTag, "requestGetCardCidList ");

        Map taskFlag = taskStatus;
        if (!Boolean.TRUE.equals(taskFlag.get(ResignTask.GET_CARD_CID_LIST))) {
            dcmxSession.clearCampaign();
        }
        setTaskId(ResignTask.GET_CARD_CID_LIST);
        DcmLog.d(logTag, "startFeliCa() from %s#requestGetCardCidList ", "DcmxResignUseCase");
        feliCaManager.startFelica();
        cardCidListTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
        cardCidListTask.setCallback(new CardListCallback2() {
            @Override
            public void onStart() {}
            @Override
            public void onProgress(int i) {}

            @Override
            public void onCompleted(FelicaResult result, MfiCardInfoHolder holder) {
                DcmLog.enter(logTag,"requestGetCardCidList getCardCidList onCompleted ");
                EventBus bus = EventBus.getDefault();
                // This DepositCardEvent carries the FeliCa result and its extras, and every branch
                // below posts it, whether the read succeeded or not.
                DepositCardEvent resultBus = new DepositCardEvent();
                resultBus.setResult(result);
                if (result.getExtras() != null) {
                    resultBus.setExtras(result.getExtras());
                }
                // A failed read or a missing holder ends the FeliCa session here, since no later
                // FeliCa step follows on these paths.
                if (!result.isSuccess()) {
                    DcmLog.d(logTag,"endFeliCa() from %s#requestGetCardCidList getCardCidList onCompleted ", "DcmxResignUseCase");
                    feliCaManager.endFelica();
                    bus.post(resultBus);
                    DcmLog.exit(logTag,"requestGetCardCidList getCardCidList onCompleted  result fail");
                    return;
                }
                if (holder == null) {
                    DcmLog.d(logTag, "endFeliCa() from %s#requestGetCardCidList getCardCidList onCompleted ", "DcmxResignUseCase");
                    feliCaManager.endFelica();
                    bus.post(resultBus);
                    DcmLog.exit( logTag, "requestGetCardCidList getCardCidList onCompleted  mfiCardInfoHolder is null");
                    return;
                }
                // Example: zero cards go straight to the resign task; three cards go to the
                // card-list fetch; exactly one card goes to the main-card lookup only when its
                // position is 0 and its status is 1, and otherwise also to the card-list fetch.
                List mfiCardList = holder.getCardCidInfoList();
                if(mfiCardList.size() == 0){
                    // Here and in the main-card branch the event is posted after the next step has
                    // started, whereas the card-list branches post it first.
                    startDcmxResignTask();
                    DcmLog.exit(logTag,"requestGetCardCidList getCardCidList onCompleted  card is nothing");
                    bus.post(resultBus);
                }else if(mfiCardList.size() > 1){
                    bus.post(resultBus);
                    runRequestGetCardList(mfiCardList);
                    DcmLog.exit(logTag, "requestGetCardCidList ");
                }else if(mfiCardList.size() == 1 ) {
                    MfiCardInfo mfiCardInfo = (MfiCardInfo) mfiCardList.get(0);
                    if(mfiCardInfo.getCardPosition() == 0 && mfiCardInfo.getCardStatus() == 1){
                        requestGetMainDalteTecInfo();
                        DcmLog.exit(logTag,"requestGetCardCidList getCardCidList onCompleted  getMainDalteTecInfo");
                        bus.post(resultBus);
                    }else{
                        bus.post(resultBus);
                        runRequestGetCardList(mfiCardList);
                        DcmLog.exit(logTag, "requestGetCardCidList ");
                    }
                }
            }
        });
        cardCidListTask.manageExecute();
        DcmLog.exit(logTag, "requestGetCardCidList ");
    }

    /**
     * Looks up the main card over FeliCa. The session is ended as soon as the lookup completes,
     * before any branching on the result.
     */
    public void requestGetMainDalteTecInfo(){
        DcmLog.enter(logTag, "requestGetMainDalteTecInfo ");

        Map taskFlag = taskStatus;
        if(!Boolean.TRUE.equals(taskFlag.get(ResignTask.GET_MAIN_CLOUD_CARD_INFO))) {
            dcmxSession.clearCampaign();
        }
        setTaskId(ResignTask.GET_MAIN_CLOUD_CARD_INFO);

        DcmLog.d(logTag, "startFeliCa() from %s#requestGetMainDalteTecInfo ", "DcmxResignUseCase");
        feliCaManager.startFelica();

        mainDalteTecInfoTask.setCallback(new MainCardCallback() {
            @Override
            public void onStart() {}

            @Override
            public void onProgress(int i) {}

            @Override
            public void onCompleted(FelicaResult result, MainCardResultHolder holder) {
                DcmLog.enter(logTag,"requestGetMainDalteTecInfo getMainDalteTecInfo onCompleted ");

                DcmLog.d(logTag, "endFeliCa() from %s#requestGetMainDalteTecInfo ", "DcmxResignUseCase");
                feliCaManager.endFelica();

                EventBus bus = EventBus.getDefault();
                // A MainCardCheckResult is posted on every completion, but its state is set only
                // when the holder is present.
                MainCardCheckResult resultBus = new MainCardCheckResult();
                resultBus.setResult(result);

                if (holder == null) {
                    DcmLog.d(logTag,"requestGetMainDalteTecInfo getMainDalteTecInfo onCompleted mainCardResultHolder is null");
                    bus.post(resultBus);
                    return;
                }
                DalteTecInfo mainDalteTecInfo = holder.getMainDalteTecInfo();
                List requestList = new ArrayList();
                DcmLog.d(logTag, "result = " + holder.getResultCode());
                // Only SUCCESS_MAIN_CARD_EXIST with a non-null card continues the chain, sending
                // that one card to the customize-info request; any other result code only posts
                // the state and stops here.
                switch (holder.getResultCode()) {
                    case SUCCESS_MAIN_CARD_EXIST:
                        if (mainDalteTecInfo != null) {
                            requestList.add(mainDalteTecInfo);
                            runRequestGetCustomInfo(requestList);
                        }
                        break;
                }
                resultBus.setState(holder.getResultCode());
                bus.post(resultBus);
                DcmLog.exit(logTag, "requestGetMainDalteTecInfo getMainDalteTecInfo onCompleted ");

            }
        });
        mainDalteTecInfoTask.manageExecute();
        DcmLog.exit(logTag, "requestGetMainDalteTecInfo ");
    }

    /**
     * Fetches card details for the given CID entries and passes a non-null list on to the
     * customize-info request. A non-zero code or a null list ends the FeliCa session and posts a
     * ResignOutcome marked not retryable.
     */
    private void runRequestGetCardList(List<MfiCardInfo> mfiCardInfoList) {
        DcmLog.enter(logTag, "requestGetCardList");

        Map taskFlag = taskStatus;
        if (!Boolean.TRUE.equals(taskFlag.get(ResignTask.GET_MAIN_CLOUD_CARD_INFO))) {
            dcmxSession.clearCampaign();
        }
        setTaskId(ResignTask.GET_CARD_LIST);
        DcmLog.d(logTag, "startFeliCa() from %s#requestGetCardList", "DcmxResignUseCase");
        feliCaManager.startFelica();
        DefaultTaskParams params = new DefaultTaskParams();
        getCardListTask.setParameter(params, mfiCardInfoList);
        getCardListTask.setRequestDatabaseCache(false);
        getCardListTask.setCallback(new CardListCallback() {
            @Override
            public void onStart() {}

            @Override
            public void onProgress(int i) {}

            @Override
            public void onCompleted(ProcessingResult result, List dalteTecInfoList) {
                DcmLog.enter(logTag, "requestGetCardList, onCompleted, ProcessingResult: " + result.getCode());
                if (result.getCode() != 0) {
                    DcmLog.d(logTag, "endFeliCa() from %s#requestGetCardList", "DcmxResignUseCase");
                    feliCaManager.endFelica();
                    EventBus.getDefault().post(new ResignOutcome(result, null,false));
                } else if (dalteTecInfoList != null) {
                    runRequestGetCustomInfo(dalteTecInfoList);
                } else {
                    DcmLog.d(logTag, "endFeliCa() from %s#requestGetCardList", "DcmxResignUseCase");
                    feliCaManager.endFelica();
                    EventBus.getDefault().post(new ResignOutcome(result, null,false));
                }
                DcmLog.exit(logTag, "requestGetCardList, onCompleted");
            }
        });
        getCardListTask.manageExecute();
        DcmLog.exit(logTag, "requestGetCardList");
    }

    /**
     * Stores the list for retryGetCustomInfo, wraps each card in a CardTypeEntry in list order,
     * resets the manager and sends one NORMAL request; the answer arrives in customInfoCallback.
     * The -1 argument is passed the same way by all three request sites.
     */
    private void runRequestGetCustomInfo(List<DalteTecInfo> dalteTecInfos) {
        DcmLog.enter(logTag, "requestGetCustomInfo");
        cardList = dalteTecInfos;
        List entryList = new ArrayList<>();
        for(DalteTecInfo info : dalteTecInfos) {
            entryList.add(new CardTypeEntry(info));
        }
        customInfoTask.reset();
        CardTypeRequest request = CardTypeRequest.create(CardTypeRequest.RequestMode.NORMAL, -1, entryList);
        customInfoTask.requestCustomInfo(request, customInfoCallback);
        DcmLog.exit(logTag, "requestGetCustomInfo");
    }

    /**
     * Shared by the first request, by retryGetCustomInfo and by confirmCustomizedVersionUp, so all
     * three continue the same way. On any other code, result.getInfo() is kept so
     * confirmCustomizedVersionUp can resend it, and the exception goes into the posted TaskResult.
     */
    private final CustomizeCallback customInfoCallback = (result, exception) -> {
        DcmLog.enter(logTag, "GetCustomInfoCallback.onCompleted, result: " + result.getCode());
        // Update succeeded or was not needed: continue with the resign task
        if (result.getCode() == DownloadResult.ResultCode.UPDATE_SUCCESS || result.getCode() == DownloadResult.ResultCode.NOT_NEED_UPDATE) {
            startDcmxResignTask();
        }
        // Otherwise end FeliCa and report the result
        else {
            DcmLog.d(logTag, "endFeliCa() from %s#GetCustomInfoCallback.onCompleted", "DcmxResignUseCase");
            feliCaManager.endFelica();


            cardTypeInfo = result.getInfo();
            EventBus.getDefault().post(new TaskResult(result, exception));
        }
        DcmLog.exit(logTag, "GetCustomInfoCallback.onCompleted");
    };

    /**
     * Resends only the card type info saved from the last customize result that had neither
     * success code, as a single entry and without calling reset, unlike the other two request
     * sites. If no such result has arrived, cardTypeInfo is still null when it is passed on.
     */
    public void confirmCustomizedVersionUp() {
        DcmLog.enter(logTag, "confirmCustomizedVersionUp");
        customInfoTask.setCardTypeInfo(cardTypeInfo);
        CardTypeRequest request = CardTypeRequest.createSingle(CardTypeRequest.RequestMode.NORMAL, -1, new CardTypeEntry(cardTypeInfo, null));
        customInfoTask.requestCustomInfo(request, customInfoCallback);
        DcmLog.exit(logTag, "confirmCustomizedVersionUp");
    }

    /**
     * Reruns the pre-task with the callback and parameters set in doDcmxResign; the state check is
     * not repeated.
     */
    private void retryDcmxResignPre() {
        DcmLog.enter(logTag, "retryDcmxResignPre");
        dcmxResignPreTask.manageExecute();
        DcmLog.exit(logTag, "retryDcmxResignPre");
    }

    /**
     * Unlike the other retries, this goes back through deleteCard, which marks the step again and
     * builds a new callback.
     */
    private void retryDeleteCard() {
        DcmLog.enter(logTag, "retryDeleteCard");
        deleteCard(cid);
        DcmLog.exit(logTag, "retryDeleteCard");
    }

    /**
     * Reruns the CID read with the callback and execution type set by the earlier
     * requestGetCardCidList call.
     */
    private void retryGetCardCid() {
        DcmLog.enter(logTag, "retryGetCardCid");
        cardCidListTask.manageExecute();
        DcmLog.exit(logTag, "retryGetCardCid");
    }

    /**
     * Reruns the card-list fetch with the parameters and callback from the earlier
     * runRequestGetCardList call.
     */
    private void retryGetCardList() {
        DcmLog.enter(logTag, "retryGetCardList");
        getCardListTask.manageExecute();
        DcmLog.exit(logTag, "retryGetCardList");
    }

    /**
     * Rebuilds the customize-info request from the stored card list the same way
     * runRequestGetCustomInfo does; with no stored list it only logs and returns.
     */
    public void retryGetCustomInfo() {
        DcmLog.enter(logTag, "retryGetCustomInfo ");
        if(cardList == null){
            DcmLog.d(logTag, "retryGetCustomInfo request card list null");
            DcmLog.exit(logTag, "retryGetCustomInfo ");
            return;
        }
        List entryList = new ArrayList<>();
        for(DalteTecInfo info : (List<DalteTecInfo>)cardList) {
            entryList.add(new CardTypeEntry(info));
        }
        customInfoTask.reset();
        CardTypeRequest request = CardTypeRequest.create(CardTypeRequest.RequestMode.NORMAL, -1, entryList);
        customInfoTask.requestCustomInfo(request, customInfoCallback);
        DcmLog.exit(logTag, "retryGetCustomInfo ");
    }

    /**
     * Restarts the marked step after calling dcmxSession.unlockAll. Because taskStatus holds one
     * mark at most, only one branch can match; an empty map, or a mark of DCMX_RESIGN_PRE_TASK or
     * GET_MAIN_CLOUD_CARD_INFO, reruns the pre-task. Example: a failure during the CID read leaves
     * GET_CARD_CID_LIST marked, so retryGetCardCid runs.
     */
    public void onRetry() {
        DcmLog.enter(logTag, "onRetry");
        dcmxSession.unlockAll();
        Map taskFlag = taskStatus;
        if (Boolean.TRUE.equals(taskFlag.get(ResignTask.DELETE_CARD))) {
            DcmLog.d(logTag, "onRetry retry task: " + ResignTask.DELETE_CARD);
            retryDeleteCard();
        } else if (Boolean.TRUE.equals(taskFlag.get(ResignTask.DCMX_RESIGN_TASK))) {
            DcmLog.d(logTag, "onRetry retry task: " + ResignTask.DCMX_RESIGN_TASK);
            startDcmxResignTask();
        } else if (Boolean.TRUE.equals(taskFlag.get(ResignTask.GET_CARD_CID_LIST))) {
            DcmLog.d(logTag, "onRetry retry task: " + ResignTask.GET_CARD_CID_LIST);
            retryGetCardCid();
        } else if (Boolean.TRUE.equals(taskFlag.get(ResignTask.GET_CARD_LIST))) {
            DcmLog.d(logTag, "onRetry retry task: " + ResignTask.GET_CARD_LIST);
            retryGetCardList();
        }else{
            DcmLog.d(logTag, "onRetry retry task: retryDcmxResignPre");
            retryDcmxResignPre();
        }
        DcmLog.exit(logTag, "onRetry");
    }

    /**
     * Replaces whatever step was marked before. Callers read the old mark first to decide on
     * clearCampaign, so that check has to come before this call.
     */
    private void setTaskId(ResignTask taskId){
        DcmLog.enter(logTag, "setTaskId taskId:" + taskId);
        taskStatus.clear();
        taskStatus.put(taskId, Boolean.TRUE);
        DcmLog.exit(logTag, "setTaskId");
    }
}
