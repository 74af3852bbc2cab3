/*
 * Holds one constant equal to the generated view id R.id.dummy_button.
 */
package app.ids;

import jp.normenia.android.R;

public abstract class ResourceIds {
    public static final int DEFAULT_RESOURCE_ID = R.id.dummy_button;
}
