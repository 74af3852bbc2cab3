/*
 * Gives each of the three menu patterns a named constant for items 3 to 10, each holding the
 * matching R.array resource id. That makes 24 constants: 3 patterns times 8 items. The class is
 * abstract and has only static fields, so code reads the constants and never creates an instance.
 */
package menu;

import jp.normenia.android.R;

/**
 * Card menu items 3 to 10 of the three menu patterns: [file, key] arrays of the card customization.
 */
public abstract class ResourceIds {
    /**
     * Pattern 1 block, items 3 through 10; each constant name matches its array resource name with
     * pattern and item numbers unchanged.
     */
    public static final int PATTERN1_MENU3 = R.array.pattern1_menu3;
    public static final int PATTERN1_MENU4 = R.array.pattern1_menu4;
    public static final int PATTERN1_MENU5 = R.array.pattern1_menu5;
    public static final int PATTERN1_MENU6 = R.array.pattern1_menu6;
    public static final int PATTERN1_MENU7 = R.array.pattern1_menu7;
    public static final int PATTERN1_MENU8 = R.array.pattern1_menu8;
    public static final int PATTERN1_MENU9 = R.array.pattern1_menu9;
    public static final int PATTERN1_MENU10 = R.array.pattern1_menu10;
    /**
     * Pattern 2 block, laid out like pattern 1, so the same item number maps to the same position
     * in each block.
     */
    public static final int PATTERN2_MENU3 = R.array.pattern2_menu3;
    public static final int PATTERN2_MENU4 = R.array.pattern2_menu4;
    public static final int PATTERN2_MENU5 = R.array.pattern2_menu5;
    public static final int PATTERN2_MENU6 = R.array.pattern2_menu6;
    public static final int PATTERN2_MENU7 = R.array.pattern2_menu7;
    public static final int PATTERN2_MENU8 = R.array.pattern2_menu8;
    public static final int PATTERN2_MENU9 = R.array.pattern2_menu9;
    public static final int PATTERN2_MENU10 = R.array.pattern2_menu10;
    /**
     * Pattern 3 block, the last of the three; adding an item means adding one constant to every
     * block.
     */
    public static final int PATTERN3_MENU3 = R.array.pattern3_menu3;
    public static final int PATTERN3_MENU4 = R.array.pattern3_menu4;
    public static final int PATTERN3_MENU5 = R.array.pattern3_menu5;
    public static final int PATTERN3_MENU6 = R.array.pattern3_menu6;
    public static final int PATTERN3_MENU7 = R.array.pattern3_menu7;
    public static final int PATTERN3_MENU8 = R.array.pattern3_menu8;
    public static final int PATTERN3_MENU9 = R.array.pattern3_menu9;
    public static final int PATTERN3_MENU10 = R.array.pattern3_menu10;
}
