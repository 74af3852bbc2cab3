/*
 * Receives the results of card operations through ResponseCallback and relays each one to the
 * IssuerCallback passed to setCallback. Every response method posts its work to a main-looper
 * Handler, so the bodies run one at a time on the main thread and read the two callback fields
 * when they run, not when the response arrives. Each body clears the processing flag in
 * BootStateManager and takes the result and extra values from the data, falling back to defaults
 * when the data is not the expected subtype. It then updates the CooperationCallback timers and
 * calls the matching IssuerCallback method.
 */
package jp.normenia.android.ui.cooperation.issure;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import ralrodor.ResponseCallback;

import norvomex.CooperationCallback;

import jp.normenia.android.IssuerCallback;
import jp.normenia.android.domain.tasks.data.response.ResponseBaseData;
import jp.normenia.android.domain.tasks.data.response.ResponseCheckCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseGetAgreementData;
import jp.normenia.android.domain.tasks.data.response.ResponseInitializeData;
import jp.normenia.android.domain.tasks.data.response.ResponseIssuerCardBaseData;
import jp.normenia.android.shared.log.DcmLog;

import launcher.BootStateManager;

import org.greenrobot.eventbus.EventBus;

public class CidIssuerResponderImpl implements ResponseCallback {

    private static final String TAG = "CidIssuerResponderImpl ";

    /**
     * Created lazily by getInstance and never reset in this class, so every caller shares one
     * responder and its registered callbacks.
     */
    private static CidIssuerResponderImpl sInstance = null;

    /**
     * Receives every result. While it is null, responses are still processed, published and
     * logged, but no IssuerCallback is notified.
     */
    private IssuerCallback mCallback;
    /**
     * Asked to start the request timeout or to stop the surveillance timer; each of those steps is
     * skipped while it is null.
     */
    private CooperationCallback mCooperationCallback;
    /**
     * Bound to the main looper, so posted bodies run on the main thread whatever thread delivered
     * the response, and in the order they were posted.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Private, so the only instance comes from getInstance.
     */
    private CidIssuerResponderImpl() {
        // Do nothing.
    }

    /**
     * CidIssuerResponderImplのインスタンス取得
     * @return CidIssuerResponderImpl
     */
    public static synchronized CidIssuerResponderImpl getInstance() {
        // The method is synchronized, so two threads calling it for the first time at once cannot
        // each create their own instance.
        if (sInstance == null) {
            sInstance = new CidIssuerResponderImpl();
        }
        return sInstance;
    }

    /**
     * ICコイン情報確認応答
     */
    @Override
    public void responseCheckCard(ResponseBaseData data, String packageName) {
        // The method returns at once. data and packageName are captured by the lambda and handled
        // later, so the caller cannot rely on the callback having run.
        mHandler.post(() -> {
            DcmLog.enter(TAG, "responseCheckCard ");

            // Cleared before the EventBus post and the callbacks, so an exception thrown by any of
            // them cannot leave the processing flag set.
            BootStateManager.getInstance().setProcessing(false);
            // Subscribers get the raw response object, whatever its subtype, before the
            // IssuerCallback is told.
            EventBus.getDefault().post(data);

            int result = data.getResultValue();
            // These are the defaults the callback receives when data is not a
            // ResponseCheckCardData, such as a plain ResponseBaseData; in that case only result is
            // taken from the data.
            boolean registration = false;
            boolean nega = false;
            int main = 1;
            int slotnumber = 0;
            int expirationdate = 0;

            if (data instanceof ResponseCheckCardData) {
                ResponseCheckCardData resData = (ResponseCheckCardData) data;
                registration = resData.getRegistration();
                nega = resData.getNega();
                main = resData.getMain();
                slotnumber = resData.getSlotnumber();
                expirationdate = resData.getExpirationdate();
            }
            DcmLog.d(TAG,
                    "responseCheckCard CidIssuerResponder.onCompleteCheckCard(result=" + result
                            + ", registration=" + registration
                            + ", nega=" + nega
                            + ", main=" + main
                            + ", slotnumber=" + slotnumber
                            + ", expirationdate=" + expirationdate + ")");

            // The request timeout is restarted only when a package is being processed and it is
            // the one that sent this response. With processing package A, a response from A
            // restarts the timer, while a response from B, or any response when no package is
            // being processed, does not.
            String processingPackageName = BootStateManager.getInstance().getProcessingPackage();
            if(processingPackageName != null) {
                DcmLog.d(TAG, "responseCheckCard processingPackageName exist");
                if(processingPackageName.equals(packageName)) {
                    DcmLog.d(TAG, "responseCheckCard packageName same");
                    if(mCooperationCallback != null) {
                        mCooperationCallback.onStartRequestTimeoutTimer();
                    }
                }
            }

            // Only RemoteException from the remote callback is caught and logged; any other
            // exception propagates out of the posted task.
            try {
                if (mCallback != null) {
                    mCallback.onCheckCard(result, registration, nega, main, slotnumber, expirationdate);
                }
            } catch (RemoteException e) {
                DcmLog.w(TAG, "responseCheckCard error: " + e.getMessage());
            }
            DcmLog.exit(TAG, "responseCheckCard ");
        });
    }

