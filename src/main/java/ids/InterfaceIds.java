package ids;

import jp.normenia.android.R;

/**
 * Interface ids under the names the IDS requesters and the request steps use. They are the
 * values of constants.InterfaceIds, so each is the string resource id of the interface's URL.
 * The contract and policy members are resource ids of other strings.
 */
public abstract class InterfaceIds extends constants.InterfaceIds {
    public static final int APL_VERSION = IDS01;
    public static final int EMPTY_PARAM = IDS02;
    public static final int CUSTOMIZE_INFO = IDS04;
    public static final int SE_INFO = IDS06;
    public static final int CARD_DATA = IDS07;
    public static final int IC_CODE = IDS08;
    public static final int PERMANENT_DELETE = IDS09;
    public static final int CARD_LIST = IDS10;
    public static final int KEY = IDS11;

    /** The start-up check: only it reports "no active network" as such. */
    public static final int ACTIVE_NETWORK_NONE_IF = IDS01;

    /** The IF that follows a FeliCa online step; these are sent even while roaming. */
    public static final int SECOND_IF_FOR_SEQUENCE_1 = A02;
    public static final int SECOND_IF_FOR_SEQUENCE_2 = A05;
    public static final int SECOND_IF_FOR_SEQUENCE_3 = A09;
    public static final int SECOND_IF_FOR_SEQUENCE_4 = A11;
    public static final int SECOND_IF_FOR_SEQUENCE_5 = A12;
    public static final int SECOND_IF_FOR_SEQUENCE_6 = A16;
    public static final int SECOND_IF_FOR_SEQUENCE_7 = A17;
    public static final int SECOND_IF_FOR_SEQUENCE_8 = A18;
    public static final int SECOND_IF_FOR_SEQUENCE_9 = A19;
    public static final int SECOND_IF_FOR_SEQUENCE_10 = A37;

    /** The IF a recovery action comes from (its error codes are the ones the step tests). */
    public static final int CARD_RESET = A38;
    public static final int SUBSCRIPTION = A04;
    public static final int CLOUD_UNREGISTER = A39;
    public static final int PROXY = A05;

    public static final int ERROR_TITLE_ID = IF15;

    /** Resource ids of the contract texts (file names), the policy notices and the card name message. */
    public static final int CONTRACT_TEXT = R.string.contract_text;
    public static final int CAUTION_TEXT = R.string.caution_text;
    public static final int FIRST_POLICY_TITLE = R.string.first_policy_title;
    public static final int FIRST_POLICY_MESSAGE = R.string.first_policy_message;
    public static final int SECOND_POLICY_TITLE = R.string.second_policy_title;
    public static final int SECOND_POLICY_MESSAGE = R.string.second_policy_message;
    public static final int THIRD_POLICY_TITLE = R.string.third_policy_title;
    public static final int THIRD_POLICY_MESSAGE = R.string.third_policy_message;
    public static final int PHONE_POLICY_TITLE = R.string.phone_policy_title;
    public static final int PHONE_POLICY_MESSAGE = R.string.phone_policy_message;
    public static final int PRIVACY_POLICY_VERSION = R.string.privacy_policy_version;
    public static final int CARD_NAME = R.string.card_name;
}
