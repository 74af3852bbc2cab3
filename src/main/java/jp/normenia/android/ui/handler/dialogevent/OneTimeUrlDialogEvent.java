/*
 * Handles button presses on dialogs in the one-time URL flow and always returns dialog_none.
 * dialogEventForOneTimeUrl maps each dialog ID and button to an action: closing the app, telling
 * the callback to complete or retry, or moving to the home tab. The non-positive button of
 * dialog_ni04 opens a shop page in a browser instead. That path uses the injected AppDataDelegate
 * to log an event and to pick the URL resource, and reads the launching intent's data URI for a
 * parameter, so the delegate must be injected before that button is handled.
 */
package jp.normenia.android.ui.handler.dialogevent;

import appdata.AppDataDelegate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.PackageUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.utils.ParameterUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;

/**
 * OneTimeUrlダイアログ表示からのアクション共通処理.<br>
 */
public class OneTimeUrlDialogEvent {
    /**
     * TAG.
     */
    private static final String TAG = "OneTimeUrlDialogEvent";

    /**
     * アプリ情報保持を行うユースケース.
     */
    AppDataDelegate mResultErrorHandlerUseCase;

    /**
     * コンストラクタ.
     */
    OneTimeUrlDialogEvent() {
    }

    /**
     * アプリ終了を行う(Activity or Fragment).<br>
     *
     * @param context モーダル表示の呼び出し元
     */
    private void finishApp(Activity context) {
        DcmLog.enter(TAG, "finishApp" + context);
        if (null != context) {
            // 終了
            AppUtil.closeApplication(context);
        }
        DcmLog.exit(TAG, "finishApp");
    }

    /**
     * ショップ画面をブラウザで開く.<br>
     */
    private void goShop(AppCompatActivity activity) {
        DcmLog.enter(TAG, "goShop");

        // A null activity skips everything, including the access log, since both the intent target
        // and the URL resource depend on it.
        if (activity != null) {
            // Intent生成
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // アクセスログ送信用の文言セット
            String str20code = "a20";
            // The access-log event is sent before the URL is built, so it is recorded even when no
            // browser turns out to be available.
            mResultErrorHandlerUseCase.logEvent(str20code, "", null);

            // The returned int is passed to getString on the next line, so it is treated as a
            // string resource ID.
            int urlCode = mResultErrorHandlerUseCase.computeValue(R.string.http_url_ifa20, 3);

            // URI設定
            String decodeUrl = activity.getApplicationContext().getString(urlCode);
            Map<String, String> params = loadIntentParameter(activity);
            // Example: with base text U and launch parameters holding st=42, the result is
            // U?idm=&no=42&result=ET000001. Without a launch data URI, params is null and the no
            // value is empty.
            String url = decodeUrl
                    + "?idm=&no="
                    + (null != params ? params.get("st") : "")
                    + "&result=ET000001";

            Uri uri = Uri.parse(url);

            DcmLog.d(TAG, "" + ", uri: " + uri);

            // MIME Type設定
            intent.setDataAndType(uri, "text/html");
            //Intentの投げ先が存在する場合のみIntent発行
            if (PackageUtil.isIntentAvailable(activity, intent)) {
                // ブラウザへ
                intent.putExtra("com.android.browser.application_id", PackageUtil.getPackageName(activity, intent));
                // ブラウザ表示
                activity.startActivity(intent);
                // アプリ終了
                AppUtil.closeApplication(activity);
            } else {

                // ブラウザがなければダイアログ表示
                String browserApptype = activity.getString(R.string.otherapp_disable_browser);
                DialogBuilder.Message.get(activity)
                        .dialogId(R.id.dialog_b40)
                        .formatArgs(browserApptype)
                        .show();
            }
        }
        DcmLog.exit(TAG, "goShop");
    }

    /**
     * インテント経由のパラメータ取得をする.<br>
     *
     * @param activity Activity
     * @return Map<String, String> パラメータMap
     */
    private Map<String, String> loadIntentParameter(AppCompatActivity activity) {
        DcmLog.enter(TAG, "loadIntentParameter");
        Intent intent = activity.getIntent();
        Uri uri = intent.getData();
        // Returns null when the app was launched without a data URI. goShop then leaves the no
        // parameter empty.
        if (null == uri) {
            return null;
        }

        DcmLog.exit(TAG, "loadIntentParameter");
        return ParameterUtil.makeStartParameter(uri);
    }

