/*
 * Wraps the app's default SharedPreferences with typed get, put and remove calls that each write
 * an OCSP log line.
 */
package app.ocsp;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class PreferenceStore {

    private final SharedPreferences mPrefs;

    private PreferenceStore(Context context) {
        this.mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The only way to obtain an instance, since the constructor is private.
     */
    public static PreferenceStore create(Context context) {
        return new PreferenceStore(context);
    }

    public int getInt(String key, int defValue) {
        // The stored value is read once for the log line and again for the return value.
        OcspLog.i("KEY:" + key + "getData" + this.mPrefs.getInt(key, defValue));
        return this.mPrefs.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        OcspLog.i("KEY:" + key + "getData" + this.mPrefs.getString(key, defValue));
        return this.mPrefs.getString(key, defValue);
    }

    public void putInt2(String key, int data) {
        OcspLog.i("KEY:" + key + "data" + data);
        // apply() writes asynchronously and reports no result, unlike remove below.
        mPrefs.edit().putInt(key, data).apply();
    }

    public void putString2(String key, String data) {
        OcspLog.i("KEY:" + key + "data" + data);
        mPrefs.edit().putString(key, data).apply();
    }

    public boolean remove(String key) {
        OcspLog.i("remove KEY:" + key);
        SharedPreferences.Editor editor = this.mPrefs.edit();
        editor.remove(key);
        // commit() writes synchronously and returns whether the removal was persisted.
        return editor.commit();
    }
}
