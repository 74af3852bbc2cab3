package jp.normenia.android.domain.tasks;

import dagger.MembersInjector;
import app.auth2.UserAuthentication;
import analytics.AnalyticsLogger;
import app.store.AppDataStore;
import auth.usecase.AuthDevice;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;

/**
 *
 * {@link ChangeMainCardTask}のインジェクタークラス.
 *
 */
public abstract class ChangeMainCardTaskInjector implements MembersInjector {

    /**
     *
     * セッションの設定.
     *
     * @param task メイン変更クラス
     * @param session 認証管理クラス
     */
    public static void setSession(final ChangeMainCardTask task, final UserAuthentication session) {
        // Every setter here must run before the task executes, because executeInBackground uses
        // these fields without null checks.
        task.session = session;
    }

    /**
     *
     * ICカードの設定.
     *
     * @param task メイン変更クラス
     * @param icCard ICカードマネージャ
     */
    public static void setIcCard(final ChangeMainCardTask task, final AuthDevice icCard) {
        task.icCard = icCard;
    }

    /**
     *
     * IDS05リクエスターに渡すクラスの設定.
     *
     * @param task メイン変更クラス
     * @param deviceSettings IDS05リクエスターに渡すクラス
     */
    public static void setDeviceSettings(final ChangeMainCardTask task, final LoginStatusContract deviceSettings) {
        // This LoginStatusContract is passed only to the IDS05 requester.
        task.deviceSettings = deviceSettings;
    }

    /**
     *
     * 履歴ログ出力クラスの設定.
     *
     * @param task メイン変更クラス
     * @param historyLogger ロガー管理クラス
     */
    public static void setHistoryLogger(final ChangeMainCardTask task, final AnalyticsLogger historyLogger) {
        task.historyLogger = historyLogger;
    }

    /**
     *
     * API Callの指定に使用クラス.
     *
     * @param task メイン変更クラス
     * @param httpClient HTTP通信クラス
     */
    public static void setHttpClient(final ChangeMainCardTask task, final HttpServiceGateway httpClient) {
        task.httpClient = httpClient;
    }

    /**
     *
     * アプリデータ操作のクラス.
     *
     * @param task メイン変更クラス
     * @param appData アプリデータ
     */
    public static void setAppData(final ChangeMainCardTask task, final AppDataStore appData) {
        // The AppDataStore set here supplies the retry interval, mini recovery info and change
        // flag read during IF15 error handling.
        task.appData = appData;
    }

    /**
     *
     * FeliCaCardAPIの指定に使用クラス.
     *
     * @param task メイン変更クラス
     * @param felicaCard FeliCaカードクラス
     */
    public static void setFelicaCard(final ChangeMainCardTask task, final FelicaCardApi felicaCard) {
        task.felicaCard = felicaCard;
    }
}
