/*
 * Runs the online payment confirmation flow. It configures and starts a chip info loader task and
 * an online payment task, then turns their callbacks into EventBus posts of CompletionResult and
 * ResultEvent. The members injector assigns the collaborators into package-private fields after
 * construction, so any public method needs injection to have happened first. A payment run can
 * start from a new DetailRecord, continue the task's stored parameter with a PIN, or re-execute as
 * a retry. The class also wraps the login state, sequence number and resource stores.
 */
package paymentconfirm;

import errormessage.HttpServiceGateway;
import app.payment.ListPair;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.tasks.ChipInfoLoaderTask;
import app.onlinepayment.OnlinePaymentTask;
import login.LoginStatusStore;
import model2.DetailRecord;
import org.greenrobot.eventbus.EventBus;

import netsettle.NetSettleSeqStore;
import netsettle.OnlinePaymentCallback;
import app.payment.ResultEvent;

import jp.normenia.android.shared.log.DcmLog;

public class OnlinePaymentConfirmUseCase {

    private final String tag = "OnlinePaymentConfirmUseCase";

    HttpServiceGateway paymentCalculator;

    AppDataStore resourceStore;

    NetSettleSeqStore netSettleSeqStore;

    LoginStatusStore loginSession;

    OnlinePaymentTask paymentTask;

    ChipInfoLoaderTask chipInfoLoader;

    /**
     * The listeners are built once here, so each task receives the same listener instance on every
     * execution.
     */
    public OnlinePaymentConfirmUseCase() {
        // コールバック
        // ChipInfoの読取結果のコンプリートリスナー
        completionListener = (result, chipInfo) -> postCompletion(result, chipInfo);
        // 決済Taskのコールバック
        onlinePaymentCallback = result -> notifyPaymentCallback(result);
    }

    // コンプリートリスナー
    private final CompletionListener completionListener;
    // オンラインの決済完了リスナー
    private final OnlinePaymentCallback onlinePaymentCallback;

    /**
     * 手数料計算
     */
    public int calculateFee(int version, int amount) {
        // Returns whatever the gateway computes from version and amount, with no further
        // processing.
        return paymentCalculator.exchangeInterfaceId(version, amount);
    }

    /**
     * ChipInfoLoaderのイベント通知
     */
    private void postCompletion(ProcessingResult result, ListPair chipInfo) {
        DcmLog.enter(tag, "onComplete");
        // ChipInfoの読取結果をイベントバスへ通知する
        CompletionResult complete = new CompletionResult(result, chipInfo);
        final EventBus eventBus = EventBus.getDefault();
        eventBus.post(complete);
        DcmLog.exit(tag, "onComplete");
    }

    public void executeChipInfoLoader() {
        DcmLog.enter(tag, "executeChipInfoLoaderTask");
        // The listener is set before manageExecute, so it is already in place when the task
        // starts.
        chipInfoLoader.setCallback(completionListener);
        chipInfoLoader.manageExecute();
        DcmLog.exit(tag, "executeChipInfoLoaderTask");
    }

    // 決済Taskの通知
    private void notifyPaymentCallback(ProcessingResult result) {
        DcmLog.enter(tag, "mOnlinePaymentCallback onComplete");

        EventBus eventBus = EventBus.getDefault();
        // A null result posts nothing, so subscribers get no ResultEvent for that completion.
        if (result != null) {
            // 結果がある場合のみイベントバスへ通知する
            eventBus.post(new ResultEvent(result));
        }

        DcmLog.exit(tag, "mOnlinePaymentCallback onComplete");
    }

    /**
     * DetailRecordのインスタンス生成
     * 決済データ情報の設定
     * 決済実行のコール
     */
    public void executePaymentProcess(int mode, int shop, String scheme, String host, final String path) {
        DcmLog.enter(tag, "executePaymentProcess");

        // Mode goes to the constructor. Then path becomes the detail, shop the status code, scheme
        // the title and host the message.
        DetailRecord detail = new DetailRecord(mode);

        detail.setDetail(path);
        detail.setStatusCode(shop);
        detail.setTitle(scheme);
        detail.setMessage(host);

        // Requesters are reset only on this fresh run; the PIN path and the retry path keep them.
        paymentTask.resetRequesters();
        executePaymentCommonProcess(detail);

        DcmLog.exit(tag, "executePaymentProcess");
    }

    public void executePaymentWithPin(String pin) {
        DcmLog.enter(tag, "executePaymentWithPIN");

        // Reads the startup parameter that executePaymentCommonProcess set. If it is null, nothing
        // runs and the PIN is dropped.
        DetailRecord detail = paymentTask.getStartupParam();
        if (detail != null) {
            detail.setUrl(pin);
            executePaymentCommonProcess(detail);
        }

        DcmLog.exit(tag, "executePaymentWithPIN");
    }

    /**
     * OnlinePaymentTaskの共通処理
     */
    private void executePaymentCommonProcess(DetailRecord detail) {
        DcmLog.enter(tag, "executePaymentCommonProcess");

        // The callback and startup parameter are set before manageExecute, so the run starts with
        // this detail and notifyPaymentCallback's listener.
        paymentTask.setCallBack(onlinePaymentCallback);
        paymentTask.setStartupParam(detail);
        paymentTask.manageExecute();

        DcmLog.exit(tag, "executePaymentCommonProcess");
    }


    /**
     * Taskのリトライ処理をコールする
     */
    public void executeRetry() {
        DcmLog.enter(tag, "executeRetry");
        // Re-executes with the callback and startup parameter the task already holds; nothing is
        // reset or replaced.
        paymentTask.manageExecute();

        DcmLog.exit(tag, "executeRetry");
    }

    // ログインの状態チェック
    public boolean isLoggedIn() {
        DcmLog.enter(tag, "isLoginFlag");
        boolean isLogin = loginSession.isLoggedIn();
        DcmLog.exit(tag, "isLoginFlag, isLogin: " + isLogin);
        return isLogin;
    }

    public void setInitSettingProcessCompleted(boolean isChecked) {
        DcmLog.enter(tag, "setInitSettingProcessCompletedFlag flag: " + isChecked);
        loginSession.setChecked(isChecked);
        DcmLog.exit(tag, "setInitSettingProcessCompletedFlag");
    }

    public void saveNetSettleSeqNo(final String seqNo) {
        DcmLog.enter(tag, "saveNetSettleSeqNo");
        netSettleSeqStore.save(seqNo);
        DcmLog.exit(tag, "saveNetSettleSeqNo");
    }

    public float getResourceTextSize() {
        DcmLog.enter(tag, "getResourceTextSize");
        // Casts and unboxes the stored value. A missing entry throws NullPointerException, and a
        // non-Float value throws ClassCastException.
        float size = (Float) resourceStore.getResource("TextSize");
        DcmLog.exit(tag, "getResourceTextSize size : " +size);
        return size;
    }
}
