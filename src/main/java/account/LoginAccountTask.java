package account;

import android.text.TextUtils;

import app.store.AppDataStore;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Compares the account the wallet app is logged in with (its hash, read through the chip API)
 * with the one stored at the last check. The first check stores it; a different one is reported
 * as changed and is not stored.
 */
public class LoginAccountTask extends BaseCardTask<Void, Void, LoginAccountEvent3> {
    private static final String TAG = "LoginAccountTask";

    /**
     * Set by LoginAccountTaskInjector.
     */
    FelicaCardApi felicaCardApi;
    AppDataStore appDataStore;

    private LoginAccountCallback callback;

    LoginAccountTask() {
    }

    public void setCallback(LoginAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    protected LoginAccountEvent3 doInBackground(Void... params) {
        DcmLog.enter(TAG, "doInBackground");
        String current;
        try {
            current = felicaCardApi.getCurrentAccountInfo();
        } catch (Exception e) {
            DcmLog.e(TAG, e);
            DcmLog.exit(TAG, "doInBackground error");
            return new LoginAccountEvent3(LoginAccountResult.ResultCode.ACCOUNTHASH_CHECK_ERROR, e, null);
        }
        String before = appDataStore.getLoginAccountHash();
        LoginAccountResult.ResultCode code;
        if (TextUtils.isEmpty(before)) {
            appDataStore.setLoginAccountHash(current);
            code = LoginAccountResult.ResultCode.ACCOUNTHASH_CHECK_SAME;
        } else if (before.equals(current)) {
            code = LoginAccountResult.ResultCode.ACCOUNTHASH_CHECK_SAME;
        } else {
            code = LoginAccountResult.ResultCode.ACCOUNTHASH_CHECK_CHANGED;
        }
        DcmLog.exit(TAG, "doInBackground result: " + code);
        return new LoginAccountEvent3(code, null, current);
    }

    @Override
    protected void onPostExecute(LoginAccountEvent3 result) {
        if (callback != null) {
            callback.onCompleted(result);
        }
    }

    @Override
    protected void onCancelled(LoginAccountEvent3 result) {
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }
}
