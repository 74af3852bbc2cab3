/*
 * Singleton that records whether and how the app was started, together with per-start data: a
 * processing flag and the package being processed, browser launch parameters, a push-start flag
 * and a push destination kind. Callers get the one instance through getInstance and read or write
 * its fields through the accessors. The state, processing and processing-package accessors are
 * synchronized on the instance; the push and browser accessors are not.
 * determineBrowserLauncherKind turns a browser URI into a BootState and, in the browser and
 * one-click cases, stores the parsed BrowserLaunchParams for later getBrowserParams calls.
 */
package launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import jp.normenia.android.shared.log.DcmLog;

import resources.InterfaceIds;

public class BootStateManager {

    public enum BootState {
        NOT_STARTED,                    // 未起動
        START_FROM_LAUNCHER,            // ランチャー
        START_FROM_WEB_SITE_TO_BROWSER,       // ブラウザ(Webからの起動)
        START_FROM_WEB_SITE_TO_ONE_CLICK,     // ブラウザ（ワンクリック）
        START_FROM_PUSH,                // プッシュ通知
        START_FROM_DPAYMENT_APP,        // d払いアプリからの起動
        START_FROM_NET_PAYMENT,         // インターネット決済からの起動
        START_FROM_DCARD_APP,           // dカードアプリからの起動
        START_OTHER_ISSUER_TO_FOREGROUND,  // 他社アプリ切り替え（フォアグラウンド起動）
        START_OTHER_ISSUER_TO_BACKGROUND,  // 他社アプリ切り替え（バックグラウンド復帰起動）
    }

    /**
     * 起動状態
     */
    private BootState currentState = BootState.NOT_STARTED;

    /**
     * ランチャー起動カウンタ
     */
    private int launchCount = 0;

    /**
     * 処理中状態フラグ
     */
    private boolean processing = false;

    /**
     * 処理中のパッケージ名
     */
    private String processingPackage = null;

    /**
     * ブラウザからの起動引数
     */
    private BrowserLaunchParams browserParams = null;

    /**
     * プッシュ起動フラグ
     */
    private boolean startingFromPush;

    /**
     * プッシュ起動：起動種別
     */
    private PushLauncherKind pushKind;

    /**
     * インスタンス参照
     */
    private static BootStateManager instance = null;

    /**
     * コンストラクタ
     */
    private BootStateManager() {}

    /**
     * インスタンス取得
     * @return インスタンス
     */
    public static synchronized BootStateManager getInstance() {
        // Creates the instance lazily on the first call. Because the method is synchronized on the
        // class, concurrent first calls still produce a single instance.
        if (instance == null) {
            instance = new BootStateManager();
        }
        return instance;
    }

    /**
     * Copies each of the three start flags from sourceIntent to destIntent only when it is true,
     * and copies the source data URI with it. A false or absent flag writes nothing, so destIntent
     * keeps its own extras and data. If several flags are set, the data is set again each time to
     * the same source URI.
     */
    public static void copyLaunchExtras(Intent sourceIntent, Intent destIntent) {
        DcmLog.enter("BootStateManager", "putExtraForExternalLauncher ");

        // dpay
        if (sourceIntent.getBooleanExtra("INTENT_DPAY_START_FLG", false)) {
            destIntent.putExtra("INTENT_DPAY_START_FLG", true);
            destIntent.setData(sourceIntent.getData());
        }

        // browser
        if (sourceIntent.getBooleanExtra("INTENT_BROWSER_START_FLG", false)) {
            destIntent.putExtra("INTENT_BROWSER_START_FLG", true);
            destIntent.setData(sourceIntent.getData());
        }

        // オンライン決済
        if (sourceIntent.getBooleanExtra("INTENT_ONLINE_PAYMENT_START_FLG", false)) {
            destIntent.putExtra("INTENT_ONLINE_PAYMENT_START_FLG", true);
            destIntent.setData(sourceIntent.getData());
        }

        DcmLog.exit("BootStateManager", "putExtraForExternalLauncher ");
    }

