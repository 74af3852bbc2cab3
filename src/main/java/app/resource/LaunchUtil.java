/*
 * Decides whether the app may start by reading a restart timestamp from preferences. A start
 * within 6 seconds after that timestamp is refused. Otherwise the stored restart info is replaced
 * with a new RestartApp and the start is allowed.
 */
package app.resource;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.shared.log.DcmLog;

/**
 * アプリ起動ユーティリティ
 */
public abstract class LaunchUtil {
    private static final String TAG = LaunchUtil.class.getSimpleName();

    /**
     * アプリ起動可否を判定
     *
     * @param sharedPreferencesWrapper 再起動情報の取得・設定先
     * @return true:起動可 / false:起動不可
     */
    public static boolean isStartEnabled(SharedPreferencesWrapper sharedPreferencesWrapper) {
        DcmLog.enter(TAG, "isStartEnabled");
        // 最新の再起動情報を取得する
        SharedPreferencesWrapper.RestartApp restartApp = sharedPreferencesWrapper.getRestartApp();

        long currentTime = System.currentTimeMillis();
        long startTime = restartApp.currentTimeMillis;
        // 再起動待機時間(ミリ秒)
        long endTime = startTime + 6000L;
        DcmLog.d(TAG, "currentTime=" + currentTime);
        DcmLog.d(TAG, "startTime=" + startTime);
        DcmLog.d(TAG, "endTime=" + endTime);

        // 再起動情報が存在される場合
        if (0 != startTime &&
                currentTime > startTime && currentTime < endTime) {
            // 再起動待機中なので中断する
            DcmLog.d(TAG, "Wait a Restart.");
            return false;
        } else {
            // 再起動待機状態の設定をクリアする
            sharedPreferencesWrapper.setRestartApp(new SharedPreferencesWrapper.RestartApp());
        }
        DcmLog.exit(TAG, "isStartEnabled");
        return true;
    }
}
