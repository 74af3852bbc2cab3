package jp.normenia.android.domain.definition.db.custom;

import jp.normenia.android.domain.definition.db.common.IssuerType;

/**
 * The customize data held for one card kind (issuer code and pattern number): the version of
 * the downloaded data and the date it was last checked.
 */
public class CustomizeInfo extends IssuerType {

    /** カスタマイズ情報のバージョン */
    private int mVersion;

    /** 最終確認日 */
    private int mLastCheckDate;

    public CustomizeInfo(String issuerCode, String patternNumber, int version, int lastCheckDate) {
        super(issuerCode, patternNumber);
        mVersion = version;
        mLastCheckDate = lastCheckDate;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(int version) {
        mVersion = version;
    }

    public int getLastCheckDate() {
        return mLastCheckDate;
    }

    public void setLastCheckDate(int lastCheckDate) {
        mLastCheckDate = lastCheckDate;
    }

    @Override
    public String toString() {
        return super.toString() + String.format(" [ Version = %s, LastCheckDate = %s ]", mVersion, mLastCheckDate);
    }
}
