/*
 * Maps a button press on an online-payment error dialog to a follow-up action and returns the id
 * of the dialog to show next, with R.id.dialog_none meaning no further dialog.
 * dialogEventForOnlinePayment dispatches on the dialog id. Some dialogs close the app, dialog_b04
 * either retries or moves on to dialog_a05, and dialog_b22 and dialog_b23 go to handlers that
 * branch on the result code and then on the fifth character of an error code. The injected
 * AppDataDelegate field must be set before b04 or b23 events arrive, because those paths call it.
 */
package jp.normenia.android.ui.handler.dialogevent;

import app.card.CodeTables;

import app.processing.ProcessingResult;

import appdata.AppDataDelegate;

import android.app.Activity;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent.ButtonType;
import launcher.BootStateManager;

/**
 * ダイアログによるイベントを取り扱うクラス
 *
 */
public class OnlinePaymentDialogEvent {
    private static final String TAG = "OnlinePaymentDialogEvent";

    /**
     * Set by OnlinePaymentDialogEvent_MembersInjector after construction and null before that.
     * Only the b04 positive path (clearSession) and the b23 retry path (isActive, refresh) read
     * it.
     */
    AppDataDelegate mResultErrorHandlerUseCase;

    /**
     * Package-private; OnlinePaymentDialogEvent_Factory calls it and then injects the field, so
     * code in other packages gets instances through that factory.
     */
    OnlinePaymentDialogEvent() {
    }
    /**
     * NGカードエラー時に利用可能カードの確認を行う<br>
     * ActivityがOnlinePaymentConfirmActivityの場合のみ実行する
     *
     * @param activity
     */
    private void checkStartupWhenNGCard(Activity activity) {
        DcmLog.enter(TAG, "checkStartupWhenNGCard");
        // instanceof is false for null and for every other activity type, so the NG-card check
        // runs only on the confirm screen.
        if (activity instanceof OnlinePaymentConfirmActivity) {
            ((OnlinePaymentConfirmActivity) activity).checkUsableCardWhenNGCardError();
        }
        DcmLog.exit(TAG, "checkStartupWhenNGCard");
    }

    /**
     * アプリを終了する
     *
     * @param activity
     */
    private void finishApp(Activity activity) {
        DcmLog.enter(TAG, "finishApp");
        // A null activity is tolerated: the method only logs.
        if (activity != null) {
            AppUtil.closeApplication(activity);
        }
        DcmLog.exit(TAG, "finishApp");
    }

    /**
     * B22ダイアログのイベント処理<br>
     * ・結果コードに応じて再試行を要求<br>
     * ・エラーコードに応じて継続表示するダイアログを決定<br>
     *
     * @param lastProcessingResult  : {@link ProcessingResult}
     * @param activity              : Activity インスタンス
     * @param callback              :{@link ResultErrorHandlerCallback}
     * @return Dialog ID
     */
    private int handleEventDialogB22(ProcessingResult lastProcessingResult,
                                     Activity activity, ResultErrorHandlerCallback callback) {

        DcmLog.enter(TAG, "handleEventDialogB22");
        // Stays dialog_none unless a branch below picks dialog_a05.
        int dialog_id = R.id.dialog_none;
        // Stays empty when the result has no action. The switch below reads index 4 and takes
        // the default branch for codes shorter than five characters.
        String errorCode = "";
        if(lastProcessingResult.getAction() != null) {
            errorCode = lastProcessingResult.getAction().getName();
        }

        // Result code 605 takes priority: a retry of dialog_b22 is requested, the error code is
        // not examined, and dialog_none is returned.
        if (lastProcessingResult.getCode() == 605) {
            callback.onRetry(R.id.dialog_b22);
        } else if (isRequestAppExit(errorCode)) {
            dialog_id = R.id.dialog_a05;
        } else {
            // エラーコードの5文字目で処理を分岐する
            switch(errorCode.length() > 4 ? errorCode.charAt(4) : '\0') {
                case '3':
                case '1':
                    // For '1' or '3', dialog_a05 is returned while BootStateManager reports
                    // NOT_STARTED. Otherwise the top base activity is started (when an activity
                    // exists) and dialog_none is returned.
                    if (BootStateManager.getInstance().getCurrentState()
                            == BootStateManager.BootState.NOT_STARTED) {
                        dialog_id = R.id.dialog_a05;
                    } else if (activity != null) {
                        AppUtil.startTopBaseActivity(activity);
                    }
                    break;
                case '2':
                    dialog_id = R.id.dialog_a05;
                    break;
                // 'C' closes the app at once and returns dialog_none.
                case 'C':
                    finishApp(activity);
                    break;
                default:
                    break;
            }
        }
        DcmLog.exit(TAG, "handleEventDialogB22");
        return dialog_id;
    }

