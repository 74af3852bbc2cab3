package jp.normenia.android.domain.tasks;

import dagger.MembersInjector;
import app.auth2.UserAuthentication;
import analytics.AnalyticsLogger;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;

/**
 *
 * {@link DcmxJoinTask}のインジェクタークラス.
 *
 */
public abstract class DcmxJoinTaskInjector implements MembersInjector {

    /**
     *
     * セッションの設定.
     *
     * @param task 入会クラス
     * @param session 認証管理クラス
     */
    public static void setSession(final DcmxJoinTask task, final UserAuthentication session) {
        // All five setters must run before execution, because executeInBackground uses these
        // fields without null checks.
        task.session = session;
    }

    /**
     *
     * 履歴ログ出力クラスの設定.
     *
     * @param task 入会クラス
     * @param historyLogger ロガー管理クラス
     */
    public static void setHistoryLogger(final DcmxJoinTask task, final AnalyticsLogger historyLogger) {
        task.historyLogger = historyLogger;
    }

    /**
     *
     * API Callの指定に使用クラス.
     *
     * @param task 入会クラス
     * @param httpClient HTTP通信クラス
     */
    public static void setHttpClient(final DcmxJoinTask task, final HttpServiceGateway httpClient) {
        task.httpClient = httpClient;
    }

    /**
     *
     * 端末状態取得に使用するクラス.
     *
     * @param task 入会クラス
     * @param appData アプリデータ
     */
    public static void setAppData(final DcmxJoinTask task, final AppDataStore appData) {
        // Supplies the mini recovery info and backoff read at each AL error check.
        task.appData = appData;
    }

    /**
     *
     * FeliCaCardAPIの指定に使用クラス.
     *
     * @param task 入会クラス
     * @param felicaCard FeliCaカードクラス
     */
    public static void setFelicaCard(final DcmxJoinTask task, final FelicaCardApi felicaCard) {
        task.felicaCard = felicaCard;
    }
}
