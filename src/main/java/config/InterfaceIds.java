package config;

import jp.normenia.android.R;

/**
 * Resource id of the web view white list file name.
 */
public abstract class InterfaceIds {
    public static final int WEB_VIEW_WHITE_LIST = R.string.web_view_white_list;
}
