/*
 * Phone-permission use case that writes the first-contact flag and the app version code into the
 * AppDataStore set by PhonePermissionUseCaseInjector. clearPermissionRequestFlag performs the same
 * write as setPermissionFirstContactFlag(false) but without the enter and exit log calls.
 */
package usecase;

import app.store.AppDataStore;
import jp.normenia.android.shared.log.DcmLog;

/**
 * 電話許諾取得ユースケースクラス
 *
 */
public class PhonePermissionUseCase {

    /**
     * Left null by the constructor; injectRepository must run before any method here, or each call
     * throws NullPointerException.
     */
    AppDataStore repository;

    PhonePermissionUseCase() {}

    public void clearPermissionRequestFlag() {
        repository.setPermissionFirstContactFlag(false);
    }

    public void setPermissionFirstContactFlag(boolean flag) {
        DcmLog.enter("PhonePermissionUseCase","setPermissionFirstContactFlag");
        repository.setPermissionFirstContactFlag(flag);
        DcmLog.exit("PhonePermissionUseCase","setPermissionFirstContactFlag");
    }

    public void setAppVersionCode(int versionCode) {
        DcmLog.enter("PhonePermissionUseCase","setAppVersionCode");
        repository.setAppVersionCode(versionCode);
        DcmLog.exit("PhonePermissionUseCase","setAppVersionCode");
    }

}
