/*
 * Handles a broadcast about a removed notification. Work happens only when the intent's campaign
 * flag is true and it carries a non-empty content id. In that case the matching shown-notification
 * entry is removed from the campaign info held by the injected PushProcessingUseCase, and the
 * content id is queued for deletion through the same use case.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.utils.NotificationUtil;

/**
 * 通知領域内のメッセージ削除時に受け取りを行うレシーバークラス
 */

@AndroidEntryPoint
public class NotificationDismissedReceiver extends Hilt_NotificationDismissedReceiver {
    private static final String TAG = "NotificationDismissedReceiver";
    @Inject
    PushProcessingUseCase mUseCase;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The Hilt base class injects mUseCase in onReceive, so this call must come before any use
        // of mUseCase.
        super.onReceive(context, intent);
        DcmLog.enter(TAG, "onReceive" + "context = " + context + ", intent = " + intent);

        if (intent.getBooleanExtra("INTENT_CAMPAIGN_NOTIF", false)) {
            DcmLog.d(TAG, "isShowCampaign:true.");
            // Extras are non-null here because the true flag was read from them; messageId may
            // still be null and is passed on as is.
            String contentId = intent.getExtras().getString("INTENT_CAMPAIGN_CONTENT_ID");
            String messageId = intent.getExtras().getString("INTENT_CAMPAIGN_MESSAGE_ID");

            if (!TextUtils.isEmpty(contentId)) {
                DcmLog.d(TAG, "contentId is not null.");

                //存在していれば通知済みの「contentId」「messageId」を削除
                NotificationUtil.deleteDisplayingNotificationInfoList(mUseCase.getNotificationCampaignInfo(), contentId, messageId, mUseCase);
                mUseCase.addDeleteContentQueue(contentId);
            }
        }
        DcmLog.exit(TAG, "onReceive");
    }
}
