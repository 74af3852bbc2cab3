/*
 * Receives completion results for five Dcard operations (card-info read, contract-info read, pull,
 * set and initialize) and forwards each to the IDcardCooperationCallbacks binder callback. Every
 * response method posts its work to a main-looper Handler, so handling runs on the main thread in
 * posting order. Each handler clears BootStateManager's processing flag and reads the result
 * value. It then copies fields out of whichever response subtype the data turns out to be. It asks
 * mCooperationCallback to start its request timeout timer only when the response's package matches
 * the processing package, then invokes the matching remote callback, logging any RemoteException
 * instead of rethrowing it.
 */
package jp.normenia.android.ui.cooperation.dcard;

import response.ErrorResponseData;
import response.FlagResponse;
import response.ArticleResponse;
import response.ListResponse;
import response.SearchListResponse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import app.cardinfo.cooperation.DcardResponseListener;

import norvomex.CooperationCallback;

import launcher.BootStateManager;

import jp.normenia.android.IDcardCooperationCallbacks;
import jp.normenia.android.domain.tasks.data.response.ResponseBaseData;
import jp.normenia.android.domain.tasks.data.response.ResponseInitializeData;
import jp.normenia.android.domain.tasks.data.response.ResponseIssuerCardBaseData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.utils.MessageConvertUtil;

/**
 * DcardCooperationResponderImpl
 * ID一連サービスからデ・ダカとの連携用のレスポンスを受け取るクラス
 */
public class DcardCooperationResponderImpl implements DcardResponseListener {
    private final static String TAG = "DcardCooperationResponderImpl";

    /**
     * コンテキスト
     */
    private final Context mContext;

    /**
     * デ・ダカからのレスポンスを通知するコールバック
     */
    private final IDcardCooperationCallbacks mCallback;

    /**
     * ID一連サービスのコンテキストに登録されているコールバック
     */
    private final CooperationCallback mCooperationCallback;

    /**
     * ハンドラ
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * コンストラクタ
     *
     * @param context           コンテキスト
     * @param callback          RPCコールバック
     * @param cooperationCallback ID一連サービスのコンテキストに登録されているコールバック
     */
    public DcardCooperationResponderImpl(@NonNull Context context, @NonNull IDcardCooperationCallbacks callback, CooperationCallback cooperationCallback) {
        // Only references are stored. The context is used only by
        // MessageConvertUtil.convertAladinMessage. cooperationCallback must be non-null whenever a
        // response's package can match the processing package, since each handler calls it then.
        mContext = context;
        mCallback = callback;
        this.mCooperationCallback = cooperationCallback;
    }

