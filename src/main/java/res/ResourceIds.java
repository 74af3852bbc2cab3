/*
 * Holds array resource ids only. Resolving one gives a two-element array whose first item is the
 * customization file and whose second is the key inside it, so code reading these must expect that
 * order.
 */
package res;

import jp.normenia.android.R;

/**
 * Customization parameters that a card customization must hold, and its message flags: [file, key] arrays.
 */
public abstract class ResourceIds {
    public static final int firstRequiredParameter = R.array.first_required_parameter;
    public static final int secondRequiredParameter = R.array.second_required_parameter;
    public static final int thirdRequiredParameter = R.array.third_required_parameter;
    public static final int fourthRequiredParameter = R.array.fourth_required_parameter;
    public static final int fifthRequiredParameter = R.array.fifth_required_parameter;
    public static final int sixthRequiredParameter = R.array.sixth_required_parameter;
    public static final int seventhRequiredParameter = R.array.seventh_required_parameter;
    public static final int eighthRequiredParameter = R.array.eighth_required_parameter;
    public static final int ninthRequiredParameter = R.array.ninth_required_parameter;
    /**
     * The message flags use the same [file, key] layout as the required parameters but form a
     * separate group.
     */
    public static final int firstMessageFlag = R.array.first_message_flag;
    public static final int secondMessageFlag = R.array.second_message_flag;
    public static final int thirdMessageFlag = R.array.third_message_flag;
}