    /**
     * 基底Activityのホームタブへ遷移する.<br>
     *
     * @param activity 呼び出し元Activity
     */
    private void startTopBaseActivity(final Activity activity) {
        DcmLog.enter(TAG, "startTopBaseActivity");

        if (activity != null) {
            // When already on the tab host activity, its navigation is switched to the home tab in
            // place instead of starting another activity.
            if (activity instanceof TabBaseActivity) {
                // 既に基底Activityが起動している場合
                ((TabBaseActivity) activity).selectNavigationMenu(R.id.navigation_home_tab);
            } else {
                // 基底Activity起動していない場合
                Intent intent = new Intent(activity, TabBaseActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task, so the new tab host
                // becomes its only activity. The extra carries the home tab ID under the
                // INTENT_MOVE_TOP_WITH_TAB key.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("INTENT_MOVE_TOP_WITH_TAB", R.id.navigation_home_tab);
                activity.startActivity(intent);
            }
        }
        DcmLog.exit(TAG, "startTopBaseActivity");
    }

    /**
     * モーダル表示からのイベント処理.<br>
     *
     * @param dialogButtonEvent ダイアログイベント情報
     * @param activity          Activity
     * @return 表示中のモーダルID
     */
    public int dialogEventForOneTimeUrl(final DialogButtonEvent dialogButtonEvent, AppCompatActivity activity, ResultErrorHandlerCallback callback) {
        DcmLog.enter(TAG, "dialogEventForOther");

        // モーダル取得
        int dialogId = dialogButtonEvent.getDialogId();

        // These five error dialogs close the app only on the positive button; any other button
        // does nothing.
        if (R.id.dialog_b31 == dialogId || R.id.dialog_b03 == dialogId || R.id.dialog_b07 == dialogId || R.id.dialog_b32 == dialogId || R.id.dialog_b20 == dialogId) {
            // エラーモーダルの処理
            if (dialogButtonEvent.getButtonType().equals(DialogButtonEvent.ButtonType.POSITIVE)) {
                finishApp(activity);
            }

        } else if (R.id.dialog_nb09 == dialogId) {
            // Positive on dialog_nb09 reports completion, and positive on dialog_ne01 asks for a
            // retry. The callback must be non-null for these branches.
            if (dialogButtonEvent.getButtonType().equals(DialogButtonEvent.ButtonType.POSITIVE)) {
                callback.onComplete(dialogButtonEvent.getDialogId());
            }

        } else if (R.id.dialog_ne01 == dialogId) {
            if (dialogButtonEvent.getButtonType().equals(DialogButtonEvent.ButtonType.POSITIVE)) {
                callback.onRetry(dialogButtonEvent.getDialogId());
            }

        } else if (R.id.dialog_ni04 == dialogId) {
            // On dialog_ni04 the positive button retries, and any other button goes to the shop
            // page.
            if (dialogButtonEvent.getButtonType().equals(DialogButtonEvent.ButtonType.POSITIVE)) {
                callback.onRetry(dialogButtonEvent.getDialogId());
            } else {
                goShop(activity);
            }
        } else if (R.id.dialog_cf06 == dialogId) {

            if (dialogButtonEvent.getButtonType().equals(DialogButtonEvent.ButtonType.POSITIVE)) {
                // ホームタブへ遷移
                startTopBaseActivity(activity);
            }
        } else if (R.id.dialog_b04 == dialogId) {

            // On dialog_b04 the positive button retries and any other button closes the app.
            if (dialogButtonEvent.getButtonType().equals(DialogButtonEvent.ButtonType.POSITIVE)) {
                // やり直し
                callback.onRetry(dialogButtonEvent.getDialogId());
            } else {
                finishApp(activity);
            }
        }

        DcmLog.exit(TAG, "dialogEventForOther");
        // Unlike the FeliCa handler, no branch here asks the caller to keep a dialog shown.
        return R.id.dialog_none;
    }

}