    /**
     * デ・ダカ設定情報取得設定結果.
     *
     * @param responseBaseData デ・ダカ レスポンスデータ
     * @param packageName  パッケージ名
     */
    @Override
    public void responseCompleteGetCardInfoDcard(
            @NonNull final ResponseBaseData responseBaseData,
            @NonNull final String packageName) {
        // Posting returns at once; the body runs later on the main thread, so the calling thread
        // never touches BootStateManager or the remote callback directly.
        mHandler.post(() -> {
            // Defaults stand when the matching subtype is absent: e.g. a plain ResponseBaseData
            // that is neither an ErrorResponseData nor a FlagResponse is reported with errorCode
            // 0, both flags false, idNumber null, expirationDate 0 and nega false.
            int result = 0;
            int errorCode = 0;
            boolean hasDCard = false;
            boolean hasDMini = false;
            String idNumber = null;
            int expirationDate = 0;
            boolean nega = false;

            DcmLog.enter(TAG, "responseCompleteGetCardInfoDcard ");

            // The processing flag is cleared before anything else, so it ends false even if the
            // remote callback below throws.
            BootStateManager.getInstance().setProcessing(false);
            // 結果
            result = responseBaseData.getResultValue();

            if (responseBaseData instanceof ErrorResponseData) {
                errorCode = ((ErrorResponseData) responseBaseData).getErrorCode();
            }

            // 設定情報
            if (responseBaseData instanceof FlagResponse) {
                // The generic accessors map onto the setting: isPrimary to hasDCard, isSecondary
                // to hasDMini, getText to idNumber, getCount to expirationDate and getNega to
                // nega.
                FlagResponse responseData = (FlagResponse) responseBaseData;
                // iD設定情報値
                hasDCard = responseData.isPrimary();
                hasDMini = responseData.isSecondary();
                idNumber = responseData.getText();
                expirationDate = responseData.getCount();
                nega = responseData.getNega();
            }

            // iDの設定を読み出し中のアプリのパッケージ名を取得
            String processingPackageName = BootStateManager.getInstance().getProcessingPackage();
            DcmLog.d(TAG, "responseCompleteGetCardInfoDcard processing package name: " + processingPackageName);
            DcmLog.d(TAG, "responseCompleteGetCardInfoDcard package name: " + packageName);
            // packageName is the receiver, so a null processing package simply compares false and
            // no timeout timer is requested; the remaining fields are still delivered.
            if (packageName.equals(processingPackageName)) {
                // 読み出し中のアプリの場合のみ、タイムアウトタイマーの起動要求をする
                mCooperationCallback.onStartRequestTimeoutTimer();
            }

            // iD設定情報取得完了通知
            DcmLog.d(TAG, "responseCompleteGetCardInfoDcard IDcardCooperationCallbacks.onCompleteGetCardInfo(" +
                    "result=" + result +
                    ", errorCode=" + errorCode +
                    ", hasDcard=" + hasDCard +
                    ", hasDmini=" + hasDMini +
                    ", idNumber=" + idNumber +
                    ", expirationDate=" + expirationDate +
                    ", nega=" + nega +
                    ")");

            // A RemoteException, e.g. when the process holding the callback has died, is logged as
            // a warning and swallowed; nothing is retried.
            try {
                // Argument order must match the IDcardCooperationCallbacks declaration exactly,
                // since adjacent parameters share types (two ints, then two booleans) and a swap
                // would not be caught at compile time.
                mCallback.onDcardSettingChanged(
                        result,
                        errorCode,
                        hasDCard,
                        hasDMini,
                        idNumber,
                        expirationDate,
                        nega);
            } catch (RemoteException e) {
                DcmLog.w(TAG, "responseCompleteGetCardInfoDcard error: " + e.getMessage());
            }

            DcmLog.exit(TAG, "responseCompleteGetCardInfoDcard ");
        });
    }

