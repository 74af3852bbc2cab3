/*
 * Gives readable names to the notification ids. Only the ints are held, and callers pass them on
 * as notification ids.
 */
package res;

import jp.normenia.android.R;

/**
 * Notification ids: the campaign notification and the general ones that NotificationUtil builds.
 */
public abstract class Defaults {
    public static final int campaignNotification = R.id.notification_no21;
    public static final int generalNotification1 = R.id.notification_no22;
    public static final int generalNotification2 = R.id.notification_no23;
    public static final int generalNotification3 = R.id.notification_no24;
    /**
     * The fourth general id follows the third, though the resource name it points to jumps from
     * no24 to no27.
     */
    public static final int generalNotification4 = R.id.notification_no27;
    public static final int generalNotification5 = R.id.notification_no28;
    public static final int generalNotification6 = R.id.notification_no29;
}
