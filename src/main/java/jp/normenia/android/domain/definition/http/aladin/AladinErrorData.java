/*
 * An immutable pair of title and message, fixed by the constructor and stored through
 * ALResponseBaseData.setErrorMessage.
 */
package jp.normenia.android.domain.definition.http.aladin;

public class AladinErrorData {

    public AladinErrorData(String aTitle, String aMessage) {
        mTitle = aTitle;
        mMessage = aMessage;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    private final String mTitle;

    private final String mMessage;
}
