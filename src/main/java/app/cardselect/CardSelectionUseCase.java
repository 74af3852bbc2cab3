/*
 * Starts three kinds of asynchronous card-selection work: a proxy status task, an issuer info task
 * built from findKey and retryCount, and a custom info request through the card manager. The proxy
 * status, issuer info and requestGetCustomInfo paths each clear taskStates first and then mark
 * their own TaskId, so doRetry can tell which one was started most recently and repeat it.
 * Outcomes arrive on the three callback fields, which wrap them in IssuerInfoListResult,
 * CustomInfoResult or TaskResult. The other public methods pass straight through to collaborators
 * that CardSelectionUseCaseInjector must set before those methods are called.
 */
package app.cardselect;

import app.auth2.UserAuthentication;
import app.card.register.CardImageLoader;
import app.customize.DownloadResult;
import app.custominfo.TaskResult;
import app.dpay.model.CardTypeEntry;
import app.dpay.model.CardTypeRequest;
import app.processing.ProcessingResult;
import app.store.AppDataStore;

import android.graphics.Bitmap;

import auth.usecase.AuthDevice;

import cardmanager.CardManager;
import cardmanager.CustomizeCallback;

import errormessage.HttpServiceGateway;

import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.tasks.GetIssuerInfoTask;
import jp.normenia.android.domain.tasks.ProxyStatusTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;

import mvno.MvnoChecker;

import request.ServiceRequest;

import response.IssuerInfoRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the card-selection tasks and remembers which one ran last so doRetry can repeat it. Results
 * are not returned to the caller. The handlers pass them to EventBus.getDefault().m, and drop them if EventBus.getDefault()
 * returns null.
 */
public class CardSelectionUseCase {
    CardImageLoader cardImageLoader;
    AuthDevice authDevice;
    NetSettleInfoProvider netSettleProvider;
    AppDataStore permissionStore;
    GetIssuerInfoTask issuerInfoTask;
    CardManager cardManager;
    ProxyStatusTask proxyStatusTask;
    UserAuthentication userAuthentication;
    HttpServiceGateway interfaceIdMapper;
    MvnoChecker mvnoChecker;
    /**
     * Set only by requestIssuerInfoList; executeIssuerInfoTask copies it into the request's type
     * code.
     */
    private int findKey = 0;
    /**
     * Copied into the request's sub code; requestIssuerInfoList resets it to 0 before each new
     * request.
     */
    private int retryCount = 0;
    private int requestCount = 0;
    /**
     * Raw map from TaskId to Boolean. The constructor fills every key with FALSE, so lookups in
     * doRetry never see null. Each execute path resets all keys before setting its own to TRUE,
     * which leaves at most one TRUE at a time.
     */
    private final Map taskStates = new HashMap();
    /**
     * Shared by confirmCustomizedVersionUp and requestGetCustomInfo; a retried custom info request
     * reuses this same instance.
     */
    private final CustomizeCallback customInfoCallback = new CustomizeCallback() {
        @Override // cardmanager.CustomizeCallback
        public final void onComplete(DownloadResult downloadResult, Exception exc) {
            CardSelectionUseCase.handleCustomInfoCompleted(downloadResult, exc);
        }
    };
    /**
     * Attached to proxyStatusTask on every executeProxyStatusTask call, so the proxy status
     * outcome becomes a CustomInfoResult.
     */
    private final SelectDcmxListener completionListener = new SelectDcmxListener() {
        @Override // app.cardselect.SelectDcmxListener
        public final void onCompleted(ProcessingResult processingResult, SelectDcmxResult selectDcmxResult) {
            CardSelectionUseCase.handleSelectCompleted(processingResult, selectDcmxResult);
        }
    };
    /**
     * Attached to issuerInfoTask by executeIssuerInfoTask; a retry keeps this attachment because
     * retryGetIssuerInfo does not set a new callback.
     */
    private final IssuerInfoListener issuerInfoListener = new IssuerInfoListener() {
        @Override // app.cardselect.IssuerInfoListener
        public void onIssuerInfoResult(ProcessingResult processingResult, List list) {
            DcmLog.enter("CardSelectionUseCase", "onCompleate result : " + processingResult.getCode());
            EventBus eventBus = EventBus.getDefault();
            if (eventBus == null) {
                DcmLog.exit("CardSelectionUseCase", "onCompleate eventBus is null");
                return;
            }
            // The list is stored as received, without copying or filtering.
            IssuerInfoListResult issuerInfoListResult = new IssuerInfoListResult(processingResult);
            issuerInfoListResult.setIssuerInfos(list);
            eventBus.post(issuerInfoListResult);
            DcmLog.exit("CardSelectionUseCase", "onCompleate");
        }
    };

