package resources;

import jp.normenia.android.R;

/**
 * The expiry date of an update in the card customization: a [file, key] array.
 */
public abstract class ResourceIds {
    public static final int UPDATE_EXPIRE_DATE = R.array.update_expire_date;
}
