/*
 * Builds Android notifications for two flows: general notifications whose id is one of six general
 * ids, and campaign push notifications that also carry a delete intent so a dismissal can be
 * reported. Each flow uses the platform Notification.Builder on API 31 and above and
 * NotificationCompat.Builder below it, with the "ID_NOTICE" channel from API 26. For campaigns,
 * setNotificationForCampaignInformation builds a tap PendingIntent to SplashActivity, then the
 * notification with its delete PendingIntent, then posts it through NotificationManager. The
 * notification number is the post id and also the request code of both PendingIntents.
 * deleteDisplayingNotificationInfoList separately removes displayed entries from a stored JSON
 * list by ContentID and xAPL_msg_id and saves the result.
 */
package jp.normenia.android.ui.utils;

import push.PushProcessingUseCase;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.util.CheckUtil;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.fcm.NotificationDismissedReceiver;
import jp.normenia.android.ui.splash.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import res.NotificationIconResources;
import res.Defaults;

/**
 * 通知に関するユーティリティクラス.
 *
 */
public class NotificationUtil {

    /**
     * Log tag passed to every DcmLog call in this class.
     */
    private static final String TAG = "NotificationUtil";

    /**
     * Private because every member is static; the class is never instantiated here.
     */
    private NotificationUtil() {
        // Default Construct
    }

    /**
     * 通知生成を行う.
     *
     * @param context       コンテキスト
     * @param id            通知ID
     * @param number        通知番号
     * @param contentTitle  通知タイトル
     * @param contentText   通知内容
     * @param pi            PendingIntent
     * @return 生成した通知
     */
    public static Notification createNotification(Context context, int id, int number,
                                                  CharSequence contentTitle, CharSequence contentText, PendingIntent pi) {
        DcmLog.enter(TAG, "createNotification, context = " + context + ", notificationId = " + id + ", number" + number + ", contentTitle" + contentTitle + ", contentText = " + contentText + ", pi = " + pi);
        // Holds the result of whichever builder path runs; both paths return null when id is not
        // one of the six general notification ids, so callers must handle null.
        Notification notif;
        // On API 31 (S) and above the platform Notification.Builder path is used, below it the
        // NotificationCompat path; the pending intent and texts pass through unchanged.
        if (CheckUtil.checkAndroidVersion(Build.VERSION_CODES.S, CheckUtil.INEQYALITY_SIGN.GREATER_THAN_OR_EQUAL)) {
            notif = makeNotificationOverAPI31(context, id, number, pi, contentTitle, contentText);
        } else {
            notif = makeNotificationOverAPI30(context, id, number, pi, contentTitle, contentText);
        }

        DcmLog.exit(TAG, "createNotification notif = " + notif);
        return notif;
    }

    /**
     * 通知が消えたことを検知するためのIntent作成.
     * @param context       コンテキスト
     * @param id            通知ID
     * @param contentId     ContentID
     * @param messageId     xAPL_msg_id
     * @param number        通知番号
     * @return Broadcast
     */
    private static PendingIntent createOnDismissedIntent(Context context, int id, String contentId, String messageId, int number) {
        DcmLog.enter(TAG, "createOnDismissedIntent context = "
            + context + ", notificationId = " + id + ", contentId = " + contentId
            + ", messageId = " + messageId + ", notificationNo = " + number);
        // The delete broadcast goes to NotificationDismissedReceiver and carries the campaign flag
        // plus the content and message ids, under the same keys the tap intent in
        // createPendingIntent uses.
        Intent intent = new Intent(context, NotificationDismissedReceiver.class);
        intent.putExtra("INTENT_CAMPAIGN_NOTIF", true);
        intent.putExtra("INTENT_CAMPAIGN_CONTENT_ID", contentId);
        intent.putExtra("INTENT_CAMPAIGN_MESSAGE_ID", messageId);
        // The request code is the notification number, not id. PendingIntents match when request
        // code and intent match, and extras are ignored in that comparison, so with
        // FLAG_UPDATE_CURRENT a later notification using the same number overwrites the content
        // and message ids of the earlier delete intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), number, intent, createPendingIntentFlags());
        DcmLog.exit(TAG, "createOnDismissedIntent pendingIntent = " + pendingIntent);
        return pendingIntent;
    }

