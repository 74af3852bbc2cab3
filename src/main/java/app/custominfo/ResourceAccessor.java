/*
 * Gives callers one object for reading customization resources. Every getter except getTextSize
 * passes its arguments unchanged to one method of the CustomizeInfoEnvironment source and returns
 * that result. getTextSize reads a value from the AppDataStore. The package-private constructor
 * sets neither field, so ResourceAccessorInjector must fill both before any getter is called.
 */
package app.custominfo;

import app.card.register.CardMenuCustomize;
import app.customize.CustomizeInfoEnvironment;
import app.store.AppDataStore;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

import jp.normenia.android.shared.log.DcmLog;

public class ResourceAccessor {

    /**
     * Target of every forwarding getter; only ResourceAccessorInjector.setSource assigns it.
     */
    CustomizeInfoEnvironment source;
    AppDataStore settings;

    ResourceAccessor() {
    }

    public Drawable getDrawable(String s, String s1, int i, int j) {
        return source.getDrawable(s, s1, i, j);
    }

    public String getString(String s, String s1, int i) {
        return source.getPreferenceString(s,s1,i);
    }

    public String getFormattedString(String s, String s1, String s2, String s3, int i) {
        return source.getStringSetting(s, s1, s2, s3, i);
    }

    public CharSequence getText(String s, String s1, CardMenuCustomize cardMenuCustomize) {
        return source.getLabel(s,s1, cardMenuCustomize);
    }

    public File getFile(String s, String s1) {
        return source.getCacheFile(s, s1);
    }

    public Bitmap getBitmap(String s, String s1, int i) {
        return source.getBitmap(s,s1,i);
    }

    public CharSequence getStyledText(String s, String s1, int i) {
        return source.getCharSequence(s, s1, i);
    }

    public CharSequence getHtmlText(String s, String s1, int i) {
        return source.getText(s,s1,i);
    }

    public int getColor(String s, String s1, int i) {
        return source.getIntSetting(s, s1, i);
    }

    public int getIdentifier(String s, String s1) {
        return source.getResourceId(s, s1);
    }

    public int getLayoutId(String s, String s1) {
        return source.getResourceIndex(s, s1);
    }

    public float getTextSize() {
        DcmLog.enter(TAG, "getResourceTextSize");
        // The stored value is cast to Float and unboxed, so a missing entry throws
        // NullPointerException and a value of another type throws ClassCastException.
        float textSize = (Float) settings.getResource("TextSize");
        DcmLog.exit(TAG, "getResourceTextSize size : " + textSize);
        return textSize;
    }

    private final String TAG = "CustomInfoUseCase";
}
