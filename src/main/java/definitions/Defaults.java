package definitions;

import jp.normenia.android.R;

/**
 * Dialog modes of the card expiry check (card.CheckExpiration): the dialog the home tab shows for
 * the result, dialog_none for nothing to show or no answer yet.
 */
public abstract class Defaults {
    /** 有効期限切れ通知(本アカウントのカード) */
    public static final int MODE_OK = R.id.dialog_lb01;
    /** 有効期限切れ通知(他アカウントのカード) */
    public static final int MODE_ALT = R.id.dialog_lb02;
    /** FeliCa使用中 */
    public static final int MODE_ERROR = R.id.dialog_b06;
    /** 通知しない */
    public static final int MODE_CANCEL = R.id.dialog_none;
    /** ダイアログの応答なし */
    public static final int NO_RESULT = R.id.dialog_none;
}