    /**
     * Keys for taskStates. doRetry checks them in a different order (issuer info, select, custom
     * info), which would only matter if more than one were TRUE.
     */
    private enum TaskId {
        SELECT_DCMX_EX_TASK,
        GET_ISSUER_INFO_TASK,
        GET_CUSTOM_INFO_TASK
    }

    /**
     * Package-private, so instances come from CardSelectionUseCaseFactory or package code. Every
     * TaskId starts FALSE, so a doRetry before any request does nothing.
     */
    CardSelectionUseCase() {
        initTaskStates();
    }

    /**
     * Marks SELECT_DCMX_EX_TASK, then sets the callback and the request before manageExecute so
     * the task runs with both in place. Both the first request and its retry use this method; only
     * their store calls differ.
     */
    private void executeProxyStatusTask() {
        DcmLog.enter("CardSelectionUseCase", "executeProxyStatusCard");
        initTaskStates();
        this.taskStates.put(TaskId.SELECT_DCMX_EX_TASK, Boolean.TRUE);
        ServiceRequest serviceRequest = new ServiceRequest(2);
        this.proxyStatusTask.setCallback(this.completionListener);
        this.proxyStatusTask.setRequest(serviceRequest);
        this.proxyStatusTask.manageExecute(new Void[0]);
        DcmLog.exit("CardSelectionUseCase", "executeProxyStatusCard");
    }

    private void executeIssuerInfoTask() {
        DcmLog.enter("CardSelectionUseCase", "executeTask findKey : " + this.findKey + ", retryCount : " + this.retryCount);
        initTaskStates();
        this.taskStates.put(TaskId.GET_ISSUER_INFO_TASK, Boolean.TRUE);
        // Built from the fields, so findKey and retryCount must be set first;
        // requestIssuerInfoList does this.
        IssuerInfoRequest issuerInfoRequest = new IssuerInfoRequest();
        issuerInfoRequest.setTypeCode(this.findKey);
        issuerInfoRequest.setSubCode(this.retryCount);
        this.issuerInfoTask.setRequestParams(issuerInfoRequest);
        this.issuerInfoTask.setCallback(this.issuerInfoListener);
        this.issuerInfoTask.manageExecute(new Void[0]);
        DcmLog.exit("CardSelectionUseCase", "executeTask");
    }

    /**
     * Writes FALSE for every TaskId instead of clearing the map, so the key set stays complete.
     */
    private void initTaskStates() {
        DcmLog.enter("CardSelectionUseCase", "initTaskIdMap");
        for (TaskId taskId : TaskId.values()) {
            this.taskStates.put(taskId, Boolean.FALSE);
        }
        DcmLog.exit("CardSelectionUseCase", "initTaskIdMap");
    }

