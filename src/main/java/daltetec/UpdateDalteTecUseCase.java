package daltetec;

import org.greenrobot.eventbus.EventBus;

import app.auth.ReverseBruteForceChecker;
import app.card2.UpdateDalteTecTask;
import app.cardselect.CustomInfoResult;
import app.cardselect.SelectDcmxListener;
import app.task.params.CardRegisterTaskParams;
import callback.UpdateCallback;
import jp.normenia.android.domain.tasks.ProxyStatusTask;
import jp.normenia.android.shared.log.DcmLog;
import request.ServiceRequest;

/**
 * Held by the card-update screens: the proxy status check before an update, the cloud card update
 * itself, and their retries. Results go to the event bus as CustomInfoResult and
 * UpdateDalteTecEvent.
 */
public class UpdateDalteTecUseCase {
    private static final String TAG = "UpdateDalteTecUseCase";

    /**
     * Set by UpdateDalteTecUseCaseInjector.
     */
    UpdateDalteTecTask updateDalteTecTask;
    ProxyStatusTask proxyStatusTask;
    ReverseBruteForceChecker authErrorChecker;

    /**
     * The parameters of the last update, kept for retryUpdate. The task keeps the steps it
     * finished, so a retry resumes at the first unfinished one.
     */
    private CardRegisterTaskParams lastParams;

    private final SelectDcmxListener proxyStatusListener = (result, selectDcmxResult) -> {
        DcmLog.enter(TAG, "onCompleted(ProxyStatus) result: " + result.getCode());
        CustomInfoResult customInfoResult = new CustomInfoResult(result);
        customInfoResult.setCustomInfo(selectDcmxResult);
        EventBus.getDefault().post(customInfoResult);
        DcmLog.exit(TAG, "onCompleted(ProxyStatus)");
    };

    private final UpdateCallback updateCallback = event -> {
        DcmLog.enter(TAG, "onComplete(UpdateDalteTec) result: " + event.getResult().getCode());
        EventBus.getDefault().post(new UpdateDalteTecEvent(event.getResult(), event.getLinkageData()));
        DcmLog.exit(TAG, "onComplete(UpdateDalteTec)");
    };

    UpdateDalteTecUseCase() {
    }

    public boolean isUnderAuthenticationErrorCountLimit() {
        return authErrorChecker.isUnderAuthenticationErrorCountLimit();
    }

    public void requestProxyStatus() {
        DcmLog.enter(TAG, "requestProxyStatus");
        proxyStatusTask.setCallback(proxyStatusListener);
        proxyStatusTask.setRequest(new ServiceRequest(2));
        proxyStatusTask.manageExecute();
        DcmLog.exit(TAG, "requestProxyStatus");
    }

    public void retryProxy() {
        DcmLog.enter(TAG, "retryProxy");
        requestProxyStatus();
        DcmLog.exit(TAG, "retryProxy");
    }

    /**
     * The six values are handed to the update task in this order: kind, issuer code, pattern
     * number, password, access code, cid of the card being updated.
     */
    public void updateDalteTec(int cardKind, String issuerCode, String patternNumber, String password,
                               String accessCode, String cid, boolean isForceUpdate) {
        DcmLog.enter(TAG, "updateDalteTec kind: " + cardKind + " force: " + isForceUpdate);
        lastParams = new CardRegisterTaskParams(cardKind, issuerCode, patternNumber, password, accessCode, cid);
        runUpdate();
        DcmLog.exit(TAG, "updateDalteTec");
    }

    /**
     * Does nothing before a first updateDalteTec.
     */
    public void retryUpdate() {
        DcmLog.enter(TAG, "retryUpdate");
        if (lastParams != null) {
            runUpdate();
        }
        DcmLog.exit(TAG, "retryUpdate");
    }

    private void runUpdate() {
        updateDalteTecTask.setParameters(lastParams);
        updateDalteTecTask.setCallback(updateCallback);
        updateDalteTecTask.manageExecute();
    }
}
