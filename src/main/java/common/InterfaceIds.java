/*
 * Maps five code-key slots, first to fifth, to string resource ids; callers resolve each id
 * through resources to get the key text.
 */
package common;

import jp.normenia.android.R;

/**
 * Resource ids of the code keys.
 */
public abstract class InterfaceIds {
    public static final int firstCodeKey = R.string.first_code_key;
    public static final int secondCodeKey = R.string.second_code_key;
    public static final int thirdCodeKey = R.string.third_code_key;
    public static final int fourthCodeKey = R.string.fourth_code_key;
    public static final int fifthCodeKey = R.string.fifth_code_key;
}
