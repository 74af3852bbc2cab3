/*
 * Stores and reads the app startup count through a SharedPreferencesWrapper as the
 * StartupCountStore implementation. Each method wraps one wrapper call in enter and exit logs, and
 * values pass through unchanged with no range check.
 */
package store.review;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.shared.log.DcmLog;
import review.StartupCountStore;

/**
 * ストアレビューに必要なデータを取得、保存するクラスです。
 *
 */
public class StoreReviewRepositoryImpl implements StartupCountStore {

    /** タグ */
    private final String tag = "StoreReviewRepositoryImpl";

    /**
     * プリファレンス
     */
    private final SharedPreferencesWrapper preferences;

    /**
     * 初期化
     *
     * @param preferences プリファレンス
     */
    StoreReviewRepositoryImpl(SharedPreferencesWrapper preferences) {
        // Package-private, so code outside store.review obtains instances through
        // StoreReviewRepositoryFactory.
        this.preferences = preferences;
    }

    /**
     * アプリの起動回数をデータに保存する
     * @param countStartup 起動回数
     */
    @Override
    public void setStartupNumber(int countStartup){
        // The count is part of the log label, so the enter and exit entries show the value being
        // saved.
        String methodName = "setCountStartup " + countStartup;
        DcmLog.enter(tag, methodName);
        preferences.setCountStartupData(countStartup);
        DcmLog.exit(tag, methodName);
    }

    /**
     * アプリの起動回数をデータから取り出す
     */
    @Override
    public int getStartupNumber() {
        String methodName = "getCountStartup";
        DcmLog.enter(tag, methodName);
        // The wrapper's value is returned unchanged and also appears in the exit log.
        int countStartup = preferences.getCountStartupData();
        DcmLog.exit(tag, methodName + " startupNumber : " + countStartup);
        return countStartup;
    }
}