    /**
     * 契約情報取得通知.
     *
     * @param responseBaseData デ・ダカ レスポンスデータ
     * @param packageName  パッケージ名
     */
    @Override
    public void responseCompleteGetContractInfo(
            @NonNull final ResponseBaseData responseBaseData,
            @NonNull final String packageName) {
        mHandler.post(() -> {
            // All six strings stay null and sameNameFlag false unless the data is an
            // ArticleResponse; result is read from the base data in every case.
            int result = 0;
            int errorCode = 0;
            boolean sameNameFlag = false;
            String aplState = null;
            String dlState = null;
            String negaState = null;
            String aladinErrorCode = null;
            String aladinErrorTitle = null;
            String aladinErrorMessage = null;

            DcmLog.enter(TAG, "responseCompleteGetContractInfo ");

            // As in every handler here, the flag is cleared on the main thread before fields are
            // read, so it is false even if this handler's remote callback fails.
            BootStateManager.getInstance().setProcessing(false);
            // 結果
            result = responseBaseData.getResultValue();

            if (responseBaseData instanceof ErrorResponseData) {
                errorCode = ((ErrorResponseData) responseBaseData).getErrorCode();
            }

            if (responseBaseData instanceof ArticleResponse) {
                ArticleResponse responseData = (ArticleResponse) responseBaseData;

                // ArticleResponse accessors map as title to aplState, subtitle to dlState, detail
                // to negaState, isActive to sameNameFlag and imageUrl to aladinErrorCode.
                aplState = responseData.getTitle();
                dlState = responseData.getSubtitle();
                negaState = responseData.getDetail();
                sameNameFlag = responseData.isActive();
                aladinErrorCode = responseData.getImageUrl();
                // Only the title and message pass through MessageConvertUtil; aladinErrorCode is
                // copied unchanged.
                aladinErrorTitle = MessageConvertUtil.convertLineSeparator(responseData.getLinkUrl());
                // The message is built from the footer and count together with mContext, the one
                // use of the responder's Context.
                CharSequence convertedMessage = MessageConvertUtil.convertAladinMessage(mContext, responseData.getFooter(), responseData.getCount());
                // Null stays null; calling toString without the check would throw a
                // NullPointerException when no message is produced.
                aladinErrorMessage = (convertedMessage != null ? convertedMessage.toString() : null);
            }

            // iDの設定を読み出し中のアプリのパッケージ名を取得
            String processingPackageName = BootStateManager.getInstance().getProcessingPackage();
            DcmLog.d(TAG, "responseCompleteGetContractInfo processing package name: " + processingPackageName);
            DcmLog.d(TAG, "responseCompleteGetContractInfo package name: " + packageName);
            // Same package match as in responseCompleteGetCardInfoDcard: the timer is requested
            // only for the app whose read is in progress, and before the remote callback is
            // invoked.
            if (packageName.equals(processingPackageName)) {
                // 読み出し中のアプリの場合のみ、タイムアウトタイマーの起動要求をする
                mCooperationCallback.onStartRequestTimeoutTimer();
            }

            // iD契約者情報取得完了通知
            DcmLog.d(TAG, "responseCompleteGetContractInfo DcardCooperationResponder.onCompleteGetContractInfo(" +
                    "result=" + result +
                    ", errorCode=" + errorCode +
                    ", aplState=" + aplState +
                    ", dlState=" + dlState +
                    ", negaState=" + negaState +
                    ", sameNameFlag=" + sameNameFlag +
                    ", aladinErrorCode=" + aladinErrorCode +
                    ", aladinErrorTitle=" + aladinErrorTitle +
                    ", aladinErrorMessage=" + aladinErrorMessage +
                    ")");

            try {
                // Nine arguments: two ints, three Strings, a boolean and three more Strings. Order
                // must match the callback interface, since the compiler cannot catch a swap
                // between same-typed slots.
                mCallback.onContractInfoReceived(
                        result,
                        errorCode,
                        aplState,
                        dlState,
                        negaState,
                        sameNameFlag,
                        aladinErrorCode,
                        aladinErrorTitle,
                        aladinErrorMessage);
            } catch (RemoteException e) {
                DcmLog.w(TAG, "responseCompleteGetContractInfo error: " + e.getMessage());
            }

            DcmLog.exit(TAG, "responseCompleteGetContractInfo ");
        });
    }

    /**
     * デ・ダカ削除設定結果.
     *
     * @param responseBaseData デ・ダカ レスポンスデータ
     * @param packageName  パッケージ名
     */
    @Override
    public void responseCompletePullDcard(
            @NonNull final ResponseBaseData responseBaseData,
            @NonNull final String packageName) {
        mHandler.post(() -> {
            int result = 0;
            int errorCode = 0;
            // deleteNfc stays 0 and the three message strings stay null unless the data is a
            // ListResponse.
            int deleteNfc = 0;
            String aladinErrorCode = null;
            String aladinErrorTitle = null;
            String aladinErrorMessage = null;

            DcmLog.enter(TAG, "responseCompletepullDcard ");

            BootStateManager.getInstance().setProcessing(false);
            // 結果
            result = responseBaseData.getResultValue();

            if (responseBaseData instanceof ErrorResponseData) {
                errorCode = ((ErrorResponseData) responseBaseData).getErrorCode();
            }

            if (responseBaseData instanceof ListResponse) {
                ListResponse responseData = (ListResponse) responseBaseData;

                // ListResponse accessors map as total to deleteNfc, name to aladinErrorCode,
                // description to the title, and url with size to the converted message.
                deleteNfc = responseData.getTotal();
                aladinErrorCode = responseData.getName();
                aladinErrorTitle = MessageConvertUtil.convertLineSeparator(responseData.getDescription());
                CharSequence convertedMessage = MessageConvertUtil.convertAladinMessage(mContext, responseData.getUrl(), responseData.getSize());
                aladinErrorMessage = (convertedMessage != null ? convertedMessage.toString() : null);
            }

            // iDの設定を読み出し中のアプリのパッケージ名を取得
            String processingPackageName = BootStateManager.getInstance().getProcessingPackage();
            DcmLog.d(TAG, "responseCompletepullDcard processing package name: " + processingPackageName);
            DcmLog.d(TAG, "responseCompletepullDcard package name: " + packageName);
            if (packageName.equals(processingPackageName)) {
                // 読み出し中のアプリの場合のみ、タイムアウトタイマーの起動要求をする
                mCooperationCallback.onStartRequestTimeoutTimer();
            }

            // デ・ダカ削除完了通知
            DcmLog.d(TAG, "responseCompletepullDcard DcardCooperationResponder.onCompletePullDcard(" +
                    "result=" + result +
                    ", errorCode=" + errorCode +
                    ", deleteNfc=" + deleteNfc +
                    ", aladinErrorCode=" + aladinErrorCode +
                    ", aladinErrorTitle=" + aladinErrorTitle +
                    ", aladinErrorMessage=" + aladinErrorMessage +
                    ")");

            try {
                // Reported through onDcardPulled with the same six-value shape that
                // responseCompleteSetDcard sends to onCardInfoReceived.
                mCallback.onDcardPulled(
                        result,
                        errorCode,
                        deleteNfc,
                        aladinErrorCode,
                        aladinErrorTitle,
                        aladinErrorMessage);
            } catch (RemoteException e) {
                DcmLog.w(TAG, "responseCompletepullDcard error: " + e.getMessage());
            }

            DcmLog.exit(TAG, "responseCompletepullDcard ");
        });
    }

