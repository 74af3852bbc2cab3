package api;

/**
 * The interface ids of constants.InterfaceIds, and the ids of interfaces this app never sends
 * (shop, coupon, social and card-info services). Those have no URL resource; their values only
 * have to differ from every resource id, so no request id ever equals them.
 */
public abstract class InterfaceIds extends constants.InterfaceIds {
    public static final int TERMS_TEXT = 1;
    public static final int SHOP_LIST = 2;
    public static final int COUPON_LIST = 3;
    public static final int COUPON_DETAIL_IMAGE = 4;
    public static final int COUPON_DETAIL = 5;
    public static final int SHOP_DETAIL = 6;
    public static final int FACEBOOK_AUTH_WAIT = 7;
    public static final int TWITTER_AUTH_WAIT = 8;
    public static final int LINE_AUTH = 9;
    public static final int TIMELINE_LOGO_DOWNLOAD = 10;
    public static final int PAST_POST_CONTENTS = 11;
    public static final int CAMPAIGN_JOIN = 12;
    public static final int JOINED_CAMPAIGN_LIST = 13;
    public static final int SOCIAL_MESSAGE_FACEBOOK = 14;
    public static final int SOCIAL_MESSAGE_TWITTER = 15;
    public static final int SOCIAL_MESSAGE_LINE = 16;
    public static final int COUPON_IMAGE_TEMPLATE = 17;
    public static final int CARD_INFO_UPDATE = 18;
    public static final int CARD_INFO_REFRESH = 19;
    public static final int CARD_INFO_RELOAD = 20;
    public static final int CARD_INFO_SYNC = 21;
    public static final int CARD_SERVICE_REQUEST = 22;
    public static final int CARD_EXTRA_SERVICE = 23;
    public static final int CARD_EXTRA_CONTENT = 24;
    public static final int CARD_EXTRA_REQUEST = 25;
}
