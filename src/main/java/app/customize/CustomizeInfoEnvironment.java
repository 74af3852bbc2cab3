/*
 * Abstracts the store for card customization data and the resource lookups built on it. The
 * downloader in this package uses only the save, version, validation and loading methods; the
 * feature and category getters are not used by it.
 */
package app.customize;

import app.card.register.CardMenuCustomize;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.definition.db.custom.CustomizeInfo;

public interface CustomizeInfoEnvironment {
    CharSequence getCharSequence(String feature, String category, int resId);
    Drawable getDrawable(String feature, String category, int resId, int state);
    CharSequence getLabel(String feature, String category, CardMenuCustomize item);
    int getResourceId(String feature, String category);
    Bitmap getBitmap(String feature, String category, int width);
    String getPreferenceString(String feature, String category, int just);
    int getResourceIndex(String feature, String category);
    String getFormattedString(String feature, String category, int id);
    String getStringSetting(String feature, String category, String index, String just, int val);
    int getIntSetting(String feature, String category, int index);
    CharSequence getText(String feature, String category, int resIndex);
    File getCacheFile(String feature, String category);
    /**
     * Called by applyUpdates with either a reply body or the inner DCMX data, before isValid
     * checks the stored result.
     */
    void saveCustomizeData(CardTypeInfo cardType, InputStream input) throws IOException;
    // ============================================================================
    // Card Version Management
    // ============================================================================
    CustomizeInfo getCustomizeInfo(CardTypeInfo cardType);
    /**
     * A non-null result makes isNeedConfirmUpdate ask for confirmation; checkVersion uses
     * getCustomizeInfo instead.
     */
    CustomizeInfo findCustomizeInfo(CardTypeInfo cardType);
    /**
     * The downloader treats Integer.MIN_VALUE as no version found and does not cache it.
     */
    int getServerVersion(Map headerValue);
    int getDcmxVersion();
    /**
     * Called with the stored version and true after a good 204 reply or a save, and with 0 and
     * false after a failure handled by handleException.
     */
    void updateVersion(CardTypeInfo cardType, int version, boolean isActive);
    // ============================================================================
    // Validation & Updates
    // ============================================================================
    boolean isValid(CardTypeInfo cardType);
    boolean isDcmxReady();
    /**
     * A false result makes execute return NOT_NEED_UPDATE before any request is sent.
     */
    boolean isNeedUpdate(List list);
    // ============================================================================
    // Customization Loading
    // ============================================================================
    void loadCustomizeInfo(CardTypeInfo cardType) throws IOException;
    void clearCache();
    /**
     * Used in place of the reply body for a DCMX card whose server version is below
     * getDcmxVersion.
     */
    byte[] getInnerData() throws IOException;
}