    /**
     * ICコイン情報削除応答
     */
    @Override
    public void responseDeleteCard(ResponseBaseData data, String packageName) {
        mHandler.post(() -> {
        DcmLog.enter(TAG, "responseDeleteCard ");

        BootStateManager.getInstance().setProcessing(false);
        EventBus.getDefault().post(data);

        int result = data.getResultValue();
        // 3 is the error code sent when data is not a ResponseIssuerCardBaseData. The pull, set,
        // set-primary, store and update responses use the same default, while responseInitialize
        // uses 0.
        int errorcode = 3;
        if (data instanceof ResponseIssuerCardBaseData) {
            errorcode = ((ResponseIssuerCardBaseData) data).getErrorCode();
        }

        DcmLog.d(TAG,
                "responseDeleteCard .responseDeleteCard: CidIssuerResponder.onCompleteDeleteCard(result=" + result
                        + ", errorCode=" + errorcode + ")");

        // Same rule as in responseCheckCard: the timeout is restarted only for the package that is
        // being processed.
        String processingPackageName = BootStateManager.getInstance().getProcessingPackage();
        if(processingPackageName != null) {
            DcmLog.d(TAG, "responseDeleteCard processingPackageName exist");
            if(processingPackageName.equals(packageName)) {
                DcmLog.d(TAG, "responseDeleteCard packageName same");
                if(mCooperationCallback != null) {
                    mCooperationCallback.onStartRequestTimeoutTimer();
                }
            }
        }

        try {
            if (mCallback != null) {
                mCallback.onDeleteCard(result, errorcode);
            }
        } catch (RemoteException e) {
            DcmLog.w(TAG,
                    "responseDeleteCard error: " + e.getMessage());
        }
        DcmLog.exit(TAG, "responseDeleteCard ");
        });
    }

    /**
     * ICコイン（機関連携）使用許諾確認処理応答
     */
    @Override
    public void responseGetAgreement(ResponseBaseData data) {
        // Unlike the other responses, this one gets no package name, is not published on EventBus
        // and never restarts the request timeout. Instead it stops the surveillance timer and may
        // end the boot state.
        mHandler.post(() -> {
            DcmLog.enter(TAG, "responseGetAgreement ");
            BootStateManager.getInstance().setProcessing(false);

            int result = data.getResultValue();
            // Stays false unless data is a ResponseGetAgreementData whose getAgreement() returns
            // true.
            boolean agreement = false;
            if (data instanceof ResponseGetAgreementData){
                if (((ResponseGetAgreementData) data).getAgreement()){
                    agreement = true;
                }
            }

            DcmLog.d(TAG,
                    "responseGetAgreement CidIssuerResponder.onCompleteGetAgreement(result=" + result + ", agreement=" + agreement + ")");

            // The surveillance timer is stopped before the boot state is examined, whatever the
            // result value is.
            if(mCooperationCallback != null) {
                mCooperationCallback.onStopSurveillanceTimer();
            }
            // Only START_OTHER_ISSUER_TO_FOREGROUND is reset here, to NOT_STARTED. The processing
            // package becomes an empty string rather than the null that responseInitialize stores,
            // and any other state is left as it is.
            BootStateManager.BootState current_state = BootStateManager.getInstance().getCurrentState();
            DcmLog.d(TAG, "responseGetAgreement current state: " + current_state);
            if (BootStateManager.BootState.START_OTHER_ISSUER_TO_FOREGROUND ==  current_state ) {
                BootStateManager.getInstance().setCurrentState(BootStateManager.BootState.NOT_STARTED);
                BootStateManager.getInstance().setProcessingPackage("");
            }

            try {
                if (mCallback != null) {
                    mCallback.onGetAgreement(result, agreement);
                }
            } catch (RemoteException e) {
                DcmLog.w(TAG,
                        "responseGetAgreement error: " + e.getMessage());
            }
            DcmLog.exit(TAG, "responseGetAgreement ");
        });
    }