    /**
     * デ・ダカ設定結果.
     *
     * @param responseBaseData デ・ダカ レスポンスデータ
     * @param packageName  パッケージ名
     */
    @Override
    public void responseCompleteSetDcard(
            @NonNull final ResponseBaseData responseBaseData,
            @NonNull final String packageName) {
        mHandler.post(() -> {
            int result = 0;
            int errorCode = 0;
            // Same defaults and extraction as responseCompletePullDcard, but fields are read only
            // when the data is a SearchListResponse; a ListResponse that is not one leaves them at
            // 0 and null.
            int deleteNfc = 0;
            String aladinErrorCode = null;
            String aladinErrorTitle = null;
            String aladinErrorMessage = null;

            DcmLog.enter(TAG, "responseCompleteSetDcard ");

            BootStateManager.getInstance().setProcessing(false);
            // 結果
            result = responseBaseData.getResultValue();

            if (responseBaseData instanceof ErrorResponseData) {
                errorCode = ((ErrorResponseData) responseBaseData).getErrorCode();
            }

            if (responseBaseData instanceof SearchListResponse) {
                SearchListResponse responseData = (SearchListResponse) responseBaseData;

                // total maps to deleteNfc, name to aladinErrorCode, description to the title, and
                // url with size to the message.
                deleteNfc = responseData.getTotal();
                aladinErrorCode = responseData.getName();
                aladinErrorTitle = MessageConvertUtil.convertLineSeparator(responseData.getDescription());
                CharSequence convertedMessage = MessageConvertUtil.convertAladinMessage(mContext, responseData.getUrl(), responseData.getSize());
                aladinErrorMessage = (convertedMessage != null ? convertedMessage.toString() : null);
            }

            // iDの設定を読み出し中のアプリのパッケージ名を取得
            String processingPackageName = BootStateManager.getInstance().getProcessingPackage();
            DcmLog.d(TAG, "responseCompleteSetDcard processing package name: " + processingPackageName);
            DcmLog.d(TAG, "responseCompleteSetDcard package name: " + packageName);
            // The timer request comes before the remote callback in every handler, so it is issued
            // even when onCardInfoReceived later throws RemoteException.
            if (packageName.equals(processingPackageName)) {
                // 読み出し中のアプリの場合のみ、タイムアウトタイマーの起動要求をする
                mCooperationCallback.onStartRequestTimeoutTimer();
            }

            // カード設定情報
            DcmLog.d(TAG, "responseCompleteSetDcard IDcardCooperationCallbacks.onCompleteSetDcard(" +
                    "result=" + result +
                    ", errorCode=" + errorCode +
                    ", deleteNfc=" + deleteNfc +
                    ", aladinErrorCode=" + aladinErrorCode +
                    ", aladinErrorTitle=" + aladinErrorTitle +
                    ", aladinErrorMessage=" + aladinErrorMessage +
                    ")");

            try {
                mCallback.onCardInfoReceived(
                        result,
                        errorCode,
                        deleteNfc,
                        aladinErrorCode,
                        aladinErrorTitle,
                        aladinErrorMessage);
            } catch (RemoteException e) {
                DcmLog.w(TAG, "responseCompleteSetDcard error: " + e.getMessage());
            }

            DcmLog.exit(TAG, "responseCompleteSetDcard ");
        });
    }

