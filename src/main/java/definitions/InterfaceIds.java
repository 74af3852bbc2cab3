package definitions;

import jp.normenia.android.R;

/**
 * The interface ids of constants.InterfaceIds, and resource ids of the expiration labels and messages.
 */
public abstract class InterfaceIds extends constants.InterfaceIds {
    public static final int CARD_DLC_IF01 = CDL01;
    public static final int CARD_LABEL_FIRST = R.string.card_label_first;
    public static final int CARD_LABEL_OTHER = R.string.card_label_other;
    public static final int EXPIRE_FORMAT = R.string.expire_format;
    public static final int MSG_FIRST = R.string.msg_first;
    public static final int MSG_OTHER = R.string.msg_other;
    public static final int MSG_ALT = R.string.msg_alt;
    public static final int MSG_NO_DIALOG = R.string.msg_no_dialog;
}