    /**
     * 初期化応答
     */
    @Override
    public void responseInitialize(ResponseBaseData data, String packageName) {
        mHandler.post(() -> {
            DcmLog.enter(TAG, "responseInitialize ");

            BootStateManager.getInstance().setProcessing(false);
            EventBus.getDefault().post(data);

            int result = data.getResultValue();
            // cardsetnum and errorcode are checked separately because data may be either subtype,
            // both or neither. Both default to 0, so a plain ResponseBaseData reports errorcode 0
            // here, not 3.
            int cardsetnum = 0;
            if (data instanceof ResponseInitializeData){
                cardsetnum = ((ResponseInitializeData) data).getCardSetNum();
            }
            int errorcode = 0;
            if (data instanceof ResponseIssuerCardBaseData){
                errorcode = ((ResponseIssuerCardBaseData) data).getErrorCode();
            }
            // For any result other than 2, a START_OTHER_ISSUER_TO_BACKGROUND or
            // START_OTHER_ISSUER_TO_FOREGROUND state ends: the state returns to NOT_STARTED and
            // the processing package is cleared to null. With result 2 the state is kept.
            if (result != 2) {
                BootStateManager.BootState current_state = BootStateManager.getInstance().getCurrentState();
                if (BootStateManager.BootState.START_OTHER_ISSUER_TO_BACKGROUND == current_state
                || BootStateManager.BootState.START_OTHER_ISSUER_TO_FOREGROUND ==  current_state) {
                    BootStateManager.getInstance().setCurrentState(BootStateManager.BootState.NOT_STARTED);
                    BootStateManager.getInstance().setProcessingPackage(null);
                }
            }
            DcmLog.d(TAG,
                    "responseInitialize CidIssuerResponder.onCompleteInitialize(result=" + result + ", errorcode=" + errorcode + ", setcard=" + cardsetnum + ")");

            // Read after the reset above. When that reset ran and getProcessingPackage returns the
            // null just stored, the timeout is not restarted for this response, even if it came
            // from the package that was being processed.
            String processingPackageName = BootStateManager.getInstance().getProcessingPackage();
            if(processingPackageName != null) {
                DcmLog.d(TAG, "responseInitialize processingPackageName exist");
                if(processingPackageName.equals(packageName)) {
                    DcmLog.d(TAG, "responseInitialize packageName same");
                    if(mCooperationCallback != null) {
                        mCooperationCallback.onStartRequestTimeoutTimer();
                    }
                }
            }

            try {
                if (mCallback != null) {
                    mCallback.onInitialize(result, errorcode, cardsetnum);
                }
            } catch (RemoteException e) {
                DcmLog.w(TAG,
                        "responseInitialize error: " + e.getMessage());
            }
            DcmLog.exit(TAG, "responseInitialize ");
        });
    }

