/*
 * Stores a launch restriction as a contents id plus a restricted flag inside the
 * LaunchRestrictionInfo held by SharedPreferencesWrapper. setFlag writes both values together, and
 * getToken and isFlagSet each read one of them back. PushContentRepositoryImpl.clearCache passes
 * both values to content deletion.
 */
package app.recovery.factory;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.shared.log.DcmLog;
import push.PreferenceStore;

public class LaunchRestrictionRepositoryImpl implements PreferenceStore {
    private final SharedPreferencesWrapper preferences;

    LaunchRestrictionRepositoryImpl(SharedPreferencesWrapper preferences) {
        this.preferences = preferences;
    }

    @Override
    public void setFlag(String contentsId, boolean isLaunchRestricted) {
        DcmLog.enter("OperateLaunchRestrictionRepositoryImpl", "setLaunchRestrictionInfocontentsId = " + contentsId + ", isRestrict = " + isLaunchRestricted);
        // Read-modify-write: other fields of the stored info keep their values, while both of
        // these fields are overwritten together on every call.
        SharedPreferencesWrapper.LaunchRestrictionInfo info = this.preferences.getLaunchRestrictionInfo();
        info.contentsId = contentsId;
        info.isLaunchRestricted = isLaunchRestricted;
        this.preferences.setLaunchRestrictionInfo(info);
        DcmLog.exit("OperateLaunchRestrictionRepositoryImpl", "setLaunchRestrictionInfo");
    }

    @Override
    public String getToken() {
        DcmLog.enter("OperateLaunchRestrictionRepositoryImpl", "getRestrictionContentsId");
        SharedPreferencesWrapper.LaunchRestrictionInfo info = this.preferences.getLaunchRestrictionInfo();
        DcmLog.exit("OperateLaunchRestrictionRepositoryImpl", "getRestrictionContentsId contentsId = " + info.contentsId);
        return info.contentsId;
    }

    @Override
    public boolean isFlagSet() {
        DcmLog.enter("OperateLaunchRestrictionRepositoryImpl", "isLaunchRestricted");
        SharedPreferencesWrapper.LaunchRestrictionInfo info = this.preferences.getLaunchRestrictionInfo();
        DcmLog.exit("OperateLaunchRestrictionRepositoryImpl", "isLaunchRestricted isLaunchRestricted = " + info.isLaunchRestricted);
        return info.isLaunchRestricted;
    }
}