    /**
     * Touches no instance state. The download result and exception are wrapped together into one
     * TaskResult; if EventBus.getDefault() returns null, the outcome is dropped.
     */
    private static void handleCustomInfoCompleted(DownloadResult downloadResult, Exception exc) {
        DcmLog.enter("CardSelectionUseCase", "GetCustomInfoCallback.onCompleted");
        EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit("CardSelectionUseCase", "GetCustomInfoCallback.onCompleted eventBus is null");
        } else {
            eventBus.post(new TaskResult(downloadResult, exc));
            DcmLog.exit("CardSelectionUseCase", "GetCustomInfoCallback.onCompleted");
        }
    }

    /**
     * If EventBus.getDefault() returns null, the result is dropped and no CustomInfoResult is built.
     */
    private static void handleSelectCompleted(ProcessingResult processingResult, SelectDcmxResult selectDcmxResult) {
        DcmLog.enter("CardSelectionUseCase", "onCompleted result: " + processingResult);
        EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit("CardSelectionUseCase", "onCompleted eventBus is null");
            return;
        }
        // The ProcessingResult goes into the constructor and the SelectDcmxResult is attached
        // afterwards, so subscribers read both from one event.
        CustomInfoResult customInfoResult = new CustomInfoResult(processingResult);
        customInfoResult.setCustomInfo(selectDcmxResult);
        eventBus.post(customInfoResult);
        DcmLog.exit("CardSelectionUseCase", "onCompleted");
    }

    /**
     * Repeats the whole custom info request with the IssuerInfo passed to doRetry, not necessarily
     * the one first used. It therefore also resets the card manager and marks GET_CUSTOM_INFO_TASK
     * again.
     */
    private void retryGetCustomInfo(IssuerInfo issuerInfo) {
        DcmLog.enter("CardSelectionUseCase", "retryGetCustomInfo");
        requestGetCustomInfo(issuerInfo);
        DcmLog.exit("CardSelectionUseCase", "retryGetCustomInfo");
    }

    /**
     * Reruns issuerInfoTask with the request and callback it already holds from
     * executeIssuerInfoTask. It neither rebuilds the request nor touches taskStates, so
     * GET_ISSUER_INFO_TASK stays marked for a further retry.
     */
    private void retryGetIssuerInfo() {
        DcmLog.enter("CardSelectionUseCase", "retryGetIssuerInfo");
        this.issuerInfoTask.manageExecute(new Void[0]);
        DcmLog.exit("CardSelectionUseCase", "retryGetIssuerInfo");
    }

    /**
     * Unlike requestGetCustomInfo, this neither resets the card manager nor changes taskStates, so
     * a later doRetry repeats whichever task was marked before. The CardTypeInfo is handed to the
     * manager first and then wrapped in a single-entry request.
     */
    public void confirmCustomizedVersionUp(CardTypeInfo cardTypeInfo) {
        DcmLog.enter("CardSelectionUseCase", "confirmCustomizedVersionUp");
        this.cardManager.setCardTypeInfo(cardTypeInfo);
        CardTypeRequest createSingle = CardTypeRequest.createSingle(CardTypeRequest.RequestMode.NORMAL, -1, new CardTypeEntry(cardTypeInfo, null));
        this.cardManager.requestCustomInfo(createSingle, this.customInfoCallback);
        DcmLog.exit("CardSelectionUseCase", "confirmCustomizedVersionUp");
    }

    /**
     * Chooses the retry from the TaskId marked TRUE. Example: after requestProxyStatusCard,
     * SELECT_DCMX_EX_TASK is TRUE, so this calls retryRequestProxyStatusCard, which calls
     * unlockAll on the store instead of clearing the campaign. issuerInfo is read only on the
     * custom info branch, and if no TaskId is marked, nothing runs.
     */
    public void doRetry(IssuerInfo issuerInfo) {
        DcmLog.enter("CardSelectionUseCase", "doRetry");
        if (Boolean.TRUE.equals(this.taskStates.get(TaskId.GET_ISSUER_INFO_TASK))) {
            DcmLog.d("CardSelectionUseCase", "doRetry GET_ISSUER_INFO_TASK");
            retryGetIssuerInfo();
        } else if (Boolean.TRUE.equals(this.taskStates.get(TaskId.SELECT_DCMX_EX_TASK))) {
            DcmLog.d("CardSelectionUseCase", "doRetry SELECT_DCMX_EX_TASK");
            retryRequestProxyStatusCard();
        } else if (Boolean.TRUE.equals(this.taskStates.get(TaskId.GET_CUSTOM_INFO_TASK))) {
            DcmLog.d("CardSelectionUseCase", "doRetry GET_CUSTOM_INFO_TASK");
            retryGetCustomInfo(issuerInfo);
        }
        DcmLog.exit("CardSelectionUseCase", "doRetry");
    }

    public int exchangeInterfaceId(int i, int i2) {
        DcmLog.enter("CardSelectionUseCase", "exchangeInterfaceId");
        DcmLog.exit("CardSelectionUseCase", "exchangeInterfaceId");
        // Both ints are passed through to exchangeInterfaceId unchanged.
        return this.interfaceIdMapper.exchangeInterfaceId(i, i2);
    }

    public Bitmap getIssuerBitmap(String issuerCode, String patternNumber, String nickName) {
        return this.cardImageLoader.loadCardImage(issuerCode, patternNumber, nickName);
    }

    /**
     * Reads through cardImageLoader directly. It runs no task, leaves findKey and taskStates
     * unchanged, and returns the loader's list as it is.
     */
    public List getIssuerInfoListForCache(int i) {
        DcmLog.enter("CardSelectionUseCase", "getIssuerInfoListForCache findKey : " + i);
        List cardsByType = this.cardImageLoader.getCardsByType(i);
        DcmLog.exit("CardSelectionUseCase", "getIssuerInfoListForCache result : " + cardsByType);
        return cardsByType;
    }

    public VariousAppData.NetSettleInfo getNetSettleInfo2() {
        DcmLog.enter("CardSelectionUseCase", "getNetSettleInfo()");
        VariousAppData.NetSettleInfo netSettleInfo = this.netSettleProvider.getNetSettleInfo();
        DcmLog.exit("CardSelectionUseCase", "getNetSettleInfo()");
        return netSettleInfo;
    }

    /**
     * Reads the flag that setPermissionFirstContactFlag stores.
     */
    public boolean getPermissionFirstContactFlag() {
        DcmLog.enter("CardSelectionUseCase", "getPermissionFirstContactFlag");
        boolean flag = this.permissionStore.getPermissionFirstContactFlag();
        DcmLog.exit("CardSelectionUseCase", "getPermissionFirstContactFlag result = " + flag);
        return flag;
    }

    /**
     * Returns false early when either code is null, so the store is never queried with null keys.
     * Both comparisons are exact string equality, so a pattern such as "1" does not match "0001".
     */
    public boolean isDuplicateDcmx(IssuerInfo issuerInfo) {
        DcmLog.enter("CardSelectionUseCase", "isDuplicateDcmx");
        String issuerCode = issuerInfo.getIssuerCode();
        String patternNumber = issuerInfo.getPatternNumber();
        if (issuerCode == null || patternNumber == null) {
            DcmLog.exit("CardSelectionUseCase", "isDuplicateDcmx issuerCode or patternNumber is null");
            return false;
        } else if (!"30150".equals(issuerCode) || !"0001".equals(patternNumber) || this.permissionStore.findDalteTecByKey(issuerCode, patternNumber) == null) {
            // Only the card with issuer code 30150 and pattern 0001 that is already stored counts as a duplicate
            DcmLog.exit("CardSelectionUseCase", "isDuplicateDcmx card is not duplicate");
            return false;
        } else {
            DcmLog.exit("CardSelectionUseCase", "isDuplicateDcmx card is duplicate");
            return true;
        }
    }

    public boolean isMVNO() {
        DcmLog.enter("CardSelectionUseCase", "isMVNO");
        boolean b = this.mvnoChecker.isMvno();
        DcmLog.exit("CardSelectionUseCase", "isMVNO result: " + b);
        return b;
    }

    /**
     * Resets taskStates and the card manager before building the request. CardTypeInfo.from
     * receives 2 when issuerInfo.isDCMX() is true and 0 otherwise. doRetry calls this again
     * through retryGetCustomInfo.
     */
    public void requestGetCustomInfo(IssuerInfo issuerInfo) {
        DcmLog.enter("CardSelectionUseCase", "requestGetCustomInfo");
        initTaskStates();
        this.taskStates.put(TaskId.GET_CUSTOM_INFO_TASK, Boolean.TRUE);
        this.cardManager.reset();
        CardTypeRequest createSingle = CardTypeRequest.createSingle(CardTypeRequest.RequestMode.NORMAL, -1, new CardTypeEntry(CardTypeInfo.from(issuerInfo, issuerInfo.isDCMX() ? 2 : 0), null));
        this.cardManager.requestCustomInfo(createSingle, this.customInfoCallback);
        DcmLog.exit("CardSelectionUseCase", "requestGetCustomInfo");
    }

    /**
     * Starts a fresh search. Example: requestIssuerInfoList(3) sends type code 3 with sub code 0
     * and marks GET_ISSUER_INFO_TASK, so doRetry reruns it.
     */
    public void requestIssuerInfoList(int i) {
        DcmLog.enter("CardSelectionUseCase", "requestIssuerInfoList");
        this.findKey = i;
        this.retryCount = 0;
        executeIssuerInfoTask();
        DcmLog.exit("CardSelectionUseCase", "requestIssuerInfoList");
    }

    /**
     * Clears the campaign data in the store before starting the proxy status task; the retry path
     * calls unlockAll instead.
     */
    public void requestProxyStatusCard() {
        DcmLog.enter("CardSelectionUseCase", "requestProxyStatusCard");
        this.permissionStore.clearCampaign();
        executeProxyStatusTask();
        DcmLog.exit("CardSelectionUseCase", "requestProxyStatusCard");
    }

    /**
     * Public, so callers outside doRetry can also use it. It runs the same task as
     * requestProxyStatusCard, after calling unlockAll on the store.
     */
    public void retryRequestProxyStatusCard() {
        DcmLog.enter("CardSelectionUseCase", "retryRequestProxyStatusCard");
        this.permissionStore.unlockAll();
        executeProxyStatusTask();
        DcmLog.exit("CardSelectionUseCase", "retryRequestProxyStatusCard");
    }

    /**
     * Write side of the flag that getPermissionFirstContactFlag reads. The value is kept in
     * permissionStore, not in this object.
     */
    public void setPermissionFirstContactFlag(boolean z) {
        DcmLog.enter("CardSelectionUseCase", "setPermissionFirstContactFlag");
        this.permissionStore.setPermissionFirstContactFlag(z);
        DcmLog.exit("CardSelectionUseCase", "setPermissionFirstContactFlag");
    }
}
