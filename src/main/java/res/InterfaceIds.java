/*
 * Constant holder whose fields are string resource ids, apart from one interface id at the end.
 * Callers read an int here and resolve it through the platform's resources to get the actual text,
 * such as a file name or a timeout in seconds. The class is abstract and has only static fields,
 * so it cannot be instantiated directly and serves only as a namespace.
 */
package res;

import jp.normenia.android.R;

/**
 * Resource ids of service names, versions, timeouts (seconds) and customization file names. LONG_TIMEOUT_INTERFACE_ID is the
 * interface whose page gets the long timeout.
 */
public abstract class InterfaceIds {
    public static final int primaryServiceName = R.string.primary_service_name;
    public static final int secondaryServiceName = R.string.secondary_service_name;
    public static final int defaultCardInfoUrl = R.string.default_card_info_url;
    /**
     * Uppercase and lowercase names alike hold plain resource ids; the case carries no difference
     * in type or use.
     */
    public static final int RESOURCE_VERSION = R.string.resource_version;
    public static final int dcmxVersion = R.string.dcmx_version;
    public static final int removeListFileName = R.string.remove_list_file_name;
    public static final int STRING_RESOURCE_ID = R.string.string_resource_id;
    public static final int PARAM_RESOURCE_ID = R.string.param_resource_id;
    /**
     * Holds the id of a string, not the timeout itself; the seconds value is only available after
     * that string resource is resolved.
     */
    public static final int TIMEOUT_DEFAULT_RESOURCE_ID = R.string.timeout_default_resource_id;
    public static final int LONG_TIMEOUT_RESOURCE_ID = R.string.long_timeout_resource_id;
    /**
     * The message file names come in groups: common, flagged, shared, type one, type zero and type
     * two. Each field is one file name, and the ordinal in its name is its position within its
     * group.
     */
    public static final int firstCommonMessageFile = R.string.first_common_message_file;
    public static final int secondCommonMessageFile = R.string.second_common_message_file;
    public static final int firstFlaggedMessageFile = R.string.first_flagged_message_file;
    public static final int secondFlaggedMessageFile = R.string.second_flagged_message_file;
    public static final int thirdFlaggedMessageFile = R.string.third_flagged_message_file;
    /**
     * The image file names are resolved the same way as the message files: each id yields one file
     * name.
     */
    public static final int firstImageFile = R.string.first_image_file;
    public static final int secondImageFile = R.string.second_image_file;
    public static final int firstSharedMessageFile = R.string.first_shared_message_file;
    public static final int secondSharedMessageFile = R.string.second_shared_message_file;
    public static final int thirdSharedMessageFile = R.string.third_shared_message_file;
    public static final int fourthSharedMessageFile = R.string.fourth_shared_message_file;
    public static final int fifthSharedMessageFile = R.string.fifth_shared_message_file;
    public static final int sixthSharedMessageFile = R.string.sixth_shared_message_file;
    public static final int firstTypeOneMessageFile = R.string.first_type_one_message_file;
    public static final int secondTypeOneMessageFile = R.string.second_type_one_message_file;
    public static final int thirdTypeOneMessageFile = R.string.third_type_one_message_file;
    public static final int fourthTypeOneMessageFile = R.string.fourth_type_one_message_file;
    public static final int fifthTypeOneMessageFile = R.string.fifth_type_one_message_file;
    public static final int sixthTypeOneMessageFile = R.string.sixth_type_one_message_file;
    public static final int firstTypeZeroMessageFile = R.string.first_type_zero_message_file;
    public static final int secondTypeZeroMessageFile = R.string.second_type_zero_message_file;
    public static final int thirdTypeZeroMessageFile = R.string.third_type_zero_message_file;
    public static final int fourthTypeZeroMessageFile = R.string.fourth_type_zero_message_file;
    public static final int typeTwoMessageFile = R.string.type_two_message_file;
    /**
     * Unlike every other field here this is an interface id, not a resource id, so it must not be
     * handed to a resource lookup. Its value is copied from constants.InterfaceIds.
     */
    public static final int LONG_TIMEOUT_INTERFACE_ID = constants.InterfaceIds.A13;
}
