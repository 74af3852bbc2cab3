/*
 * Manages the app's downloadable resource file and the resource version numbers kept in
 * preferences. File work (checking, saving, copying from assets, removing) goes through
 * ResourceUtil2. Three versions are read as BigDecimal: the one bundled in the app resources, the
 * current one stored as resourceVersion, and the latest one stored as latestResourceVersion. Every
 * preference change reads the Common object, edits one field and writes it back with setCommon, so
 * the other Common fields keep their values. A stored version that is absent reads as 0.
 */
package resource.versionup;

import app.resource.ResourceUtil2;

import android.content.Context;

import java.io.IOException;
import java.math.BigDecimal;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

import res.InterfaceIds;

import versionup.DeviceInfoSource;

/**
 * リソースバージョンアップのリポジトリ.
 */
public class VersionUpRepositoryImpl implements DeviceInfoSource {
    private final String tag = "VersionUpRepositoryImpl";
    private final Context context;
    private final SharedPreferencesWrapper preferences;

    VersionUpRepositoryImpl(Context context, SharedPreferencesWrapper preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public boolean isUpdateRequired() {
        DcmLog.enter(tag, "checkResource");
        if (!ResourceUtil2.checkResource2(context)) {
            DcmLog.d(tag, "resourceVersionUp checkResource failed.");
            DcmLog.exit(tag, "checkResource");
            return false;
        }
        DcmLog.exit(tag, "checkResource");
        return true;
    }

    @Override
    public void saveData(byte[] data) throws IOException {
        DcmLog.enter(tag, "saveResource");
        ResourceUtil2.saveResource2(context, data);
        DcmLog.d(tag, "resourceVersionUp save new file done.");
        DcmLog.exit(tag, "saveResource");
    }

    @Override
    public boolean isVersionValid() {
        DcmLog.enter(tag, "versionUpResourceFromAssets");
        try {
            // アセットにあるリソースをデータファイルとして保存
            ResourceUtil2.saveResourceFromAssets2(context);
        } catch (IOException e) {
            DcmLog.e(tag, e);
            throw new ApplicationRuntimeException("resource version up from assets is failed!!");
        }
        // アプリに含まれるリソースバージョンを保存
        saveIncludeResourceVersion();
        DcmLog.exit(tag, "versionUpResourceFromAssets resourceVersion = " + getBalance());
        return true;
    }

    @Override
    public void clearCache() {
        DcmLog.enter(tag, "initializeResourceVersion");
        VariousAppData.Common common = preferences.getCommon();
        common.resourceVersion = null;
        preferences.setCommon(common);
        DcmLog.exit(tag, "initializeResourceVersion");
    }

    @Override
    public boolean isConnected() {
        DcmLog.enter(tag, "isFirstLaunchFinish");
        boolean flag = preferences.getCommon().isFirstLaunchFinish;
        DcmLog.exit(tag, "isFirstLaunchFinish");
        return flag;
    }

    @Override
    public BigDecimal getAmount() {
        DcmLog.enter(tag, "getResourceIncludeVersion");
        String includeResourceVersion = context.getResources().getString(InterfaceIds.RESOURCE_VERSION);
        DcmLog.d(tag, "includeResourceVersion=" + includeResourceVersion);
        BigDecimal versionNo = new BigDecimal(includeResourceVersion);
        DcmLog.exit(tag, "getResourceIncludeVersion");
        return versionNo;
    }

    @Override
    public BigDecimal getBalance() {
        // リソースバージョンを取得します。
        DcmLog.enter(tag, "getResourceCurrentVersion");
        String currentResourceVersion = preferences.getCommon().resourceVersion;
        // Substituting "0" means a version that was never set, or was cleared, parses as 0 instead
        // of failing.
        if (currentResourceVersion == null) {
            currentResourceVersion = "0";
        }
        DcmLog.d(tag, "currentResourceVersion=" + currentResourceVersion);
        BigDecimal versionNo = new BigDecimal(currentResourceVersion);
        DcmLog.exit(tag, "getResourceCurrentVersion");
        return versionNo;
    }

    @Override
    public void refresh() {
        DcmLog.enter(tag, "saveServerResourceVersion");
        VariousAppData.Common common = preferences.getCommon();
        // Copies the latest version into the current one as text; when latestResourceVersion is
        // unset, getLimit gives 0 and "0" is stored.
        common.resourceVersion = String.valueOf(getLimit());
        preferences.setCommon(common);
        DcmLog.exit(tag, "saveServerResourceVersion");
    }

    @Override
    public BigDecimal getLimit() {
        // 最新のリソースバージョンを取得します。
        DcmLog.enter(tag, "getResourceCurrentVersion");
        String serverResourceVersion = preferences.getCommon().latestResourceVersion;
        // Applies the same null-to-"0" rule as getBalance, here to latestResourceVersion.
        if (serverResourceVersion == null) {
            serverResourceVersion = "0";
        }
        DcmLog.d(tag, "latestResourceVersion=" + serverResourceVersion);
        BigDecimal versionNo = new BigDecimal(serverResourceVersion);
        DcmLog.exit(tag, "getResourceCurrentVersion");
        return versionNo;
    }

    @Override
    public void reset() {
        // リソースファイルを削除する
        DcmLog.enter(tag, "removeResource");
        ResourceUtil2.removeResource2(context);
        DcmLog.d(tag, "resourceVersionUp clear old file done.");
        DcmLog.exit(tag, "removeResource");
    }

    /**
     * アプリに含まれるリソースのバージョンを保存します。
     */
    public void saveIncludeResourceVersion() {
        DcmLog.enter(tag, "saveIncludeResourceVersion");
        VariousAppData.Common common = preferences.getCommon();
        // Stores the same bundled string that getAmount parses, so afterwards getBalance equals
        // getAmount.
        common.resourceVersion = context.getString(InterfaceIds.RESOURCE_VERSION);
        preferences.setCommon(common);
        DcmLog.exit(tag, "saveIncludeResourceVersion");
    }
}
