/*
 * Carries a delete-card request: the inherited package name, card ID and card type plus a user
 * management number, each held as given with no validation and replaceable after construction.
 */
package jp.normenia.android.domain.tasks.data.request;

import jp.normenia.android.shared.log.DcmLog;

public class RequestDeleteCardData extends RequestIssuerCardBaseData {
    private static final String TAG = "RequestDeleteCardData";
    private static final long serialVersionUID = 1L;
    private String mUserNo;

    /**
     * procMethod is not a parameter here and keeps 0 from the base class.
     */
    public RequestDeleteCardData(String packageName, String cid, String ctype, String userNo) {
        super(packageName, cid, ctype);
        mUserNo = userNo;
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
     * ユーザー管理Noを設定
     */
    public void setUserNo(String userNo) {
        DcmLog.d(TAG, "setUserNo() Called.");
        mUserNo = userNo;
        DcmLog.d(TAG, "setUserNo() Returned.");
    }

    @Override
    public String toString() {
        // The user number goes last, after the base and card fields, separated by ", ".
        return super.toString() + ", [userNo=" + mUserNo + "]";
    }
}
