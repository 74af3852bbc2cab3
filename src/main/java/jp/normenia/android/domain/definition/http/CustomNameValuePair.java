/*
 * Holds an immutable name and value and compares pairs by both fields, so two pairs with the same
 * name and value behave as one key in a hash set or map.
 */
package jp.normenia.android.domain.definition.http;

/**
 * One name=value pair of a form request body. The value may be null; such a pair is not sent.
 */
public class CustomNameValuePair {

    private final String mName;

    private final String mValue;

    public CustomNameValuePair(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomNameValuePair)) {
            return false;
        }
        CustomNameValuePair other = (CustomNameValuePair) o;
        // Objects.equals lets null fields match, so ("a", null) equals ("a", null) but not ("a",
        // "").
        return java.util.Objects.equals(mName, other.mName) && java.util.Objects.equals(mValue, other.mValue);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal pairs always give equal hash codes.
        return java.util.Objects.hash(mName, mValue);
    }

    @Override
    public String toString() {
        // Plain concatenation with no encoding: ("a", null) prints as "a=null".
        return mName + "=" + mValue;
    }
}
