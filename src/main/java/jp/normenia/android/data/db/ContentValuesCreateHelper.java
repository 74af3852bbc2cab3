/*
 * Wraps one ContentValues and fills it through chained put calls, each returning this helper, then
 * hands the result out through getContentValues; the table helpers build their rows this way.
 */
package jp.normenia.android.data.db;

import android.content.ContentValues;

public class ContentValuesCreateHelper {
    private static final String TAG = "ContentValuesCreateHelper";

    private ContentValues mValues = null;

    public ContentValuesCreateHelper() {
        mValues = new ContentValues();
    }

    /**
     * 作成した ContentValues を取得する
     * @return ContentValues
     */
    public ContentValues getContentValues() {
        // Returns the held instance itself, so any put made after this call still shows up in the
        // returned object.
        return mValues;
    }

    public ContentValuesCreateHelper put(String key, String value)
    {
        mValues.put(key, value);
        return this;
    }

    public ContentValuesCreateHelper put(String key, int value)
    {
        mValues.put(key, value);
        return this;
    }

    public ContentValuesCreateHelper put(String key, double value)
    {
        mValues.put(key, value);
        return this;
    }
}
