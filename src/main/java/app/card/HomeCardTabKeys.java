/*
 * Two static string keys telling whether navigation came from the home or card tab.
 */
package app.card;

public abstract class HomeCardTabKeys {
    public static String fromHomeTabKey = "INTENT_FROM_HOME_TAB_KEY";
    public static String fromCardTabKey = "INTENT_FROM_CARD_TAB_KEY";
}
