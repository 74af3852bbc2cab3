/*
 * Routes button presses on FeliCa-related dialogs to an action and tells the caller which dialog,
 * if any, to show next. dialogEventForFelica matches the dialog ID and then does one of these:
 * closes the app, opens device settings, opens a store or web page, tells the callback to complete
 * or retry, or returns dialog_a05 so the caller shows that dialog. The injected AppDataDelegate
 * must be set before a dialog_b06 positive press arrives, because that branch calls reset on it.
 */
package jp.normenia.android.ui.handler.dialogevent;

import appdata.AppDataDelegate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.PackageUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;

/**
 * ダイアログ表示からのアクション共通処理.<br>
 * (FeliCa用)<br>
 */
public class FelicaDialogEvent {

    /**
     * TAG.
     */
    private static final String TAG = "FelicaDialogEvent";

    /**
     * アプリ情報保持を行うユースケース.
     */
    AppDataDelegate mResultErrorHandlerUseCase;

    /**
     * コンストラクタ.
     */
    FelicaDialogEvent() {
    }

    /**
     * アプリ終了を行う(Activity or Fragment).<br>
     *
     * @param context モーダル表示の呼び出し元
     */
    private void finishApp(Activity context) {
        DcmLog.enter(TAG, "finishApp");
        // A null activity means nothing is closed and only entry and exit are logged.
        if (null != context) {
            // 終了
            AppUtil.closeApplication(context);
        }
        DcmLog.exit(TAG, "finishApp");
    }

    /**
     * a51モーダルの更新ボタンが押下された時の処理.<br>
     *
     * @param context モーダル表示の呼び出し元
     */
    private void onA51DialogUpdateClick(Activity context) {

        DcmLog.enter(TAG, "onA51DialogUpdateClick");

        // Opening the page needs both a non-null activity and an enabled Play Store. Otherwise the
        // app is closed, and with a null activity even that does nothing.
        if (null != context && PackageUtil.isGooglePlayStoreEnabled(context)) {
            // An exception from parsing or from startActivity is logged and swallowed. The app
            // then stays open and the method returns normally.
            try {
                // URI設定
                String url = context.getString(R.string.http_url_google_play_services);
                Uri uri = Uri.parse(url);
                // ログ出力
                DcmLog.i(TAG, "Browser Open URL:" + uri);
                // Intent生成
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setData(uri);
                // Google Playへ遷移
                context.startActivity(intent);
                DcmLog.d(TAG, "onA51DialogUpdateClick start Google Play");
            } catch (Exception e) {
                // Exceptionログ出力
                DcmLog.e(TAG, e);
            }
        } else {
            DcmLog.d(TAG, "onA51DialogUpdateClick App finish");
            finishApp(context);
        }

        DcmLog.exit(TAG, "onA51DialogUpdateClick");
    }

    /**
     * FeliCa用モーダルイベントの処理.<br>
     *
     * @param dialogButtonEvent ダイアログボタンイベント
     * @param context           モーダル表示の呼び出し元(Activityのみ可)
     * @return 表示中のモーダルID
     */
    public int dialogEventForFelica(final DialogButtonEvent dialogButtonEvent, Activity context, ResultErrorHandlerCallback callback) {
        // The callback is used only by the dialog_b29, dialog_b06 and dialog_dig029 branches, so
        // it must be non-null when those dialogs are handled.
        DcmLog.enter(TAG, "dialogEventForFelica");

        // モーダルID保持
        int dialogIdContinueShow = R.id.dialog_none;

        // モーダル取得
        int dialogId = dialogButtonEvent.getDialogId();
        DialogButtonEvent.ButtonType buttonType = dialogButtonEvent.getButtonType();

        // An ID that matches none of the branches leaves the result at dialog_none and takes no
        // action.
        if (R.id.dialog_dig014 == dialogId) {
            // dialog_dig014の場合の処理
            if (buttonType == DialogButtonEvent.ButtonType.POSITIVE && context != null && PackageUtil.isGooglePlayStoreEnabled(context)) {
                // OKボタン押下時の処理
                // AppStoreへ遷移
                AppUtil.openOsaifuKeitaiAppStore(context);
            } else {
                // 上記以外の場合の処理
                // a05モーダルを表示
                dialogIdContinueShow = R.id.dialog_a05;
            }
        } else if (R.id.dialog_a05 == dialogId
                || R.id.dialog_b05 == dialogId
                || R.id.dialog_b28 == dialogId
                || R.id.dialog_dig008 == dialogId
                || R.id.dialog_dig020 == dialogId
                || R.id.dialog_dig031 == dialogId || R.id.dialog_dig032 == dialogId
                || R.id.dialog_dig033 == dialogId || R.id.dialog_dig034 == dialogId
                || R.id.dialog_dig039 == dialogId) {
            // エラーモーダルの処理
            // 終了
            finishApp(context);
        } else if (R.id.dialog_b39 == dialogId) {
            // 端末設定(設定が必要です)
            if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {

                // With a null activity the positive button does nothing. The non-positive button
                // of dialog_b39 closes the app instead.
                if (null != context) {
                    // 表示中のActivityがnullでない場合はActivityの設定画面を開く
                    AppUtil.startSettingApp(context, true);
                }
            } else {
                // 終了
                finishApp(context);
            }
        } else if (R.id.dialog_b29 == dialogId) {
            // dialog_b29の場合の処理
            if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                // Unlike dialog_b39, the non-positive button here does not close the app; it
                // reports completion through the callback.
                if (null != context) {
                    // 表示中のActivityがnullでない場合はActivityの設定画面を開く
                    AppUtil.startSettingApp(context, true);
                }
            } else {
                // 完了通知
                callback.onComplete(dialogId);
            }
        } else if (R.id.dialog_b06 == dialogId) {
            // dialog_b06の場合の処理
            if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                // リセットした上でやり直し
                mResultErrorHandlerUseCase.reset();
                // reset is called on the delegate before the callback is told to retry, so the
                // retry sees the delegate's state after the reset.
                callback.onRetry(dialogId);
            } else {
                // a05モーダルを表示
                dialogIdContinueShow = R.id.dialog_a05;
            }
        } else if (R.id.dialog_dig029 == dialogId) {
            // dialog_dig029の場合の処理
            if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                // やり直し
                callback.onRetry(dialogId);
            } else {
                // 終了
                finishApp(context);
            }
        } else if (R.id.dialog_b01 == dialogId) {
            // a05モーダルを表示
            dialogIdContinueShow = R.id.dialog_a05;
        } else if (R.id.dialog_a51 == dialogId) {
            // a51モーダルの処理
            onA51DialogUpdateClick(context);
        }

        // The chosen ID is logged before it is returned, so each outcome can be traced in the log.
        DcmLog.exit(TAG, "dialogEventForFelica dialogIdContinueShow = " + dialogIdContinueShow);
        return dialogIdContinueShow;
    }

}
