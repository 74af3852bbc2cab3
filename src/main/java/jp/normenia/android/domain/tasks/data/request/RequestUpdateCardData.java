/*
 * Update-card request carrying a user ID, a password and an int main value beside the inherited
 * package name, card ID and card type. State changes only through the constructor and the setters,
 * none of which validate input, and toString shows every field except the password text.
 */
package jp.normenia.android.domain.tasks.data.request;

import jp.normenia.android.shared.log.DcmLog;

public class RequestUpdateCardData extends RequestIssuerCardBaseData {
    private static final String TAG = "RequestUpdateCardData";
    private static final long serialVersionUID = 1L;
    private String mUid;
    private String mPwd;
    /**
     * Any int is accepted; this class gives it no meaning or bounds.
     */
    private int mMain;

    /**
     * The six arguments follow the same order as in the pull and set requests, so the same call
     * shape works for all three.
     */
    public RequestUpdateCardData(String packageName, String cid, String ctype, String uid, String pwd, int main) {
        super(packageName, cid, ctype);
        mUid = uid;
        mPwd = pwd;
        mMain = main;
    }

    /**
     * Returns mMain unchanged after the DcmLog.d calls.
     */
    public int getMain() {
        DcmLog.d(TAG, "setMain() Called.");
        DcmLog.d(TAG, "setMain() Returned.");
        return mMain;
    }

    /**
     * パスワードを取得
     * @return pwd
     */
    public String getPwd() {
        DcmLog.d(TAG, "getPwd() Called.");
        DcmLog.d(TAG, "getPwd() Returned.");
        return mPwd;
    }

    /**
     * ユーザーIDを取得
     * @return uid
     */
    public String getUid() {
        DcmLog.d(TAG, "getUid() Called.");
        DcmLog.d(TAG, "getUid() Returned.");
        return mUid;
    }

    /**
     * Overwrites main only; the other fields are left as they were.
     */
    public void setMain(int main) {
        DcmLog.d(TAG, "setMain() Called.");
        mMain = main;
        DcmLog.d(TAG, "setMain() Returned.");
    }

    /**
     * パスワードを設定
     * @param pwd
     */
    public void setPwd(String pwd) {
        DcmLog.d(TAG, "setPwd() Called.");
        mPwd = pwd;
        DcmLog.d(TAG, "setPwd() Returned.");
    }

    /**
     * ユーザーIDを設定
     * @param uid
     */
    public void setUid(String uid) {
        DcmLog.d(TAG, "setUid() Called.");
        mUid = uid;
        DcmLog.d(TAG, "setUid() Returned.");
    }

    /**
     * With uid "u", pwd "secret" and main 1 the tail is ", [uid=u], [pwd=****], [main=1]".
     */
    @Override
    public String toString() {
        // Appends uid and main verbatim, and pwd masked, after the inherited card fields.
        return super.toString() + ", [uid=" + mUid + "], [pwd=" + (mPwd == null ? "null" : "****") + "], [main=" + mMain + "]";
    }
}
