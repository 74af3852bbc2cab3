/*
 * Adapts push registration calls on a PushLibraryOperator to the LaunchSettings interface and
 * keeps the push on/off state in SharedPreferencesWrapper in step with them. isEnabled registers
 * again using the stored setting. isMatching registers with a new setting and only then writes it
 * back, clearing saved content when push is turned off. isWithinRange passes its three arguments
 * to the operator's openNotification and returns its answer.
 */
package app.recovery.factory;

import android.content.Context;

import app.push.PushLibraryOperator;
import app.push.TiidaPushContentOperator;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import push.LaunchSettings;

public class AplRepositoryImpl implements LaunchSettings {
    private final Context context;
    private final SharedPreferencesWrapper preferences;
    private final PushLibraryOperator registrar;

    AplRepositoryImpl(Context context, SharedPreferencesWrapper preferences, PushLibraryOperator registrar) {
        this.context = context;
        this.preferences = preferences;
        this.registrar = registrar;
    }

    @Override
    public boolean isWithinRange(String contentId, long issuedAt, long expiresAt) {
        DcmLog.enter("OperateAplRepositoryImpl", "openNotification messageId = " + contentId + " , notifiedTime = " + issuedAt + " , openedTime = " + expiresAt);
        boolean openNotification = this.registrar.openNotification(contentId, issuedAt, expiresAt);
        DcmLog.exit("OperateAplRepositoryImpl", "openNotification result = " + openNotification);
        return openNotification;
    }

    @Override
    public boolean isEnabled() {
        DcmLog.enter("OperateAplRepositoryImpl", "setRegistrationId");
        VariousAppData.PushInfo pushInfo = this.preferences.getPushInfo();
        DcmLog.exit("OperateAplRepositoryImpl", "setRegistrationId");
        // Registers again with the isSetting value last saved and returns the operator's answer;
        // the stored info is not modified.
        return this.registrar.registerWithoutToken(pushInfo.isSetting);
    }

    @Override
    public boolean isMatching(boolean isSettingOn, boolean screenFull, String tranId) {
        DcmLog.enter("OperateAplRepositoryImpl", "setRegistrationIdisSettingOn = " + isSettingOn + " , isLaunchRestricted = " + screenFull + " , restrictionContentsId = " + tranId);
        boolean result = false;
        // Preferences are read and written only after registration succeeds, so a failed call
        // leaves the stored setting as it was and returns false.
        if (this.registrar.registerWithoutToken(isSettingOn)) {
            VariousAppData.PushInfo pushInfo = this.preferences.getPushInfo();
            if (isSettingOn) {
                pushInfo.isSetting = true;
                pushInfo.isNeedRegistrationPushSettingbyApp = false;
            } else {
                pushInfo.isSetting = false;
                // A failed delete is only logged: the new setting is still saved and the method
                // still returns true.
                if (!TiidaPushContentOperator.deleteContentsData(this.context, screenFull, tranId)) {
                    DcmLog.d("OperateAplRepositoryImpl", "Failed TiidaPushContentOperator.deleteAllContents");
                }
            }
            this.preferences.setPushInfo(pushInfo);
            result = true;
        } else {
            DcmLog.d("OperateAplRepositoryImpl", "Failed AplRegisterTask.registerWithToken");
        }
        DcmLog.exit("OperateAplRepositoryImpl", "setRegistrationId result = " + result);
        return result;
    }
}
