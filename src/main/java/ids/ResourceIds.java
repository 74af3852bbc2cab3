package ids;

import jp.normenia.android.R;

/**
 * Host lists of the HTTP client (string arrays) and the password-length customization parameter ([file, key] array).
 */
public abstract class ResourceIds {
    public static final int HOSTNAME_WHITE_LIST = R.array.hostname_white_list;
    public static final int HTTPS_MUST_LIST = R.array.https_must_list;
    public static final int PASSWORD_LENGTH = R.array.password_length;
}
