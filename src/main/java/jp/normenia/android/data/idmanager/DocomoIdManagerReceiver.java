/*
 * Broadcast receiver that sets the shared cache's authentication-invalid flag to true when either
 * of two ID-management actions arrives.
 */
package jp.normenia.android.data.idmanager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import dagger.hilt.android.AndroidEntryPoint;

import cache.CacheManager;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Docomo ID管理 状態通知のレシーバクラス。
 */
@AndroidEntryPoint
public class DocomoIdManagerReceiver extends InjectableBroadcastReceiver {
    private static final String TAG = DocomoIdManagerReceiver.class.getSimpleName();
    /**
     * Assigned by DocomoIdManagerReceiver_MembersInjector during injection, and null before that.
     */
    CacheManager mCacheManager;

    /**
     * 通知の受信
     * @param context コンテキスト
     * @param intent インテント
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive performs the one-time injection, so it must run before mCacheManager is
        // used.
        super.onReceive(context, intent);
        DcmLog.enter(TAG, "onReceive");

        String action = intent.getAction();
        // Broadcasts with a null or empty action are ignored.
        if (!TextUtils.isEmpty(action)) {
            DcmLog.d(TAG, "onReceive : action = " + action);
            //docomoIDアプリでIDが変更されてしまった場合にはcache上の「IDの無線認証の過程で追加で必要となる認証が発生しているか」のフラグをtrueにする
            if (action.equals("com.nttdocomo.android.idmanager.action.DOCOMOID_SET_DEFAULT") //
                    || action.equals("com.nttdocomo.android.idmanager.action.DOCOMOID_AUTHENTICATED")) {
                mCacheManager.storeCache(CacheManager.CacheKey.INVALID_USER_AUTHENTICATE_FLAG, true);
            }
        }

        DcmLog.exit(TAG, "onReceive");
    }
}
