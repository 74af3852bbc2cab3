/*
 * Constants for parsing links and jar names, plus LinkType, which maps a label string to a link
 * kind.
 */
package app.card;

import java.util.regex.Pattern;

public abstract class LinkConstants {
    public static String encoding = "UTF-8";
    public static String customJarName = "dcmx_custom.jar";
    public static String dcmxSuffix = "_dcmx";
    public static String miniSuffix = "_mini";
    /**
     * Group 1 captures the one to four digits between the last underscore and a final ".jar", so
     * "filename=card_12.jar" gives "12" and "card_12345.jar" does not match.
     */
    public static Pattern jarNamePattern = Pattern.compile("filename=.*_([0-9]{1,4})\\.jar$");


    public static String keyValueSeparator = "=";
    public static String fragmentSeparator = "#";
    /**
     * The pipe is escaped because String.split takes a regex, and a bare "|" splits between every
     * character.
     */
    public static String pipeSeparator = "\\|";
    public static String telScheme = "tel:";
    public static int spaceChar = 32;

    public static enum LinkType {
        WEB("web"), PHONE("phone"), DIALOG("dialog"), CUSTOM_LINK("customlink"), FONT_COLOR("fontc");
        private final String label;

        private LinkType(String label) {
            this.label = label;
        }

        /**
         * FONT_COLOR matches by case-sensitive prefix ("fontc123" matches, "FONTC" does not);
         * other labels match whole text ignoring case ("PHONE" gives PHONE). Returns null when
         * nothing matches; a null argument throws NullPointerException.
         */
        public static LinkType fromValue(String linkType) {

            for (LinkType type : values()) {
                if (type == FONT_COLOR) {
                    if (linkType.startsWith(type.label)) {
                        return type;
                    }
                } else if (linkType.equalsIgnoreCase(type.label)) {
                    return type;
                }
            }
            return null;
        }
    }


}