    /**
     * PendingIntent作成.
     *
     * @param context       コンテキスト
     * @param id            通知ID
     * @param contentId     ContentID
     * @param messageId     xAPL_msg_id
     * @param kindNo        区分No
     * @param isDlgImage    メッセージ画像表示有無
     * @param receiveTime   Push受信時間
     * @param number        通知番号
     * @return 生成したPendingIntent
     */
    private static PendingIntent createPendingIntent(Context context, int id, String contentId, String messageId, int kindNo, boolean isDlgImage, Long receiveTime, int number) {
        DcmLog.enter(TAG, "" +
                "createPendingIntent" +
                "context = " + context + ", " +
                "notificationId = " + id + ", " +
                "contentId = " + contentId + ", " +
                "messageId = " + messageId + ", " +
                "kindNo" + kindNo + ", " +
                "isDlgImage = " + isDlgImage + ", " +
                "notifiedTime = " + receiveTime + ", " +
                "notificationNo" + number);
        // Stays null for any id other than Defaults.campaignNotification;
        // setNotificationForCampaignInformation then posts nothing.
        PendingIntent pendingIntent = null;

        if (id == Defaults.campaignNotification) {
            Intent intent = new Intent(context, SplashActivity.class);
            // CLEAR_TOP closes any activities above an existing SplashActivity in the task when
            // the notification is tapped.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("INTENT_CAMPAIGN_NOTIF", true);
            intent.putExtra("INTENT_CAMPAIGN_CONTENT_ID", contentId);
            intent.putExtra("INTENT_CAMPAIGN_MESSAGE_ID", messageId);
            intent.putExtra("INTENT_CAMPAIGN_KIND_NO", kindNo);
            // receiveTime is a boxed Long, so this call resolves to the Serializable overload of
            // putExtra; a null receiveTime is stored as a null extra instead of failing on
            // unboxing.
            intent.putExtra("INTENT_CAMPAIGN_RECEIVE_TIME", receiveTime);
            intent.putExtra("INTENT_CAMPAIGN_DLG_IMAGE", isDlgImage);
            // Uses the notification number as request code, the same as the delete intent from
            // createOnDismissedIntent, so each number has its own tap intent and a repeated number
            // updates that intent's extras.
            pendingIntent = PendingIntent.getActivity(context, number, intent, createPendingIntentFlags());
        }
        DcmLog.exit(TAG, "createPendingIntent pendingIntent = " + pendingIntent);
        return pendingIntent;
    }

