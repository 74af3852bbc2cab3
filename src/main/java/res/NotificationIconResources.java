/*
 * Notification icon drawable ids; not final, so any code may reassign them at run time.
 */
package res;

import jp.normenia.android.R;

/**
 * Icons of the app's notifications.
 */
public abstract class NotificationIconResources {
    public static int smallIcon = R.drawable.ic_service_white_24dp;
    public static int largeIcon = R.drawable.ic_notification_large;
}
