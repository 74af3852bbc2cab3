/*
 * Home-screen use case. HomeUseCaseFactory.create builds it, and HomeUseCaseBinder fills its
 * package-private collaborator fields. Each method delegates to one collaborator: login state,
 * badge and push settings, home store unbinding, and the push-content deletion queue. Any field
 * left unbound is null, and the method that uses it fails.
 */
package home3;

import felica2.FelicaCardApi;
import login.LoginStatusStore;
import push.ContentsRepository;
import app.store.AppDataStore;

import java.util.List;

import jp.normenia.android.shared.log.DcmLog;

/**
 * ホームで使用するビジネスロジック
 */
public class HomeUseCase {

    private final String logTag = "HomeUseCase";

    /**
     * Push機能設定アクセサ
     */
    PushSettings pushSettings;

    /**
     * PUSHコンテンツ取得用キューのアクセサ
     */
    AppDataStore pushContentStore;

    /**
     * ホーム画面用アクセサ
     */
    FelicaCardApi homeStore;

    /**
     * コンテンツリポジトリ
     */
    ContentsRepository contentRepository;

    /**
     * ログイン状態のアクセサ
     */
    LoginStatusStore loginStatusStore;

    /**
     * ログイン済みかを取得する。
     */
    public boolean isLoggedIn() {
        return loginStatusStore.isLoggedIn();
    }

    /**
     * バッジの有効/無効を取得する。
     */
    public boolean isBadgeEnabled() {
        return pushSettings.isBadgeEnabled();
    }

    /**
     * ホーム画面をリフレッシュする。
     */
    public void refreshHome() {
        homeStore.unbind();
    }

    // ---------- PUSH -----------------------------------

    /**
     * Push機能の有効/無効を設定する。
     *
     * @param enable Push機能の有効/無効
     */
    public void setPushEnabled(boolean enable) {
        pushSettings.setPushEnabled(enable);
    }

    /**
     * コンテンツ取得用キューを削除する。
     */
    public void deletePushContentQueue() {

        DcmLog.enter(logTag, "deletePushContentQueue");

        // 保存されている全件取得
        List<String> contentIds = pushContentStore.getDeleteContentIdList();
        // A null or empty queue skips the deletes, but the queue is still cleared below.
        if (contentIds != null && !contentIds.isEmpty()) {

            // 保存されているコンテンツを削除する
            for (String contentId : contentIds) {
                DcmLog.d(logTag, "deletePushContentQueue contentID = " + contentId);
                // A false result is only logged. The loop continues with the next id.
                boolean result = contentRepository.deleteContent(contentId);
                DcmLog.d(logTag, "deletePushContentQueue contentID delete result = " + result);
            }
        }
        // The queue is cleared after every pass, so ids whose delete returned false are dropped
        // and not retried.
        pushContentStore.clearDeleteContentQueue();
        DcmLog.exit(logTag, "deletePushContentQueue");
    }
}
