/*
 * Answers DeviceStateSource queries from two places: chip reads first run prepareContext and then
 * query FelicaManager, while the verification-build flags come from preferences. Because every
 * chip read runs prepareContext again itself, none depends on an earlier call having set the
 * FeliCa context. Preference reads never touch the chip.
 */
package area;

import app.device.state.DeviceStateSource;

import android.content.Context;
import android.content.SharedPreferences;

import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaException;

import felica.FelicaHandler;
import felica.FelicaManager;

import java.util.BitSet;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.BuildVariantUtil;

/**
 * エリア確認のリポジトリです。
 * The chip values (area status, test key, iD area key version, encryption flags) are read through
 * FelicaManager; the area-check settings of the verification build are kept in preferences.
 */
public class CheckAreaRepositoryImpl implements DeviceStateSource {

    private static final String TAG = "CheckAreaRepositoryImpl";
    /**
     * The one preference file read by every settings getter here, opened with MODE_PRIVATE;
     * unwritten keys give false, or null for the service code.
     */
    private static final String PREFER_NAME = "CHECK_AREA_SETTINGS";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_CLOSED = "closed";
    private static final String KEY_VISIBLE = "visible";
    private static final String KEY_SERVICE_CODE = "app_service_code";

    private final Context context;

    public CheckAreaRepositoryImpl(Context context) {
        this.context = context;
    }

    /**
     * FeliCaコンテキストを初期化します。
     */
    private void prepareContext() {
        // Sets the manager context and binds the FeliCa service; each chip getter below calls this
        // before reading.
        FelicaManager.getInstance().setContext(context);
        FelicaHandler.getInstance2().bindFelica(context);
        // On builds that need it after a process restart, the MFC version call's return value is
        // discarded, and a FelicaException is only logged, so the caller's chip read still goes
        // ahead.
        if (BuildVariantUtil.isNeedSettingContextWhenProcessRestart()) {
            try {
                Felica.getMFCVersion(context);
            } catch (FelicaException e) {
                DcmLog.e(TAG, e);
            }
        }
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0: no area, 1: issued, 2: issuing, 3: deleting.
     */
    @Override
    public int getCount() {
        DcmLog.enter(TAG, "getAreaStatus");
        prepareContext();
        return FelicaManager.getInstance().getAreaStatus();
    }

    /**
     * エリア確認設定が有効か
     */
    @Override
    public boolean isEnabled() {
        return getPreferences().getBoolean(KEY_ENABLED, false);
    }

    /**
     * テスト用エリアか（テスト用サービスの鍵バージョンが取得できた場合）
     */
    @Override
    public boolean isReady() {
        DcmLog.enter(TAG, "getTestKeyVersion");
        prepareContext();
        return FelicaManager.getInstance().getTestKeyVersion();
    }

    /**
     * エリアの暗号化状態（bit 1: DES, bit 2: AES）
     */
    @Override
    public BitSet getFlags() {
        DcmLog.enter(TAG, "getAreaEncryptionStatus");
        prepareContext();
        return FelicaManager.getInstance().getAreaEncryptionStatus();
    }

    /**
     * iDエリアのサービス鍵バージョン
     */
    public int getIdAreaServiceCode() {
        DcmLog.enter(TAG, "getKeyVersion");
        prepareContext();
        return FelicaManager.getInstance().getKeyVersion();
    }

    @Override
    public int getMode() {
        // Turns the stored visible flag into an int: true gives 1, while false or never set gives
        // 0.
        return getPreferences().getBoolean(KEY_VISIBLE, false) ? 1 : 0;
    }

    @Override
    public void setVisible(boolean value) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a getMode
        // call straight afterward already sees the new value.
        getPreferences().edit().putBoolean(KEY_VISIBLE, value).apply();
    }

    @Override
    public boolean isClosed() {
        return getPreferences().getBoolean(KEY_CLOSED, false);
    }

    /**
     * アプリのサービスコード（"r0", "r2", "t0"）
     */
    @Override
    public String getName() {
        // Null when never stored, because the default here is null rather than an empty string.
        return getPreferences().getString(KEY_SERVICE_CODE, null);
    }
}
