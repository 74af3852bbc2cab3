package resources;

import jp.normenia.android.R;

/**
 * Resource ids of card names, the net payment path and the notice channel name.
 */
public abstract class InterfaceIds {
    public static final int serviceKindOneCardName = R.string.service_kind_one_card_name;
    public static final int serviceKindTwoCardName = R.string.service_kind_two_card_name;
    public static final int netPaymentPath = R.string.net_payment_path;
    public static final int NOTICE_CHANNEL_NAME = R.string.notice_channel_name;
}
