/*
 * Store-card request carrying a password and a user management number with the card fields. Unlike
 * the uid-based requests it has no main value, and toString puts userNo before the masked
 * password.
 */
package jp.normenia.android.domain.tasks.data.request;

import jp.normenia.android.shared.log.DcmLog;

public class RequestStoreCardData extends RequestIssuerCardBaseData {
    private static final String TAG = "RequestStoreCardData";
    private static final long serialVersionUID = 1L;
    private String mUserNo;
    private String mPwd;

    /**
     * Takes pwd before userNo, the reverse of the order the fields are declared and printed in;
     * both are Strings, so swapped arguments are not caught by the compiler.
     */
    public RequestStoreCardData(String packageName, String cid, String ctype, String pwd, String userNo) {
        super(packageName, cid, ctype);
        mUserNo = userNo;
        mPwd = pwd;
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
     * ユーザー管理Noを取得
     * @return userNo
     */
    public String getUserNo() {
        DcmLog.d(TAG, "getUserNo() Called.");
        DcmLog.d(TAG, "getUserNo() Returned.");
        return mUserNo;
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
     * ユーザー管理Noを設定
     * @param userNo
     */
    public void setUserNo(String userNo) {
        DcmLog.d(TAG, "setUserNo() Called.");
        mUserNo = userNo;
        DcmLog.d(TAG, "setUserNo() Returned.");
    }

    @Override
    public String toString() {
        // Example: userNo "n" and pwd "x" append ", [userNo=n], [pwd=****]"; a null pwd appends
        // "[pwd=null]" instead, so only whether a password is set is visible.
        return super.toString() + ", [userNo=" + mUserNo + "], [pwd=" + (mPwd == null ? "null" : "****") + "]";
    }
}
