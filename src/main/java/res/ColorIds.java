package res;

import jp.normenia.android.R;

/**
 * Colours read through the customization parser.
 */
public abstract class ColorIds {
    public static final int themeColor = R.color.theme_color;
}
