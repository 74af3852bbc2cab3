/*
 * String identifiers for screens and states, each value being its field name in upper snake case;
 * the fields are static but not final, so any class can reassign them.
 */
package app.card;

public abstract class CardScreenValues {
    public static String none = "NONE";
    public static String cardTab = "CARD_TAB";
    public static String cardSelect = "CARD_SELECT";
    public static String cardDetails = "CARD_DETAILS";
    public static String cardUpdateTypeMini = "CARD_UPDATE_TYPE_MINI";
    public static String cardUpdateTypeDcmx = "CARD_UPDATE_TYPE_DCMX";
    public static String cardUpdateTypeOther = "CARD_UPDATE_TYPE_OTHER";
    public static String homeTabLoginOn = "HOME_TAB_LOGIN_ON";
    public static String homeUnregisteredCard = "HOME_UNREGISTERED_CARD";
}