    /**
     * PendingIntentのフラグ作成.
     *
     * @return PendingIntentのフラグ
     */
    private static int createPendingIntentFlags() {
        DcmLog.enter(TAG, "createPendingIntentFlags");
        int flags;
        if (CheckUtil.checkAndroidVersion(Build.VERSION_CODES.S, CheckUtil.INEQYALITY_SIGN.GREATER_THAN_OR_EQUAL)) {
            // For apps targeting API 31 or later, creating a PendingIntent without a mutability
            // flag throws, so FLAG_IMMUTABLE is added there; FLAG_UPDATE_CURRENT in both branches
            // reuses a matching PendingIntent but replaces its extras with the new ones.
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        DcmLog.exit(TAG, "createPendingIntentFlags flags = " + flags);
        return flags;
    }

    /**
     * 表示中の通知情報リストから対象の通知情報を削除する.
     *
     * @param information       削除対象の通知情報
     * @param contentId         ContentID
     * @param messageId         xAPL_msg_id
     * @param pushProcessingUseCase PushProcessingUseCase
     * @return 削除処理に成功した場合はtrue、それ以外の場合はfalseを返す.
     */
    public static boolean deleteDisplayingNotificationInfoList(VariousAppData.NotificationCampaignInfo information, String contentId, String messageId, PushProcessingUseCase pushProcessingUseCase) {
        DcmLog.enter(TAG, "deleteDisplayingNotificationInfoList notificationCampaignInfo = " + information + ", contentId = " + contentId + ", messageId = " + messageId);
        // Becomes true only after the whole array has been walked without a JSONException.
        boolean result = false;
        // Kept entries go into a fresh array, so the stored list is replaced only once the walk
        // succeeds; a parse error leaves information and its saved copy unchanged.
        JSONArray newNotificationInfoList = new JSONArray();
        int newNotificationInfoListLength = 0;
        try {
            JSONArray jsonArray = new JSONArray(information.displayingNotificationInfoList);
            // The bound is the stored length field, not jsonArray.length(); if the field exceeds
            // the real size, getJSONObject throws JSONException and nothing is saved.
            for (int i = 0; i < information.displayingNotificationInfoListLength; i++) {
                JSONObject targetObject = jsonArray.getJSONObject(i);
                // An entry is removed only when both ContentID and xAPL_msg_id match, and every
                // such entry is removed, not only the first. contentId must not be null, while
                // TextUtils.equals accepts a null messageId; getString throws JSONException when
                // either key is absent. Example: three entries with one match leave two entries
                // and a length of 2.
                if (contentId.equals(targetObject.getString("ContentID")) && TextUtils.equals(messageId, targetObject.getString("xAPL_msg_id"))) {
                    continue;
                }
                newNotificationInfoList.put(targetObject);
                newNotificationInfoListLength++;
            }

            result = true;
        } catch (JSONException e) {
            DcmLog.w(TAG, e.getMessage());
        }

        if (result) {
            DcmLog.d(TAG, "Update NotificationInfoList Success");

            // On success the rebuilt list and its count replace the fields and are saved through
            // pushProcessingUseCase; this also happens when no entry matched, in which case the
            // same entries are written back and true is returned.
            information.displayingNotificationInfoList = newNotificationInfoList.toString();
            information.displayingNotificationInfoListLength = newNotificationInfoListLength;
            pushProcessingUseCase.setNotificationCampaignInfo(information);
        }

        DcmLog.exit(TAG, "deleteDisplayingNotificationInfoList result = " + result);
        return result;
    }

    /**
     * 通知消去を検知できる通知を生成する API Level 11以上.
     *
     * @param context       コンテキスト
     * @param id            通知ID
     * @param number        通知番号
     * @param pendingIntent PendingIntent
     * @param contentTitle  通知タイトル
     * @param contentText   通知内容
     * @param contentId     ContentID
     * @param messageId     xAPL_msg_id
     * @param sdkVersion        SDKのバージョン
     * @return 通知消去を検知できる通知
     */
    private static Notification makeNotificationDismissDetectOverAPI11(Context context, int id, int number,
                                                                       PendingIntent pendingIntent, CharSequence contentTitle, CharSequence contentText, String contentId, String messageId, int sdkVersion) {
        DcmLog.enter(TAG, "makeNotificationDismissDetectOverAPI11" +
                "context = " + context +
                ", notificationId = " + id +
                ", notificationNo" + number +
                ", contentTitle" + contentTitle +
                ", contentText = " + contentText +
                ", pendingIntent = " + pendingIntent +
                ", contentId = " + contentId +
                ", messageId = " + messageId +
                ", sdkVersion = " + sdkVersion);
        NotificationCompat.Builder builder;
        // From API 26 (O) notifications are posted to a channel, so the builder is bound to
        // "ID_NOTICE"; the channel-less constructor is used only on older releases.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            builder = new NotificationCompat.Builder(context, "ID_NOTICE");
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        Notification notification = null;
        // Only the campaign id builds a notification; any other id returns null, and
        // setNotificationForCampaignInformation then posts nothing.
        if (id == Defaults.campaignNotification) {
            builder.setSmallIcon(NotificationIconResources.smallIcon);
            // The timestamp is the build time, not the push receive time.
            builder.setWhen(System.currentTimeMillis());
            // The large icon bitmap is decoded from resources on every call.
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), NotificationIconResources.largeIcon));
            builder.setAutoCancel(true); // 通知押下で通知が消える
            builder.setOngoing(false);
            // With only-alert-once off, reposting under the same number alerts again.
            builder.setOnlyAlertOnce(false);

