/*
 * Maps setting and customization names to Android string resource ids, so callers take those ids
 * from these fields rather than from R; each field copies the matching R.string id.
 */
package app.res;

import jp.normenia.android.R;

/**
 * Resource ids of the app settings and of the customization file names read through ResourceUtil2.
 */
public abstract class InterfaceIds {
    /**
     * Each value is a resource id, not the string itself, so it must be resolved through a Context
     * or Resources before use.
     */
    public static final int include_resource_version = R.string.include_resource_version;
    public static final int contract_version = R.string.contract_version;
    public static final int card_name_service_kind1 = R.string.card_name_service_kind1;
    public static final int card_name_service_kind2 = R.string.card_name_service_kind2;
    public static final int wallet_app_id = R.string.wallet_app_id;
    public static final int common_size_param = R.string.common_size_param;
    public static final int contents_server_url_param = R.string.contents_server_url_param;
    public static final int error_count_param = R.string.error_count_param;
    public static final int issue_end_card_param = R.string.issue_end_card_param;
    public static final int service_application_data_param = R.string.service_application_data_param;
    public static final int specify_device_param = R.string.specify_device_param;
}