    public BootState determineBrowserLauncherKind(Context context, Uri uri) {
        DcmLog.enter("BootStateManager", "getBrowserLauncherKindAndSaveParamData ");

        String path = uri.getPath();
        // A path equal to the net payment string resource is checked before any query parsing, and
        // browserParams are left unchanged.
        if(TextUtils.equals(context.getString(InterfaceIds.netPaymentPath), path)) {
            // インターネット決済
            return BootState.START_FROM_NET_PAYMENT;
        } else {
            // getBooleanQueryParameter returns false when spdl is absent or its value is false or
            // 0, so spdl=0 falls through to the cid/pno branch. Any other value, even an empty
            // one, counts as true.
            if (uri.getBooleanQueryParameter("spdl", false)) {
                // 分岐
                String spdl = uri.getQueryParameter("spdl");

                // Example: a URI ending in ?spdl= passes the check above, but its value here is
                // empty, so the method returns null and the earlier browserParams stay in place.
                if (TextUtils.isEmpty(spdl)) {
                    // パラメータ異常
                    return null;
                }

                // Replaces any earlier parameters. In this case only spdlValue is set.
                browserParams = new BrowserLaunchParams(spdl);
                return BootState.START_FROM_WEB_SITE_TO_ONE_CLICK;

            } else {

                // cid
                String cid = uri.getQueryParameter("cid");

                // pno
                String pno = uri.getQueryParameter("pno");

                // uid
                String uid = uri.getQueryParameter("uid");

                // pwd
                String pwd = uri.getQueryParameter("pwd");

                // mode
                String modeStr = uri.getQueryParameter("mode");
                // An absent, empty or unrecognised mode falls back to CARD_ISSUE. For example,
                // mode=02 gives CARD_UPDATE and mode=99 gives CARD_ISSUE. The other query values
                // stay null when they are absent.
                BrowserLauncherType mode = BrowserLauncherType.fromCode(modeStr);

                browserParams = new BrowserLaunchParams(cid, pno, uid, pwd, mode);
                DcmLog.exit("BootStateManager", "getBrowserLauncherKindAndSaveParamData ");
                return BootState.START_FROM_WEB_SITE_TO_BROWSER;
            }
        }
    }

    /**
     * 起動状態の取得
     * @return 起動状態の種類
     */
    public synchronized BootState getCurrentState() {
        DcmLog.d("BootStateManager", "getCurrentState : " + currentState);
        return currentState;
    }

    public boolean isStartingFromPushStart() {
        DcmLog.d("BootStateManager", "getIsStartingFromPushStart isStartingFromPushStart : " + startingFromPush);
        return startingFromPush;
    }

    public BrowserLaunchParams getBrowserParams() {
        return browserParams;
    }

    /**
     * 処理中のパッケージ名を返す
     * @return パッケージ名
     */
    public synchronized String getProcessingPackage() {
        DcmLog.d("BootStateManager", "getProcessingPackage : " + processingPackage);
        return processingPackage;
    }

    /**
     * 処理中状態を取得する
     * @return 処理中状態(true:処理中, false:処理中でない)
     */
    public synchronized boolean isProcessing() {
        DcmLog.d("BootStateManager", "getProcessingState : " + processing);
        return processing;
    }

    public PushLauncherKind getPushKind() {
        return pushKind;
    }

    /**
     * Reads currentState without taking the instance lock that getCurrentState uses. Returns true
     * only for the three external-app states.
     */
    public boolean isStartedFromExternalApp() {
        return (currentState == BootState.START_FROM_DCARD_APP
                || currentState == BootState.START_OTHER_ISSUER_TO_FOREGROUND
                || currentState == BootState.START_OTHER_ISSUER_TO_BACKGROUND);
    }

    /**
     * 起動判定
     * @return 起動済み→true,未起動→false
     */
    public synchronized boolean isStartUp() {
        DcmLog.d("BootStateManager", "isStartUp : " + currentState);
        // Becomes false again only if setCurrentState is passed NOT_STARTED.
        return currentState != BootState.NOT_STARTED;
    }

    /**
     * Whether the chip's write limit is widened for this start; no start of this version widens it.
     */
    public boolean isWriteLimitExtended() {
        return false;
    }

    /**
     * 起動状態を設定する
     * @param kinds 起動状態の種類
     */
    public synchronized void setCurrentState(BootState kinds) {
        DcmLog.enter("BootStateManager", "setCurrentState, Kinds: " + kinds);
        currentState = kinds;
        DcmLog.exit("BootStateManager", "setCurrentState");
    }

    public void setStartingFromPushStart(boolean isStarting) {
        DcmLog.d("BootStateManager", "setIsStartingFromPushStart isStarting : " + isStarting);
        startingFromPush = isStarting;
    }

    /**
     * 処理中のパッケージ名を設定する
     * @param packageName パッケージ名
     */
    public synchronized void setProcessingPackage(String packageName) {
        DcmLog.d("BootStateManager", "setProcessingPackage : " + packageName);
        processingPackage = packageName;
    }

    /**
     * 処理中状態を設定する
     * @param isProcessing 処理中状態(true:処理中, false:処理中でない)
     */
    public synchronized void setProcessing(boolean isProcessing) {
        DcmLog.d("BootStateManager", "setProcessingState : " + isProcessing);
        processing = isProcessing;
    }

    /**
     * Stores the kind decoded from a push type code. A null, empty or unknown code becomes
     * HOME_ACTION_KIND.
     */
    public void setPushKind(String type) {
        this.pushKind = PushLauncherKind.fromCode(type);
    }

}
