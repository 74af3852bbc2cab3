/*
 * Shared constants for card content: resource kinds, list categories with a type and a list name
 * each, cache lifetimes in milliseconds, and refresh modes.
 */
package app.card;

public abstract class CardConstants {

    public static enum ResourceType {
        JSON, IMAGE, ICON
    }

    public static enum ListCategory {
        INFORMATION("information", "InformationList"),
        CAMPAIGN("campaign", "CampaignList"),
        BRAND("brand", "BrandList"),

        /**
         * Every PUSH_ constant has the type "no_use", so getType cannot tell them apart, while
         * listName differs for each.
         */
        PUSH_CAMPAIGN("no_use", "CampaignContents"),
        PUSH_NEW_SHOP("no_use", "NewShopContents"),

        PUSH_INFORMATION("no_use", "InformationContents"),

        PUSH_ISSUER("no_use", "IssuerContents"),

        PUSH_DEVICE("no_use", "DeviceContents"),

        ;

        final String type;
        final String listName;

        private ListCategory(final String type, final String listName) {
            this.type = type;
            this.listName = listName;
        }

        public String getListName() {
            return listName;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 1000 × 3600 = 3,600,000 ms, one hour; shortCacheMillis is 1000 × 600 = 600,000 ms, ten
     * minutes.
     */
    public static final Long longCacheMillis = Long.valueOf(1000L * 3600L);

    public static final Long shortCacheMillis = Long.valueOf(1000L * 600L);
    public static enum RefreshMode {
        DISPLAY, PULLTOREFRESH, RELOAD;
    }

}
