/*
 * Starts GetSpsp2CookieWebViewActivity and carries its outcome back to the caller. makeIntent
 * packs a ResultReceiver and an interface id into an intent for that activity. On the view model
 * path, this class builds its own receiver, which turns the result code into a CookieResult and
 * reports it to the AuthenticationViewModel. On the service path, the caller supplies both the
 * receiver and the id.
 */
package jp.normenia.android.ui.authentication;

import app.card.CookieResult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;

/**
 * CookieUtils
 */

public class Spsp2CookieUtils {
    private static final String TAG = "Spsp2CookieUtils";

    /**
     * アクティビティを生成する際はこのメソッドをコールする
     */
    static public void startGetSpsp2CookieWebViewActivity(Context context, AuthenticationViewModel viewModel) {
        DcmLog.enter(TAG, "startGetSpsp2CookieWebViewActivity()");

        // A handler on the main looper makes onReceiveResult run on the main thread, whatever
        // thread sends the result.
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                DcmLog.d(TAG, "onReceiveResult() resultCode: " + resultCode);
                // The result code is used as an index into CookieResult.values(), so the sender
                // must pass a constant's ordinal: for example, 0 picks the first constant, and a
                // code outside the range throws.
                viewModel.CookieWebViewActivityDestroy(CookieResult.values()[resultCode]);
            }
        };
        // On this path, the interface id is always the http_url_ifa13 string resource id.
        Intent intent = IntentMaker.makeIntent(context, receiver, R.string.http_url_ifa13);
        context.startActivity(intent);
        // トランジションのアニメーションを無効化する
        if (context instanceof Activity) {
            // Both branches pass 0 and 0 to overridePendingTransition to disable the launched
            // activity's animation, and both run after startActivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // API34~
                ((Activity) context).overridePendingTransition(0, 0);
            } else {
                ((Activity) context).overridePendingTransition(0, 0);
            }
        }

        DcmLog.exit(TAG, "startGetSpsp2CookieWebViewActivity()");
    }

    static public void startGetSpsp2CookieWebViewActivityForService(Context context, ResultReceiver receiver, int interfaceId) {
        DcmLog.enter(TAG, "startGetSpsp2CookieWebViewActivityForService()");

        Intent intent = IntentMaker.makeIntent(context, receiver, interfaceId);
        context.startActivity(intent);

        DcmLog.exit(TAG, "startGetSpsp2CookieWebViewActivity()");
    }

    /**
     * Intentを生成するクラス
     */
    static public class IntentMaker {
        private static final String TAG = "IntentMaker";

        public static final String INTENT_RECEIVER = "intent_receiver";
        public static final String INTENT_INTERFACE_ID = "intent_interface_id";

        public static Intent makeIntent(Context context, ResultReceiver receiver, int interfaceId) {
            DcmLog.enter(TAG, "makeIntent()  interfaceId: " + interfaceId);

            Intent intent = new Intent(context, GetSpsp2CookieWebViewActivity.class);
            intent.putExtra(INTENT_RECEIVER, receiver);
            intent.putExtra(INTENT_INTERFACE_ID, interfaceId);
            // NEW_TASK lets the start succeed from a context that is not an activity, such as one
            // passed to the service entry point.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            DcmLog.exit(TAG, "makeIntent()");
            return intent;
        }
    }

}
