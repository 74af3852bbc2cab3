package menu;

import jp.normenia.android.R;

/**
 * Resource ids of the [file, key] arrays of the card menu items.
 */
public abstract class InterfaceIds {
    public static final int PATTERN1_MENU1 = R.array.pattern1_menu1;
    public static final int PATTERN1_MENU2 = R.array.pattern1_menu2;
    public static final int PATTERN2_MENU1 = R.array.pattern2_menu1;
    public static final int PATTERN2_MENU2 = R.array.pattern2_menu2;
    public static final int PATTERN3_MENU1 = R.array.pattern3_menu1;
    public static final int PATTERN3_MENU2 = R.array.pattern3_menu2;
}
