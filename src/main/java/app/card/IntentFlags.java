/*
 * Three static, reassignable string keys, each value prefixed with INTENT_.
 */
package app.card;

public abstract class IntentFlags {
    public static String notNeedInitial = "INTENT_NOT_NEED_INITIAL";
    public static String finishAndRemoveTask = "INTENT_FINISH_AND_REMOVE_TASK";
    public static String onGranted = "INTENT_ON_GRANTED";
}
