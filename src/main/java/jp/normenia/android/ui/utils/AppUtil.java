/*
 * Static helpers for leaving or redirecting the app from an activity. Several methods start
 * another screen and then post an AppFinishEvent on the default EventBus, leaving subscribers to
 * close the app. goShop defers its work to the main thread, and isIntentAvailable checks whether
 * an implicit intent resolves.
 */
package jp.normenia.android.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.card.CodeByFlagMap;
import app.model.NamedValue;
import app.processing.ProcessingResult;

import java.util.List;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.appfinish.AppFinishEvent;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmActivity;
import jp.normenia.android.ui.tab.TabBaseActivity;

import org.greenrobot.eventbus.EventBus;

public class AppUtil {
    private static final String TAG = "AppUtil";

    public static void closeApplication(Activity activity) {
        DcmLog.enter(TAG, "closeApplication");

        // Only posts the event; the app closes only if a subscriber registered for AppFinishEvent
        // handles it.
        EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit(TAG, " DialogButtonEvent eventBus is null");
            return;
        }
        eventBus.post(new AppFinishEvent(activity));
        DcmLog.exit(TAG, "closeApplication");
    }

    public static void goShop(Context context, ProcessingResult result) {

        // Posting to the main looper makes the Activity call run on the UI thread even when goShop
        // is invoked from a background thread. The work happens later, so it is not done when
        // goShop returns.
        new Handler(Looper.getMainLooper())
                .post(
                        new Runnable() {
                            @Override
                            public void run() {
                                DcmLog.enter(TAG, "goShop");
                                // With any other context, or a result without an action, the
                                // runnable does nothing but log.
                                if (context instanceof OnlinePaymentConfirmActivity) {
                                    if (result.getAction() != null) {
                                        NamedValue action = result.getAction();
                                        // The priority is looked up in CodeByFlagMap.codeByFlag
                                        // and cast to String. The argument is "ET" followed by
                                        // that code and the action name, so a code "A" and a name
                                        // "X1" give "ETAX1".
                                        String priority = (String) CodeByFlagMap.codeByFlag.get(action.getPriority());
                                        String name = action.getName();
                                        ((OnlinePaymentConfirmActivity) context).goShop("ET" + priority + name);
                                    }
                                }
                                DcmLog.exit(TAG, "goShop");
                            }
                        });
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        DcmLog.enter(TAG, "isIntentAvailable");
        List<ResolveInfo> resolveInfo;

        // From API 33 (TIRAMISU) the ResolveInfoFlags overload is used; older releases only offer
        // the int-flags overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resolveInfo =
                    context.getPackageManager()
                            .queryIntentActivities(
                                    intent,
                                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY));
        } else {
            resolveInfo =
                    context.getPackageManager()
                            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        }

        DcmLog.exit(TAG, "isIntentAvailable");
        // MATCH_DEFAULT_ONLY limits matches to activities declaring CATEGORY_DEFAULT, the ones an
        // implicit startActivity can reach, so true means at least one exists.
        return resolveInfo.size() > 0;
    }

    public static void openOsaifuKeitaiAppStore(Activity activity) {
        DcmLog.enter(TAG, "openOsaifuKeitaiAppStore");

        Intent intent =
                new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.felicanetworks.mfm.main"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // The store screen is started before the finish event is posted, so the launch is issued
        // while the activity is still alive.
        AppUtil.closeApplication(activity);

        DcmLog.exit(TAG, "openOsaifuKeitaiAppStore");
    }

    public static void startSettingApp(Activity activity, boolean isEndApp) {
        DcmLog.enter(TAG, "startSettingApp isEndApp = " + isEndApp);
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.setAction(Settings.ACTION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        if (isEndApp) {
            AppUtil.closeApplication(activity);
        }
        DcmLog.exit(TAG, "startSettingApp isEndApp = " + isEndApp);
    }

    /**
     * 現在のアクティビティごとにトップ画面の呼び出し方法を変更する
     *
     * @param activity 現在のアクティビティ
     */
    public static void startTopBaseActivity(Activity activity) {
        DcmLog.enter(TAG, "startTopBaseActivity");

        if (activity instanceof TabBaseActivity) {
            ((TabBaseActivity) activity).selectNavigationMenu(R.id.navigation_home_tab);
        } else {
            Intent intent = new Intent(activity, TabBaseActivity.class);
            // CLEAR_TASK together with NEW_TASK removes every activity in the existing task before
            // TabBaseActivity starts. The extra carries the home tab id for it to select.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(
                    "INTENT_MOVE_TOP_WITH_TAB", R.id.navigation_home_tab);
            activity.startActivity(intent);
            activity.finish();
        }

        DcmLog.exit(TAG, "startTopBaseActivity");
    }
}
