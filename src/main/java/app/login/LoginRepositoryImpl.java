/*
 * Implements LoginStatusStore by forwarding every call to the SharedPreferencesWrapper. The
 * logged-in state reads and writes the wallet login flag, and the checked state reads and writes
 * the init-setting-process-completed flag. Nothing is cached in this class, so each read goes to
 * the wrapper.
 */
package app.login;

import login.LoginStatusStore;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;

/**
 *  ログイン共有プリファレンス実装クラス.
 *
 */
public class LoginRepositoryImpl implements LoginStatusStore {
    /** SharedPreferences. */
    private final SharedPreferencesWrapper sharedPreferencesWrapper;
    private final String TAG = "LoginRepositoryImpl";
    /**
     * コンストラクタ.
     *
     * @param sharedPreferencesDataSource プリファレンス
     */
    public LoginRepositoryImpl(final SharedPreferencesWrapper sharedPreferencesDataSource) {
        super();
        this.sharedPreferencesWrapper = sharedPreferencesDataSource;
    }

    @Override
    public boolean isLoggedIn() {
        return sharedPreferencesWrapper.getWalletLoginFlag();
    }

    @Override
    public void setLoggedIn(boolean login) {
        sharedPreferencesWrapper.setWalletLoginFlag(login);
    }

    @Override
    public void setChecked(boolean checked) {
        sharedPreferencesWrapper.setInitSettingProcessCompletedFlag(checked);
    }

    @Override
    public boolean isChecked() {
        return sharedPreferencesWrapper.getInitSettingProcessCompletedFlag();
    }


}
