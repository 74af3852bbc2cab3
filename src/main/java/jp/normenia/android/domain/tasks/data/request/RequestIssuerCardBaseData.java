/*
 * Adds a card ID and card type to the base request and serves as the parent of the card-specific
 * requests, which pass both through its constructor. Its toString appends both after the base
 * text, and subclasses append their own fields after that.
 */
package jp.normenia.android.domain.tasks.data.request;

import jp.normenia.android.shared.log.DcmLog;

public class RequestIssuerCardBaseData extends RequestBaseData {
    private static final String TAG = "RequestIssuerCardBaseData";
    private static final long serialVersionUID = 1L;
    private String mCid;
    private String mCtype;

    /**
     * Uses the single-argument base constructor, so procMethod is 0 for this class and every
     * subclass unless setProcMethod is called later.
     */
    public RequestIssuerCardBaseData(String packageName, String cid, String ctype) {
        super(packageName);
        mCid = cid;
        mCtype = ctype;
    }

    /**
     * カードIDを取得
     * @return cid
     */
    public String getCid() {
        DcmLog.d(TAG, "getCiｄ() Called.");
        DcmLog.d(TAG, "getCiｄ() Returned.");
        return mCid;
    }

    /**
     * カード種類を取得
     * @return ctype
     */
    public String getCtype() {
        DcmLog.d(TAG, "getCtype() Called.");
        DcmLog.d(TAG, "getCtype() Returned.");
        return mCtype;
    }

    /**
     * カードIDを設定
     * @param cid
     */
    public void setCid(String cid) {
        DcmLog.d(TAG, "setCid() Called.");
        mCid = cid;
        DcmLog.d(TAG, "setCid() Returned.");
    }

    /**
     * カード種類を設定
     * @param ctype
     */
    public void setCtype(String ctype) {
        DcmLog.d(TAG, "setCtype() Called.");
        mCtype = ctype;
        DcmLog.d(TAG, "setCtype() Returned.");
    }

    @Override
    public String toString() {
        // Example: cid "c1" and ctype "t1" give "[packageName=p][procMethod=0], [cid=c1],
        // [ctype=t1]".
        return super.toString() + ", [cid=" + mCid + "], [ctype=" + mCtype + "]";
    }
}
