package jp.normenia.android.domain.definition.db.felica;

/**
 * Common area of one card slot as read from the chip: card name, issuer code (mCid), pattern
 * number (mPno), publishing app, the use/main flags and the remote status.
 */
public class CardInfoCommon {

    /** カード名 */
    public String mCardName;
    /** 発行者区分 */
    public String mCid;
    /** 柄番号 */
    public String mPno;
    /** 発行アプリ種別 */
    public String mPublisher;
    /** 使用中フラグ */
    public boolean mUseFlg;
    /** メインフラグ */
    public boolean mMainFlg;
    /** リモート状態 (0: normal) */
    public byte mRemoteStatus;

    @Override
    public String toString() {
        return "[cardName=" + mCardName + "][cid=" + mCid + "][pno=" + mPno + "][publisher=" + mPublisher
                + "][useFlg=" + mUseFlg + "][mainFlg=" + mMainFlg + "][remoteStatus=" + mRemoteStatus + "]";
    }
}
