package app.res;

import jp.normenia.android.R;

/**
 * Names of the files that the resource folder must hold (a string array).
 */
public abstract class ResourceIds {
    public static final int resource_file_names = R.array.resource_file_names;
}