    /**
     * ICコイン情報PULL取得応答
     */
    @Override
    public void responsePullCard(ResponseBaseData data, String packageName) {
        // Same sequence as responseDeleteCard: clear the flag, publish, read errorcode with
        // default 3, restart the timeout for the processing package, then report through
        // onPullCard.
        mHandler.post(() -> {
            DcmLog.enter(TAG, "responsePullCard ");

            BootStateManager.getInstance().setProcessing(false);
            EventBus.getDefault().post(data);

            int result = data.getResultValue();
            int errorcode = 3;
            if (data instanceof ResponseIssuerCardBaseData) {
                errorcode = ((ResponseIssuerCardBaseData) data).getErrorCode();
            }
            DcmLog.d(TAG,
                    "responsePullCard CidIssuerResponder.onCompletePullCard(result=" + result + ", errorCode=" + errorcode + ")");

            String processingPackageName = BootStateManager.getInstance().getProcessingPackage();
            if(processingPackageName != null) {
                DcmLog.d(TAG, "responsePullCard processingPackageName exist");
                if(processingPackageName.equals(packageName)) {
                    DcmLog.d(TAG, "responsePullCard packageName same");
                    if(mCooperationCallback != null) {
                        mCooperationCallback.onStartRequestTimeoutTimer();
                    }
                }
            }

            try {
                if (mCallback != null) {
                    mCallback.onPullCard(result, errorcode);
                }
            } catch (RemoteException e) {
                DcmLog.w(TAG,
                        "responsePullCard error: " + e.getMessage());
            }
            DcmLog.exit(TAG, "responsePullCard ");
        });
    }

    /**
     * ICコイン情報設定応答
     */
    @Override
    public void responseSetCard(ResponseBaseData data, String packageName) {
        // Same steps as responsePullCard, reporting through onSetCard.
        mHandler.post(() -> {
            DcmLog.enter(TAG, "responseSetCard ");

            BootStateManager.getInstance().setProcessing(false);
            EventBus.getDefault().post(data);

            int result = data.getResultValue();
            int errorcode = 3;
            if (data instanceof ResponseIssuerCardBaseData) {
                errorcode = ((ResponseIssuerCardBaseData) data).getErrorCode();
            }
            DcmLog.d(TAG,
                    "responseSetCard CidIssuerResponder.onCompleteSetCard(result=" + result + ", errorCode=" + errorcode + ")");

            String processingPackageName = BootStateManager.getInstance().getProcessingPackage();
            if(processingPackageName != null) {
                DcmLog.d(TAG, "responseSetCard processingPackageName exist");
                if(processingPackageName.equals(packageName)) {
                    DcmLog.d(TAG, "responseSetCard packageName same");
                    if(mCooperationCallback != null) {
                        mCooperationCallback.onStartRequestTimeoutTimer();
                    }
                }
            }

            try {
                if (mCallback != null) {
                    mCallback.onSetCard(result, errorcode);
                }
            } catch (RemoteException e) {
                DcmLog.w(TAG,
                        "responseSetCard error: " + e.getMessage());
            }
            DcmLog.exit(TAG, "responseSetCard ");
        });
    }

