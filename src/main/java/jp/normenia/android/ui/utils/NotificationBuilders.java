/*
 * Provides one static factory method that builds a Notification.Builder bound to the given context
 * and notification channel id.
 */
package jp.normenia.android.ui.utils;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationBuilders {

    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }


}