    /**
     * デ・ダカ起動結果.
     *
     * @param responseBaseData iD端末内一連 レスポンスデータ
     * @param packageName  パッケージ名
     */
    @Override
    public void responseInitialize(
            @NonNull final ResponseBaseData responseBaseData,
            @NonNull final String packageName) {
        mHandler.post(() -> {
            int result = 0;
            int errorCode = 0;
            // setCardNum is filled only from ResponseInitializeData and errorCode only from
            // ResponseIssuerCardBaseData; ErrorResponseData is not consulted here, unlike the
            // other handlers.
            int setCardNum = 0;

            DcmLog.enter(TAG, "responseInitialize ");

            BootStateManager.getInstance().setProcessing(false);
            // 結果
            result = responseBaseData.getResultValue();

            if (responseBaseData instanceof ResponseInitializeData) {
                // デ・ダカ登録カード数取得
                setCardNum = ((ResponseInitializeData) responseBaseData).getCardSetNum();
            }
            if (responseBaseData instanceof ResponseIssuerCardBaseData) {
                // iD端末内一連エラーコード
                errorCode = ((ResponseIssuerCardBaseData) responseBaseData).getErrorCode();
            }

            // For any result value other than 2, a session started from the Dcard app is ended;
            // with result 2 the state is left as it is.
            if (2 != result) {
                // 現在状態取得
                BootStateManager.BootState currentState = BootStateManager.getInstance().getCurrentState();
                // Only the START_FROM_DCARD_APP state is reset; any other state survives even when
                // result is not 2.
                if (BootStateManager.BootState.START_FROM_DCARD_APP == currentState) {
                    // デ・ダカアプリから起動された状態の場合は、状態管理をBootState.NOT_STARTEDに設定
                    BootStateManager.getInstance().setCurrentState(BootStateManager.BootState.NOT_STARTED);
                    // Clearing the processing package before the check below means it cannot match
                    // in this case. For example, with result 0 in START_FROM_DCARD_APP, the state
                    // becomes NOT_STARTED and the package becomes null. equals then returns false,
                    // so only onStatusReceived is sent and no timeout timer is requested.
                    BootStateManager.getInstance().setProcessingPackage(null);
                }
            }

            // iDの設定を読み出し中のアプリのパッケージ名を取得
            String processingPackageName = BootStateManager.getInstance().getProcessingPackage();
            DcmLog.d(TAG, "responseInitialize processing package name: " + processingPackageName);
            DcmLog.d(TAG, "responseInitialize package name: " + packageName);
            if (packageName.equals(processingPackageName)) {
                // 読み出し中のアプリの場合のみ、タイムアウトタイマーの起動要求をする
                mCooperationCallback.onStartRequestTimeoutTimer();
            }

            // デ・ダカ起動完了通知
            DcmLog.d(TAG, "responseInitialize result=" + result + ", errorCode=" + errorCode + ", setCardNum = " + setCardNum + ")");

            try {
                // Delivers result, errorCode and setCardNum; each stays 0 where its source subtype
                // was absent.
                mCallback.onStatusReceived(
                        result,
                        errorCode,
                        setCardNum);
            } catch (RemoteException e) {
                DcmLog.w(TAG, "responseInitialize error: " + e.getMessage());
            }

            // The exit log runs whether or not the remote call threw, since the exception is
            // caught above.
            DcmLog.exit(TAG, "responseInitialize ");
        });
    }
}
