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
     * CardManagerの設定.
     *
     * @param task 入会クラス
     * @param cardManager 認証管理クラス
     */
    public static void setCardManager(final DcmxJoinTask task, final UserAuthentication cardManager) {
        // All five setters must run before execution, because executeInBackground uses these
        // fields without null checks.
        task.cardManager = cardManager;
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
     * @param session セッションクラス
     */
    public static void setSession(final DcmxJoinTask task, final HttpServiceGateway session) {
        task.session = session;
    }

    /**
     *
     * 端末状態取得に使用するクラス.
     *
     * @param task 入会クラス
     * @param felicaReader FeliCaリーダー
     */
    public static void setFelicaReader(final DcmxJoinTask task, final AppDataStore felicaReader) {
        // Supplies the mini recovery info and backoff read at each AL error check.
        task.felicaReader = felicaReader;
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