    /**
     * プライマリIDの設定結果を応答します。
     */
    @Override
    public void responseSetPrimaryCard(ResponseBaseData data, String packageName) {
        mHandler.post(() -> {
            // Entry is logged with DcmLog.d instead of DcmLog.enter, while the exit still goes
            // through DcmLog.exit; the rest matches responseSetCard.
            DcmLog.d(TAG, "responseSetPrimaryCard() Called.");

            BootStateManager.getInstance().setProcessing(false);
            EventBus.getDefault().post(data);

            int result = data.getResultValue();
            int errorcode = 3;
            if (data instanceof ResponseIssuerCardBaseData) {
                errorcode = ((ResponseIssuerCardBaseData) data).getErrorCode();
            }

            DcmLog.d(TAG,
                    "responseSetPrimaryCard .responseSetPrimaryCard: CidIssuerResponder.onCompleteSetPrimaryCard(result=" + result + ", errorcode=" + errorcode + ")");

            String processingPackageName = BootStateManager.getInstance().getProcessingPackage();
            if(processingPackageName != null) {
                DcmLog.d(TAG, "responseSetPrimaryCard processingPackageName exist");
                if(processingPackageName.equals(packageName)) {
                    DcmLog.d(TAG, "responseSetPrimaryCard packageName same");
                    if(mCooperationCallback != null) {
                        mCooperationCallback.onStartRequestTimeoutTimer();
                    }
                }
            }

            try {
                if (mCallback != null) {
                    mCallback.onSetPrimaryCard(result, errorcode);
                }
            } catch (RemoteException e) {
                DcmLog.w(TAG,
                        "responseSetPrimaryCard error: " + e.getMessage());
            }
            DcmLog.exit(TAG, "responseSetPrimaryCard ");
        });
    }
    /**
     * ICコイン情報PUSH設定応答
     */
    @Override
    public void responseStoreCard(ResponseBaseData data, String packageName) {
        // Same steps as responseSetCard, reporting through onStoreCard.
        mHandler.post(() -> {
            DcmLog.enter(TAG, "responseStoreCard ");

            BootStateManager.getInstance().setProcessing(false);
            EventBus.getDefault().post(data);

            int result = data.getResultValue();
            int errorcode = 3;
            if (data instanceof ResponseIssuerCardBaseData) {
                errorcode = ((ResponseIssuerCardBaseData) data).getErrorCode();
            }
            DcmLog.d(TAG,
                    "responseStoreCard CidIssuerResponder.onCompleteStoreCard(result=" + result + ", errorCode=" + errorcode + ")");

            String processingPackageName = BootStateManager.getInstance().getProcessingPackage();
            if(processingPackageName != null) {
                DcmLog.d(TAG, "responseStoreCard processingPackageName exist");
                if(processingPackageName.equals(packageName)) {
                    DcmLog.d(TAG, "responseStoreCard packageName same");
                    if(mCooperationCallback != null) {
                        mCooperationCallback.onStartRequestTimeoutTimer();
                    }
                }
            }

            try {
                if (mCallback != null) {
                    mCallback.onStoreCard(result, errorcode);
                }
            } catch (RemoteException e) {
                DcmLog.w(TAG,
                        "responseStoreCard error: " + e.getMessage());
            }
            DcmLog.exit(TAG, "responseStoreCard ");
        });
    }

    /**
     * ICコイン情報アップデート応答
     */
    @Override
    public void responseUpdateCard(ResponseBaseData data, String packageName) {
        // Same steps as responseSetCard, reporting through onUpdateCard.
        mHandler.post(() -> {
            DcmLog.enter(TAG, "responseUpdateCard ");

            BootStateManager.getInstance().setProcessing(false);
            EventBus.getDefault().post(data);

            int result = data.getResultValue();
            int errorcode = 3;
            if (data instanceof ResponseIssuerCardBaseData) {
                errorcode = ((ResponseIssuerCardBaseData) data).getErrorCode();
            }
            DcmLog.d(TAG,
                    "responseUpdateCard CidIssuerResponder.onCompleteUpdateCard(result=" + result + ", errorCode=" + errorcode + ")");

            String processingPackageName = BootStateManager.getInstance().getProcessingPackage();
            if(processingPackageName != null) {
                DcmLog.d(TAG, "responseUpdateCard processingPackageName exist");
                if(processingPackageName.equals(packageName)) {
                    DcmLog.d(TAG, "responseUpdateCard packageName same");
                    if(mCooperationCallback != null) {
                        mCooperationCallback.onStartRequestTimeoutTimer();
                    }
                }
            }

            // コーリングバック
            try {
                // Delivered last, after the timer handling, so the timeout has already been
                // restarted when the listener hears of the result.
                if (mCallback != null) {
                    mCallback.onUpdateCard(result, errorcode);
                }
            } catch (RemoteException e) {
                DcmLog.w(TAG,
                        "responseUpdateCard error: " + e.getMessage());
            }
            DcmLog.exit(TAG, "responseUpdateCard ");
        });
    }

    /**
     * 発行処理コールバック設定
     * @param callback 発行処理のコールバック
     */
    public void setCallback(IssuerCallback callback, CooperationCallback coopCallback) {
        // Both references are replaced together and read later by the posted bodies, so clearing
        // them with null also silences responses that are already queued but have not yet run. A
        // caller that replaces the IssuerCallback must pass the CooperationCallback again as well.
        mCallback = callback;
        mCooperationCallback = coopCallback;
    }
}
