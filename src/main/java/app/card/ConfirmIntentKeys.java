/*
 * Holds one static, reassignable string key for confirming the main card.
 */
package app.card;

public abstract class ConfirmIntentKeys {
    public static String needConfirmMainCardKey = "INTENT_NEED_CONFIRM_MAIN_CARD";
}
