package interfaces;

import jp.normenia.android.R;

/**
 * The interface ids of constants.InterfaceIds, and the resource id of the push sender (authorized entity).
 */
public abstract class InterfaceIds extends constants.InterfaceIds {
    public static final int IDS03 = R.string.http_url_ifids03;
    public static final int authorized_entity = R.string.authorized_entity;
}
