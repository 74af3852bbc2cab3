/*
 * Holds the notification logic behind each push job. It parses the push Bundle into
 * PushReceiveData, decides whether and how to show a notification, and schedules a one-time
 * reminder alarm that carries the payload. displayNotification reads NotificationCampaignInfo,
 * rejects messages already shown, checks titles, downloads images, shows the notification and then
 * writes back the raised counter and the shown list, so these steps must stay in that order. The
 * shown list is a JSON array string whose entry count is kept separately in
 * displayingNotificationInfoListLength, and the two grow together. The class keeps no state of its
 * own; all stored data goes through PushProcessingUseCase.
 */
package jp.normenia.android.ui.fcm;

import push.FcmMessageUtil;
import push.PushProcessingUseCase;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Set;

import jp.normenia.android.domain.tasks.data.ContentsJsonData;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.utils.NotificationUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FCMNotificationCommon {

    private final static String TAG = "FCMNotificationCommon";

    /**
     * 表示済みのPushを情報リストに追加
     *
     * @param oldListJsonData 前回のリストJson
     * @param contentID       ContentID
     * @param messageID       xAPL_msg_id
     * @param notificationNo  通知No
     * @return 現在表示中の通知情報のJsonArrayのString
     */
    private String addDisplayingNotificationInfoList(String oldListJsonData, String contentID, String messageID, int notificationNo) {
        DcmLog.enter(TAG, "addDisplayingNotificationInfoList currentList = " + oldListJsonData +
                ", contentId = " + contentID + ", messageId = " + messageID + ", notificationNo = " + notificationNo);
        String result = null;

        // A null old list gives null back, and displayNotification then saves nothing. An empty
        // string instead starts a new array.
        if (oldListJsonData == null) {
            DcmLog.d(TAG, "currentList is null");
            DcmLog.exit(TAG, "addDisplayingNotificationInfoList");
            return null;
        }

        try {
            JSONArray list = null;
            if (oldListJsonData.length() > 0) {
                list = new JSONArray(oldListJsonData);
            } else {
                list = new JSONArray();
            }
            // Each entry carries three keys, and checkDisplayedNotification matches on ContentID
            // and xAPL_msg_id. Example: old list "" with contentID A, messageID M and number 3
            // gives a one-element array holding ContentID A, xAPL_msg_id M and NotificationNo 3.
            JSONObject object = new JSONObject();
            object.put("ContentID", contentID);
            object.put("xAPL_msg_id", messageID);
            object.put("NotificationNo", notificationNo);
            list.put(object);
            // 今回の表示中の通知情報文字列を取得
            result = list.toString();
        } catch (JSONException e) {
            // If the old list cannot be parsed, result stays null, and the caller treats that as
            // "do not save".
            DcmLog.w(TAG, e.getMessage());
        }
        DcmLog.exit(TAG, "addDisplayingNotificationInfoList result = " + result);
        return result;
    }

    /**
     * Pushにて受信した通知の重複チェック
     *
     * @param contentID               コンテンツ取得情報
     * @param xAPLMsgId               PushからのMsgID文字列
     * @param notificationListJson    表示済み通知情報リスト
     * @param notificationListLength  表示済み通知情報リストデータ数
     * @return 通知の重複の有無
     */
    private boolean checkDisplayedNotification(String contentID, String xAPLMsgId,
                                              String notificationListJson, int notificationListLength) {
        DcmLog.enter(TAG, "checkDisplayedNotification contentId = " + contentID + ", messageId = " + xAPLMsgId +
        "displayingNotificationList = " + notificationListJson + ", displayingNotificationListLength = " + notificationListLength);
        // Starts false, so a zero or negative stored length, or a parse error before any match,
        // reports the message as not shown.
        boolean result = false;
        // 表示済み通知リスト有無改め
        if (notificationListLength > 0) {
            try {
                JSONArray list = new JSONArray(notificationListJson);

                // 表示済み通知リストの中を処理
                // The loop bound is the stored length, not list.length(). If the count runs past
                // the array, getJSONObject throws, and the result stays as found so far.
                for (int i = 0; i < notificationListLength; i++) {
                    // 表示済み通知情報データ取得
                    JSONObject object = list.getJSONObject(i);
                    // 表示済み通知情報データのContentIDと今回Push受信データのContentIDが一致する、または
                    // 表示済み通知リストのxAPL_msg_idと今回Push受信データのMessageIDが一致する。
                    if (contentID.equals(object.getString("ContentID"))
                            || xAPLMsgId.equals(object.getString("xAPL_msg_id"))) {
                        // A match on either key is enough. The same ContentID with a new message
                        // ID, or the same message ID with another ContentID, counts as already
                        // shown, and the first match ends the search. An entry missing either key
                        // throws, and the search ends there.
                        DcmLog.d(TAG, "Match Displaying Notification Information");
                        result = true;
                        break;
                    }
                }
            } catch (JSONException e) {
                DcmLog.w(TAG, e.getMessage());
            }
        }
        DcmLog.exit(TAG, "checkDisplayedNotification result = " + result);
        return result;
    }

    /**
     * create pending intent flags.
     *
     * @return pending intent flags.
     */
    public static int createPendingIntentFlags() {
        DcmLog.enter(TAG, "createPendingIntentFlags");

        int flags;
        // From API 31 (S), a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added. FLAG_UPDATE_CURRENT on every level makes a new alarm for a matching intent
        // replace the extras of the earlier one.
        if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT) {
            flags = PendingIntent.FLAG_IMMUTABLE;
            flags |= PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        DcmLog.exit(TAG, "createPendingIntentFlags flags = " + flags);
        return flags;
    }

    /**
     * Download another image file
     * (Download normal image file because failed to download dialog image file)
     *
     * @param useCase     PushProcessingUseCase
     * @param contentId   content ID
     * @param contentData ContentJsonData
     */
    private void downloadAnotherImage(PushProcessingUseCase useCase, String contentId, ContentsJsonData contentData) {
        DcmLog.enter(TAG, "downloadAnotherImage useCase = " + useCase +
                ", contentId = " + contentId + ", contentsJsonData = " + contentData);
        // Runs only after the first image download failed. A retry happens only when a dialog
        // image URL is set. That URL is cleared first, so the notification is shown without the
        // dialog image form even if the retry succeeds.
        if (!TextUtils.isEmpty(contentData.getDlgImgURL())) {
            contentData.setDlgImgURL("");
            String imageUrlForReacquisition = contentData.getImageUrlForReacquisition();
            if (!TextUtils.isEmpty(imageUrlForReacquisition)) {
                try {
                    // Building a URL only checks the string's syntax. A MalformedURLException
                    // skips both setImage and the download.
                    new URL(imageUrlForReacquisition);
                    // The content's image is switched to the retry URL before downloading, so it
                    // points there whether or not the download succeeds. The result is only
                    // logged.
                    contentData.setImage(imageUrlForReacquisition);

                    boolean success = useCase.downloadFileFromContentServerForImage(contentId, imageUrlForReacquisition);
                    if (success) {
                        DcmLog.d(TAG, "failed to download dlgImage but success to download normalImage file");
                    } else {
                        DcmLog.d(TAG, "failed to download both dlgImage file and normalImage file");
                    }
                } catch (MalformedURLException e) {
                    // skip process because url is invalid
                    DcmLog.w(TAG, "image download URL is invalid");
                }
            } else {
                DcmLog.d(TAG, "image download URL is not set");
            }
        } else {
            DcmLog.d(TAG, "Download Image Data Fail");
        }
        DcmLog.exit(TAG, "downloadAnotherImage");
    }

    /**
     * 通知画像データのダウンロード
     *
     * @param useCase     PushProcessingUseCase
     * @param contentId   content ID
     * @param contentData コンテンツ取得情報
     */
    private void downloadImages(PushProcessingUseCase useCase, String contentId, ContentsJsonData contentData) {
        DcmLog.enter(TAG, "downloadImages useCase = " + useCase +
                ", contentId = " + contentId + ", contentsJsonData = " + contentData);
        // contentsJsonに指定されている画像ファイルのダウンロード有無改め
        if (contentData.getImage().length() > 0) {
            // getImage is dereferenced, so it must return a non-null string. An empty string means
            // no image and clears the dialog URL, which later makes the image flag passed to
            // NotificationUtil false.
            DcmLog.d(TAG, "Need Download Image Data");
            // 画像ファイルのダウンロード
            boolean downloadSuccess = useCase.downloadFileFromContentServerForImage(contentId, contentData.getImage());
            // Neither this download nor the fallback stops the notification; displayNotification
            // shows it either way.
            if (downloadSuccess) {
                DcmLog.d(TAG, "Download Image Data Success");
            } else {
                // 画像再取得実施
                downloadAnotherImage(useCase, contentId, contentData);
            }
        } else {
            // jsonに画像指定が無い場合、しょーと版通知のみ表示させるため、通常版通知、ポップアップ表示を止める。
            contentData.setDlgImgURL("");
            DcmLog.d(TAG, "No Set Image Data");
        }
        DcmLog.exit(TAG, "downloadImages");
    }

    /**
     * Copies one Bundle string into the shared JSONObject and reads it back, which turns a missing
     * key into a JSONException. Bundle.getString gives null, org.json's put with null removes the
     * key, and getString then throws. Example: no KindNo in the Bundle leads to a throw here, and
     * parsePushReceiveData returns null.
     */
    private String getFromJson(JSONObject jsonObject, Bundle bundle, String key) throws JSONException {
        jsonObject.put(key, bundle.getString(key));
        return jsonObject.getString(key);
    }

    /**
     * convert mills to data.
     *
     * @param scheduleTimeInMillis mills.
     * @return formatted data.
     */
    public static String getStringDateFromMillis(long scheduleTimeInMillis) {
        DcmLog.enter(TAG, "getStringDateFromMillis scheduleTimeInMillis = " + scheduleTimeInMillis);
        // Uses the device's default time zone and locale. Example: 0 in a UTC zone gives
        // 1970/01/01 00:00:00.000. In this class it is used only in the alarm log line.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(scheduleTimeInMillis);
        DcmLog.exit(TAG, "getStringDateFromMillis sdf.format(cal.getTime()) = " + sdf.format(cal.getTime()));
        return sdf.format(cal.getTime());
    }

    /**
     * 受信タイトルからの通知データ改め
     *
     * @param contentData コンテンツ取得情報
     * @return 改め成否
     */
    private boolean verifiedTitle(ContentsJsonData contentData) {
        DcmLog.enter(TAG, "verifiedTitle contentsJsonData = " + contentData);

        boolean result = false;
        // 受信データからエラーチェック
        // どちらもないときは通知を表示しない
        if (contentData == null) {
            DcmLog.exit(TAG, "verifiedTitleresult = false mContentsJsonData Nothing");
            result = false;
        } else {
            // Either title is enough. Short title "" with title "Sale" passes, and both empty
            // fails. Both getters must return non-null strings.
            if (contentData.getShortTitle().length() > 0 || contentData.getTitle().length() > 0) {
                DcmLog.exit(TAG, "verifiedTitle result = true Check JSON Data Success");
                result = true;
            } else {
                DcmLog.exit(TAG, "verifiedTitle result = false Notification Data Nothing");
                result = false;
            }
        }
        return result;
    }

    /**
     * Shows at most one notification for a push and records it. It returns without recording when
     * showNotification is false, when the message matches an entry in the shown list, or when
     * neither title is set. Images are downloaded before display because that step can clear the
     * dialog image URL, which decides the image flag given to NotificationUtil.
     */
    public void displayNotification(Context context, PushProcessingUseCase useCase,
                                    PushProcessingUseCase.PushReceiveData pushReceiveData, ContentsJsonData contentsJsonData) {
        DcmLog.enter(TAG, "displayNotification context = " + context +
                ", useCase = " + useCase + "pushReceiveData = " + pushReceiveData + ", contentsJsonData = " + contentsJsonData);
        if (!pushReceiveData.showNotification) {
            DcmLog.d(TAG, "!mShowNotification");
            DcmLog.exit(TAG, "displayNotification");
            return;
        }

        // info is read once and changed in place. It is written back only after both a successful
        // display and a successful list update.
        VariousAppData.NotificationCampaignInfo info = useCase.getNotificationCampaignInfo();

        // 表示済みPushと重複しているか確認する
        boolean isDuplicated = checkDisplayedNotification(pushReceiveData.contentId, pushReceiveData.messageId,
                info.displayingNotificationInfoList, info.displayingNotificationInfoListLength);
        if (isDuplicated) {
            DcmLog.d(TAG, "Match Displaying Notification");
            DcmLog.exit(TAG, "displayNotification");
            return;
        }

        // 通知タイトルの改め
        boolean retTitle = verifiedTitle(contentsJsonData);
        DcmLog.d(TAG, "retTitle  : " + retTitle);
        // The time is taken before the title check and passed to the notification as its notified
        // time.
        Long notifiedTime = System.currentTimeMillis();
        DcmLog.d(TAG, "notifiedTime  : " + notifiedTime);
        if (!retTitle) {
            DcmLog.d(TAG, "!retTitle");
            DcmLog.exit(TAG, "displayNotification");
            return;
        }

        // 通知画像をダウンロード
        downloadImages(useCase, pushReceiveData.contentId, contentsJsonData);

        // The notification number is one past the stored count (count 4 gives 5). The count is
        // advanced only when NotificationUtil returns non-null, so a failed display leaves the
        // same number for the next message.
        DcmLog.d(TAG, "Different Displaying Notification");
        // リモート通知の表示に必要な情報を設定・取得
        int outNotificationNo = info.notificationCount + 1;
        // 通知表示実施
        // 通知の表示に成功したもののみ表示済み通知リストに追加
        if (NotificationUtil.setNotificationForCampaignInformation(context,
                        R.id.notification_no21, outNotificationNo,
                        contentsJsonData.getShortTitle(),
                        contentsJsonData.getTitle(),
                        !TextUtils.isEmpty(contentsJsonData.getDlgImgURL()),
                        Build.VERSION.SDK_INT,
                        pushReceiveData.contentId, pushReceiveData.messageId,
                        pushReceiveData.getIntKindNo(), notifiedTime) != null) {
            DcmLog.d(TAG, "Notification Display Success");
            // 今回表示を行う通知表示並び順を取得する
            info.notificationCount = outNotificationNo;
            // 今回の通知情報を既に表示した通知リストに追加
            String newListJson = addDisplayingNotificationInfoList(info.displayingNotificationInfoList, pushReceiveData.contentId,
                    pushReceiveData.messageId, outNotificationNo);
            // If the list update returns null (stored list null or unparsable), notificationCount
            // is raised only on the in-memory info and nothing is saved, so the stored count stays
            // as before.
            if (newListJson != null) {
                DcmLog.d(TAG, "Add displayingNotificationInfoList Success");
                info.displayingNotificationInfoList = newListJson;
                // The length is raised together with the list so that the loop bound in
                // checkDisplayedNotification matches the array size.
                info.displayingNotificationInfoListLength++;
                // displayingNotificationInfoList、notificationCount永続化
                useCase.setNotificationCampaignInfo(info);
            }
        } else {
            DcmLog.d(TAG, "Notification Display Fail");
        }
        DcmLog.exit(TAG, "displayNotification");
    }

    /**
     * Reads the push keys from the Bundle in a fixed order and returns null at the first missing
     * one. PushReceiveData.isValid then decides on the rest. PushAgain defaults to false when
     * absent, and a null Bundle also gives null.
     */
    public PushProcessingUseCase.PushReceiveData parsePushReceiveData(Bundle receiveData) {
        DcmLog.enter(TAG, "parsePushReceiveData receiveData = " + receiveData);
        if (receiveData == null) {
            DcmLog.exit(TAG, "parsePushReceiveData receiveData == null");
            return null;
        }
        PushProcessingUseCase.PushReceiveData pushReceiveData = new PushProcessingUseCase.PushReceiveData();
        pushReceiveData.isPushAgain = receiveData.getBoolean("PushAgain", false);
        DcmLog.d(TAG, "Get Receive Data Success");
        // 順番が決まっているため、エラーがあれば即返す
        try {
            JSONObject jsonObject = new JSONObject();
            pushReceiveData.contentId = getFromJson(jsonObject, receiveData, "ContentID");
            pushReceiveData.ptnNo = getFromJson(jsonObject, receiveData, "PtnNo");
            pushReceiveData.issCode = getFromJson(jsonObject, receiveData, "IssCode");
            pushReceiveData.kindNo = getFromJson(jsonObject, receiveData, "KindNo");
            pushReceiveData.messageId = getFromJson(jsonObject, receiveData, "xAPL_msg_id");
            // AppSig is optional. A null value removes the key, and optString then yields "0" (no
            // AppSig gives appSig "0").
            jsonObject.put("AppSig", receiveData.getString("AppSig"));
            pushReceiveData.appSig = jsonObject.optString("AppSig", "0");

            // "OSVer" exists in remote notification data
            if (receiveData.containsKey("OSVer")) {
                // OSVer and DevModel are optional. When present, each string is split by
                // FcmMessageUtil.parseToStringList and appended to osVerList or devModelList.
                String os = receiveData.getString("OSVer");
                pushReceiveData.osVerList.addAll(FcmMessageUtil.parseToStringList(os));
            }

            // "DevModel" exists in remote notification data
            if (receiveData.containsKey("DevModel")) {
                String deviceModel = receiveData.getString("DevModel");
                pushReceiveData.devModelList.addAll(FcmMessageUtil.parseToStringList(deviceModel));
            }
        } catch (JSONException e) {
            // Reached when a required key is missing. The caller gets null, the same as for
            // invalid data.
            DcmLog.e(TAG, e);
            DcmLog.d(TAG, "JSON includes invalid parameter.");
            DcmLog.exit(TAG, "parsePushReceiveData pushReceiveData = null");
            return null;
        }

        // Fields that were all present must still pass isValid. Otherwise the caller gets null, as
        // for a missing key.
        if (!pushReceiveData.isValid()) {
            DcmLog.exit(TAG, "parsePushReceiveData pushReceiveData = null");
            return null;
        }

        DcmLog.exit(TAG, "parsePushReceiveData pushReceiveData = " + pushReceiveData);
        return pushReceiveData;
    }

    /**
     * リマインダ設定（期限日指定）
     *
     * @param context        Context
     * @param reminderDays   現在日時から加算する日数
     * @param contentsId     コンテントID
     * @param bundleJsonData BundleJsonData
     * @param useCase        PushProcessingUseCase
     */
    public void setPushAgainAlarm(final Context context,
                                  final int reminderDays, final String contentsId,
                                  final Bundle bundleJsonData,
                                  final PushProcessingUseCase useCase) {
        DcmLog.enter(TAG, "setPushAgainAlarm context = " + context +
                ", contentsId = " + contentsId + ", parameters = " + bundleJsonData + ", mUseCase = " + useCase);
        // The stored PushAgainInfo is read first. The other overload fills it in, and it is then
        // passed to checkPushAgain.
        VariousAppData.PushAgainInfo pushAgainInfo = useCase.getPushAgainInfo();

        // bundleをJSONに変換
        JSONObject object = new JSONObject();
        try {
            // Every Bundle entry is copied into JSON so the full push payload travels in the alarm
            // intent. A JSONException drops the alarm entirely, with no state changed.
            Set<String> keys = bundleJsonData.keySet();
            for (String key : keys) {
                object.put(key, bundleJsonData.get(key));
            }
        } catch (JSONException e) {
            DcmLog.e(TAG, e);
            object = null;
        }
        // JSON変換されていない場合、何もしない。
        if (object == null) {
            DcmLog.d(TAG, "json convert failed....");
            return;
        }

        // 指定期限日を取得する。
        Calendar cal = Calendar.getInstance();
        // The days are added to the current local date and time. Example: 3 at 10:00 on the 1st
        // gives 10:00 on the 4th. Zero schedules the alarm for the current time.
        cal.add(Calendar.DATE, reminderDays);
        // タイムスタンプを取得
        long reminderTiming = cal.getTimeInMillis();
        setPushAgainAlarm(context, reminderTiming, contentsId, object.toString(), pushAgainInfo);
        // checkPushAgain receives the info after isReminder, reminderTiming, contentsId and
        // jsonParameters have been set on it.
        useCase.checkPushAgain(pushAgainInfo);
        DcmLog.exit(TAG, "setPushAgainAlarm");
    }

    /**
     * リマインダ通知アラーム設定
     *
     * @param context          コンテキスト
     * @param reminderTiming   アラーム通知タイミングタイムスタンプ
     * @param contentId        ContentID
     * @param jsonParameters   Push受信Data
     * @param pushAgainInfo    VariousAppData.PushAgainInfo
     */
    public void setPushAgainAlarm(final Context context, final long reminderTiming, final String contentId, final String jsonParameters,
                                  VariousAppData.PushAgainInfo pushAgainInfo) {
        // Records the reminder in pushAgainInfo and schedules an exact broadcast to
        // FcmPushAgainReceiver at reminderTiming. pushAgainInfo is changed only in memory here.
        DcmLog.enter(TAG, "setPushAgainAlarm context = " + context +
                ", reminderTiming = " + reminderTiming +
                ", contentsId = " + contentId + ", jsonParameters = " + jsonParameters + ", pushAgainInfo = " + pushAgainInfo);
        // VariousAppData.PushAgainInfoの各情報の設定
        pushAgainInfo.isReminder = true;
        pushAgainInfo.reminderTiming = reminderTiming;
        pushAgainInfo.contentsId = contentId;
        pushAgainInfo.jsonParameters = jsonParameters;
        // アラーム設定
        Intent intent = new Intent(context, FcmPushAgainReceiver.class);
        intent.setAction("ACTION_FCM_PUSH_AGAIN");
        intent.putExtra("EXTRA_REMINDER_TIMING", reminderTiming);
        intent.putExtra("ContentID", contentId);
        intent.putExtra("EXTRA_JSON_PARAMETERS", jsonParameters);
        // ブロードキャストパラメータ
        intent.putExtra("INTENT_START_SERVICE_TYPE", 5);
        DcmLog.d(TAG, "schedule date = [%s], intent param = [%s]",
                getStringDateFromMillis(reminderTiming), intent.toString());
        // Request code 0 with a fixed action and component gives every reminder the same
        // PendingIntent identity, since extras are not part of that match. The cancel below
        // therefore removes any earlier reminder, and FLAG_UPDATE_CURRENT replaces its extras, so
        // only the latest reminder stays scheduled.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, createPendingIntentFlags());
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // With RTC_WAKEUP, the alarm set below fires at wall-clock time and wakes the device, and
        // setExactAndAllowWhileIdle lets it fire during Doze.
        am.cancel(sender);
        //==========================================================
        // AlarmManager
        //==========================================================
        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminderTiming, sender);
        DcmLog.i(TAG, "setExact() Called");
        DcmLog.exit(TAG, "setPushAgainAlarm");
    }
}