            builder.setContentTitle(contentTitle);
            builder.setContentText(contentText);
            builder.setContentIntent(pendingIntent);
            // The delete intent is sent when the user clears the notification and reports its
            // content and message ids to NotificationDismissedReceiver.
            PendingIntent onDismissedIntent = createOnDismissedIntent(context, id, contentId, messageId, number);
            builder.setDeleteIntent(onDismissedIntent);
            notification = builder.build();
        }
        DcmLog.exit(TAG, "makeNotificationDismissDetectOverAPI11 notification = " + notification);
        return notification;
    }

    /**
     * 通知消去を検知できる通知を生成する API Level 31以上.
     *
     * @param context       コンテキスト
     * @param id            通知ID
     * @param number        通知番号
     * @param pendingIntent PendingIntent
     * @param contentTitle  通知タイトル
     * @param contentText   通知内容
     * @param contentId     ContentID
     * @param messageId     xAPL_msg_id
     * @return 通知消去を検知できる通知
     */
    @TargetApi(Build.VERSION_CODES.S)
    private static Notification makeNotificationDismissDetectOverAPI31(Context context, int id, int number,
                                                                       PendingIntent pendingIntent, CharSequence contentTitle, CharSequence contentText, String contentId, String messageId) {
        DcmLog.enter(TAG, "makeNotificationDismissDetectOverAPI31" +
                "context = " + context +
                ", notificationId = " + id +
                ", notificationNo" + number +
                ", contentTitle" + contentTitle +
                ", contentText = " + contentText +
                ", pendingIntent = " + pendingIntent +
                ", contentId = " + contentId +
                ", messageId = " + messageId);
        Notification.Builder builder;
        // Only reached on API 31 and above, so the platform builder with the "ID_NOTICE" channel
        // is used directly; the steps match the compat version, plus the foreground-service
        // behavior.
        builder = new Notification.Builder(context, "ID_NOTICE");
        Notification notification = null;
        if (id == Defaults.campaignNotification) {
            builder.setSmallIcon(NotificationIconResources.smallIcon);
            builder.setWhen(System.currentTimeMillis());
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), NotificationIconResources.largeIcon));
            builder.setAutoCancel(true); // 通知押下で通知が消える
            builder.setOngoing(false);
            builder.setOnlyAlertOnce(false);

            builder.setContentTitle(contentTitle);
            builder.setContentText(contentText);
            builder.setContentIntent(pendingIntent);
            PendingIntent onDismissedIntent = createOnDismissedIntent(context, id, contentId, messageId, number);
            builder.setDeleteIntent(onDismissedIntent);
            // FOREGROUND_SERVICE_IMMEDIATE asks the platform to show this notification at once
            // when it belongs to a foreground service, instead of the short deferral API 31 may
            // apply.
            builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
            notification = builder.build();
        }
        DcmLog.exit(TAG, "makeNotificationDismissDetectOverAPI31 notification = " + notification);
        return notification;
    }

    /**
     * API Lv31未満.
     *
     * @param context       コンテキスト
     * @param id            通知ID
     * @param number        通知番号
     * @param pendingIntent PendingIntent
     * @param contentTitle  通知タイトル
     * @param contentText   通知内容
     * @return 生成した通知
     */
    private static Notification makeNotificationOverAPI30(Context context, int id, int number, PendingIntent pendingIntent, CharSequence contentTitle, CharSequence contentText) {
        // getResourceEntryName(id) treats the notification id as a resource id and throws
        // Resources.NotFoundException if no resource has that id, before any builder work happens.
        DcmLog.enter(TAG, "makeNotificationOverAPI30" + "context = " + context + ", notificationId = " + context.getResources().getResourceEntryName(id) + ", notificationNo" + number + ", contentTitle" + contentTitle + ", contentText = " + contentText);
        NotificationCompat.Builder builder;
        // Same channel rule as the campaign compat builder: "ID_NOTICE" on API 26 and above.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            builder = new NotificationCompat.Builder(context, "ID_NOTICE");
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        Notification notification = null;
        // The six general ids share one layout of large and small icon, title, text, tap intent
        // and auto-cancel; any other id falls to default and returns null.
        switch (id) {
            case Defaults.generalNotification1:
            case Defaults.generalNotification2:
            case Defaults.generalNotification3:
            case Defaults.generalNotification4:
            case Defaults.generalNotification5:
            case Defaults.generalNotification6:
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), NotificationIconResources.largeIcon));
                builder.setSmallIcon(NotificationIconResources.smallIcon);
                builder.setContentTitle(contentTitle);
                builder.setContentText(contentText);
                builder.setContentIntent(pendingIntent);
                // Tapping the notification sends pendingIntent and removes the notification from
                // the shade.
                builder.setAutoCancel(true);
                notification = builder.build();
                break;

            default:
                break;
        }
        DcmLog.exit(TAG, "makeNotificationOverAPI30 notif = " + notification);
        return notification;
    }

    /**
     * API Lv31以上.
     *
     * @param context       コンテキスト
     * @param id            通知ID
     * @param number        通知番号
     * @param pendingIntent PendingIntent
     * @param contentTitle  通知タイトル
     * @param contentText   通知内容
     * @return 生成した通知
     */
    @TargetApi(Build.VERSION_CODES.S)
    private static Notification makeNotificationOverAPI31(Context context, int id, int number, PendingIntent pendingIntent, CharSequence contentTitle, CharSequence contentText) {
        // Same resource-name lookup as the pre-31 path, so a non-resource id throws here too.
        DcmLog.enter(TAG, "makeNotificationOverAPI31" + "context = " + context + ", notificationId = " + context.getResources().getResourceEntryName(id) + ", notificationNo" + number + ", contentTitle" + contentTitle + ", contentText = " + contentText);
        Notification.Builder builder;
        builder = new Notification.Builder(context, "ID_NOTICE");
        Notification notification = null;
        switch (id) {
            case Defaults.generalNotification1:
            case Defaults.generalNotification2:
            case Defaults.generalNotification3:
            case Defaults.generalNotification4:
            case Defaults.generalNotification5:
            case Defaults.generalNotification6:
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), NotificationIconResources.largeIcon));
                builder.setSmallIcon(NotificationIconResources.smallIcon);
                builder.setContentTitle(contentTitle);
                builder.setContentText(contentText);
                builder.setContentIntent(pendingIntent);
                builder.setAutoCancel(true);
                // Apart from using the platform builder, this foreground-service setting is the
                // only difference from the pre-31 layout.
                builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
                notification = builder.build();
                break;

            default:
                break;
        }
        DcmLog.exit(TAG, "makeNotificationOverAPI31 notif = " + notification);
        return notification;
    }

    /**
     * キャンペーン用Push通知生成・表示.
     *
     * @param context       コンテキスト
     * @param id            通知ID
     * @param number        通知番号
     * @param contentTitle  通知タイトル
     * @param contentText   通知内容
     * @param isDlgImage    画像表示有無
     * @param sdkVersion        SDKのバージョン
     * @param contentId     ContentID
     * @param messageId     xAPL_msg_id
     * @param kindNo        区分No
     * @param receiveTime   受信時間
     * @return 生成した通知
     */
    public static Notification setNotificationForCampaignInformation(Context context, int id, int number,
                                                                     CharSequence contentTitle, CharSequence contentText, boolean isDlgImage, int sdkVersion, String contentId, String messageId, int kindNo, Long receiveTime) {
        DcmLog.enter(TAG, "" +
                "setNotificationForCampaignInformation" +
                "context = " + context + ", " +
                "notificationId = " + id + ", " +
                "number" + number + ", " +
                "contentTitle" + contentTitle + ", " +
                "contentText = " + contentText + ", " +
                "sdkVersion = " + sdkVersion + ", " +
                "isDlgImage = " + isDlgImage + ", " +
                "contentId = " + contentId + ", " +
                "messageId =" + messageId + ", " +
                "kindNo = " + kindNo + ", " +
                "notifiedTime = " + receiveTime);

        DcmLog.d(TAG, "setNotificationForCampaignInformation() " + "Called. " + "id=["
                + id + "] " + "number=[" + number + "]");
        // The tap intent comes first because it already filters by id: a non-campaign id yields
        // null, and the method returns before building or posting anything.
        PendingIntent pi = createPendingIntent(context, id, contentId, messageId, kindNo, isDlgImage, receiveTime, number);
        if (null == pi) {
            DcmLog.exit(TAG, "setNotificationForCampaignInformation null == pi");
            return null;
        }
        Notification notification;
        // Same API 31 split as createNotification; sdkVersion is forwarded only to the older
        // builder.
        if (CheckUtil.checkAndroidVersion(Build.VERSION_CODES.S, CheckUtil.INEQYALITY_SIGN.GREATER_THAN_OR_EQUAL)) {
            notification = makeNotificationDismissDetectOverAPI31(context, id, number, pi, contentTitle, contentText, contentId, messageId);
        } else {
            notification = makeNotificationDismissDetectOverAPI11(context, id, number, pi, contentTitle, contentText, contentId, messageId, sdkVersion);
        }

        if (null == notification) {
            DcmLog.exit(TAG, "setNotificationForCampaignInformation null == notification");
            return null;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts under the notification number, the same value used as request code for both
        // PendingIntents; posting again with that number replaces the shown notification.
        manager.notify(number, notification);
        DcmLog.exit(TAG, "setNotificationForCampaignInformation notification = " + notification);
        return notification;
    }
}