    /**
     * B23ダイアログのイベント処理<br>
     * ・肯定ボタン押下で再試行を要求<br>
     * ・エラーコードに応じて処理を分岐<br>
     *
     * @param dialogButtonEvent     :{@link DialogButtonEvent}
     * @param lastProcessingResult  : {@link ProcessingResult}
     * @param activity              : Activity インスタンス
     * @param callback              :{@link ResultErrorHandlerCallback}
     * @return Dialog ID
     */
    private int handleEventDialogB23(
            DialogButtonEvent dialogButtonEvent,
            ProcessingResult lastProcessingResult, Activity activity,
            ResultErrorHandlerCallback callback) {
        DcmLog.enter(TAG, "handleEventDialogB23");
        int dialog_id = R.id.dialog_none;
        // Unlike handleEventDialogB22, the error code here comes from the extras key error_code
        // rather than the action name. The lookup can yield null, which the switch below guards
        // against.
        String errorCode = "";
        if(lastProcessingResult.getExtras() != null) {
            errorCode = lastProcessingResult.getExtras().getString("error_code");
        }
        int eventCode = lastProcessingResult.getCode();
        ButtonType button = dialogButtonEvent.getButtonType();

        // A positive press on 607 retries only when the use case is not active, calling refresh
        // before onRetry. If it is active, nothing happens and dialog_none is returned.
        if (eventCode == 607) {
            if (button == ButtonType.POSITIVE) {
                if (!mResultErrorHandlerUseCase.isActive()) {
                    mResultErrorHandlerUseCase.refresh();
                    callback.onRetry(R.id.dialog_b23);
                }
            } else {
                // エラーコードの5文字目で処理を分岐する
                switch(errorCode != null && errorCode.length() > 4 ? errorCode.charAt(4) : '\0') {
                    case 'B':
                        if (activity != null) {
                            checkStartupWhenNGCard(activity);
                        }
                        break;
                    case '9':
                        if (activity != null) {
                            AppUtil.goShop(activity, lastProcessingResult);
                        }
                        break;
                    case '7':
                    case '5':
                        callback.onComplete(R.id.dialog_b23);
                        break;
                    case '4':
                        // Returns immediately, so the exit log below is not written for this case.
                        return R.id.dialog_a05;
                    default:
                        break;
                }
            }

        } else if (eventCode == 608) {
            callback.onComplete(R.id.dialog_b23);
        }
        DcmLog.exit(TAG, "handleEventDialogB23");
        return dialog_id;
    }

    /**
     * アプリ終了指示のエラーコードに該当するかの判断を行う
     *
     * @param errorCode 該当するエラー
     * @return true:該当するエラー<br>false:該当しないエラー<br>
     */
    private boolean isRequestAppExit(String errorCode) {
        DcmLog.enter(TAG, "isRequestAppExit errorCode = " + errorCode);

        boolean result = false;
        // True when the code appears in any of the four CodeTables lists, which are checked in the
        // order N, P, O, Q.
        if (CodeTables.codeListN.contains(errorCode)
                || CodeTables.codeListP.contains(errorCode)
                || CodeTables.codeListO.contains(errorCode)
                || CodeTables.codeListQ.contains(errorCode)) {
            result = true;
        }

        DcmLog.exit(TAG, "isRequestAppExit result = " + result);
        return result;
    }

    /**
     * ダイアログイベントの制御を行う
     *
     * @param dialogButtonEvent     :{@link DialogButtonEvent}
     * @param activity              : Activity インスタンス
     * @param callback              :{@link ResultErrorHandlerCallback}
     * @param lastProcessingResult  : {@link ProcessingResult}
     * @return 継続表示するダイアログID
     */
    public int dialogEventForOnlinePayment(
            DialogButtonEvent dialogButtonEvent, final Activity activity,
            ResultErrorHandlerCallback callback, ProcessingResult lastProcessingResult) {

        DcmLog.enter(TAG, "dialogEventForOnlinePayment");
        int dialogIdContinueShow = R.id.dialog_none;
        // Ids not matched below leave dialogIdContinueShow at dialog_none with no side effect.
        int id = dialogButtonEvent.getDialogId();
        ButtonType button = dialogButtonEvent.getButtonType();
        // b07 and b03 close the app on any button.
        if (R.id.dialog_b07 == id
                || R.id.dialog_b03 == id
        ) {
            finishApp(activity);

        } else if (R.id.dialog_a05 == id
                ||R.id.dialog_b67 == id) {

            // a05 and b67 also close the app on any button. So a negative press on b04 returns
            // dialog_a05, and the app closes when that dialog's press comes back here.
            finishApp(activity);

        } else if (R.id.dialog_b04 == id) {
            // A positive press on b04 clears the session before requesting a retry of b04.
            if (button == ButtonType.POSITIVE) {
                mResultErrorHandlerUseCase.clearSession();
                callback.onRetry(id);

            } else {
                dialogIdContinueShow = R.id.dialog_a05;
            }

        } else if (R.id.dialog_b22 == id) {
            // The b22 and b23 handlers choose the next dialog themselves.
            dialogIdContinueShow = handleEventDialogB22(lastProcessingResult, activity, callback);

        } else if (R.id.dialog_b23 == id) {
            dialogIdContinueShow = handleEventDialogB23(
                    dialogButtonEvent, lastProcessingResult, activity, callback);

        }
        DcmLog.exit(TAG, "dialogEventForOnlinePayment"
                + " dialogIdContinueShow = " + dialogIdContinueShow);

        return dialogIdContinueShow;
    }
}
