/*
 * Holds the integer keys that Android data binding uses to name bindable variables and properties
 * in layouts. Each name maps to a distinct value from 0 to 45, so a key identifies exactly one
 * binding name when a binding is set or a change is notified.
 */
package jp.normenia.android.ui;

public class BR {
    public static final int CampaignInfo = 1;
    public static final int InformationInfo = 2;
    /**
     * _all is 0, the key data binding treats as "every property changed", so a notification with
     * it refreshes all bindings on an object rather than one.
     */
    public static final int _all = 0;
    public static final int appContractInfo = 3;
    public static final int brandInfo = 4;
    public static final int brandTitle = 5;
    /**
     * Keys are case-sensitive, so CampaignInfo (1) and campaignInfo (6) are separate entries, and
     * a layout variable gets the key whose spelling it matches exactly.
     */
    public static final int campaignInfo = 6;
    public static final int card = 7;
    public static final int cardDetailDialogConst = 8;
    public static final int cardDetailMenuKind = 9;
    public static final int cardDetailMenuListData = 10;
    public static final int cardInfo = 11;
    public static final int dalteTecInfo = 12;
    public static final int color_skeleton = 13;
    public static final int content = 14;
    public static final int customizeInfo = 15;
    public static final int customizeModelGetter = 16;
    public static final int expire = 17;
    public static final int isCompletedListDisplay = 18;
    public static final int isContinueDisplay = 19;
    public static final int isDisplay = 20;
    public static final int isDisplayInitSettingBtn = 21;
    public static final int isEmpty = 22;
    public static final int isEmptyAccessCode = 23;
    public static final int isEmptyMemberNumber = 24;
    public static final int isEmptyPassword = 25;
    public static final int isError = 26;
    public static final int isErrorAccessCode = 27;
    public static final int isErrorMemberNumber = 28;
    public static final int isErrorPassword = 29;
    public static final int isLaunch = 30;
    public static final int isMVNO = 31;
    public static final int isNegative = 32;
    public static final int isOtherCard = 33;
    public static final int isTutorial = 34;
    public static final int isWaitListDisplay = 35;
    public static final int issuerInfo = 36;
    public static final int item = 37;
    /**
     * passwordTransformat (38) and passwordTransformation (39) are likewise two independent keys;
     * a binding refers to only the one whose spelling it uses.
     */
    public static final int passwordTransformat = 38;
    public static final int passwordTransformation = 39;
    public static final int shopName = 40;
    public static final int title = 41;
    public static final int tutorialImage = 42;
    public static final int tutorialText = 43;
    public static final int viewModel = 44;
    public static final int visibility_skeleton = 45;
}
