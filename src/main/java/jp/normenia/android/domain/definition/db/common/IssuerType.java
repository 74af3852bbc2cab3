/*
 * Identifies a card by issuer code and pattern number, and carries a house card kind that defaults
 * to "00". Instances can be passed through an Android Parcel. equals(), hashCode() and
 * isSameIssuer() all compare only the two codes, using null-tolerant Objects.equals. isDCMX() and
 * isHouseCard() test for fixed code values. Because the codes have public setters, changing them
 * on an instance already used as a hash key changes its hash code.
 */
package jp.normenia.android.domain.definition.db.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import jp.normenia.android.shared.log.DcmLog;

/**
 * 発行者区分を判断する定義。
 */
public class IssuerType implements Parcelable{

    private static final String TAG = "IssuerType";
    /**
     * Encodes booleans for parcels, as CardTypeInfo does for its gold flag. On reading, only 1
     * becomes true and any other int becomes false.
     */
    protected static final int INT_TRUE = 1;
    protected static final int INT_FALSE = 0;

    /** インターフェースの実装 **/
    public static final Creator<IssuerType> CREATOR = new Creator<IssuerType>() {
        @Override
        public IssuerType createFromParcel(Parcel parcel) {
            DcmLog.d(TAG, "createFromParcel");
            return new IssuerType(parcel);
        }

        @Override
        public IssuerType[] newArray(int size) {
            DcmLog.d(TAG, "newArray");
            return new IssuerType[size];
        }
    };

    private String mIssuerCode = null;
    private String mPatternNumber = null;
    /**
     * Only "02" makes isHouseCard() true. This field is not written to a Parcel, so an unparcelled
     * copy always falls back to "00".
     */
    protected String mHouseCardKind = "00";

    /**
     * コンストラクタ
     */
    public IssuerType(final String issuerCode, final String patternNumber) {
        DcmLog.d(TAG, "IssuerType issuerCode : " + issuerCode + ", patternNumber : " + patternNumber);
        mIssuerCode = issuerCode;
        mPatternNumber = patternNumber;
    }

    /**
     * TSPから取得してきたカードのカード区分を取得する。
     * @return TSPから取得してきたカードのカード区分
     */
    public static IssuerType getTSPIssuerInfo() {
        DcmLog.enter(TAG, "getTSPIssuerInfo");
        // Builds a new instance on each call. isDCMX() is false for it, because that check needs
        // "30150" and "0001".
        return new IssuerType(
                "11111",
                "1111"
        );
    }

    @Override
    public int describeContents() {
        DcmLog.enter(TAG, "describeContents");
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * オブジェクトの等価判定
     * @param o 対象
     * @return 等価
     */
    @Override
    public boolean equals(Object o) {
        DcmLog.enter(TAG, "equals");
        // Any subclass passes the instanceof check, so a CardTypeInfo with the same codes equals
        // this instance whatever its service kind. A null argument gives false.
        boolean result =
                o instanceof IssuerType
                        && Objects.equals(((IssuerType)o).getIssuerCode(), mIssuerCode)
                        && Objects.equals(((IssuerType)o).getPatternNumber(), mPatternNumber);

        DcmLog.exit(TAG, "equals result : " + result);
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals() compares, so equal objects get equal hashes.
        // The house card kind is left out of both.
        return Objects.hash(mIssuerCode, mPatternNumber);
    }

    public String getHouseCardKind() {
        return mHouseCardKind;
    }

    /**
     * 発行者区分の取得
     * @return 発行者区分
     */
    public String getIssuerCode() {
        DcmLog.d(TAG, "getIssuerCode : " + mIssuerCode);
        return mIssuerCode;
    }

    /**
     * カード区分の取得
     * @return カード区分
     */
    public String getPatternNumber() {
        DcmLog.d(TAG, "getPatternNumber : " + mPatternNumber);
        return mPatternNumber;
    }

    /**
     * カード区分の判定
     * @return true : DCMX, false : NA
     */
    public boolean isDCMX() {
        // Putting the constants first avoids a NullPointerException when a code is null. Both
        // values must match exactly: "30150" with "0001" gives true, and "30150" with "0002" gives
        // false.
        return "30150".equals(mIssuerCode) && "0001".equals(mPatternNumber);
    }

    public boolean isHouseCard() {
        DcmLog.enter(TAG, "isHouseCard");
        boolean result = "02".equals(mHouseCardKind);
        DcmLog.exit(TAG, "isHouseCard result : " + result);
        return result;
    }

    /**
     * 引数のカード情報と自身のカード情報が同じカードか判定
     *
     * @param targetIssuerType 片方のカード情報
     * @return 判定結果 true:同じカード false:異なるカード
     */
    public boolean isSameIssuer(final IssuerType targetIssuerType) {
        DcmLog.d(TAG, "isSameIssuer target : " + targetIssuerType);
        // A null target gives false. Otherwise it passes the target's two codes to the string
        // overload.
        return null != targetIssuerType && isSameIssuer(targetIssuerType.getIssuerCode(), targetIssuerType.getPatternNumber());
    }

    public void setHouseCardKind(String houseCardKind) {
        mHouseCardKind = houseCardKind;
    }

    /**
     * 発行者区分の更新
     * @param issuerCode 発行者区分
     */
    public void setIssuerCode(String issuerCode) {
        DcmLog.d(TAG, "setIssuerCode issuerCode : " + issuerCode);
        this.mIssuerCode = issuerCode;
    }

    /**
     * カード区分の更新
     * @param patternNumber カード区分
     */
    public void setPatternNumber(String patternNumber) {
        DcmLog.d(TAG, "setPatternNumber patternNumber : " + patternNumber);
        this.mPatternNumber = patternNumber;
    }

    @Override
    public String toString() {
        return String.format("IssuerType [ IssuerCode = %s, PatternNumber = %s ]",
                mIssuerCode, mPatternNumber);
    }

    /**
     * parcelable によるデータ受け渡しのためのメソッド
     * @param parcel 受け渡し先
     * @param flags flags
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DcmLog.d(TAG, "describeContents flags : " + flags);
        // Writes only the two codes, in the order the Parcel constructor reads them. Subclasses
        // must call this first and then append their own fields.
        parcel.writeString(mIssuerCode);
        parcel.writeString(mPatternNumber);
    }

    /**
     * 引数のカード情報と自身のカード情報が同じカードか判定
     *
     * @param issuerCode 片方のカード情報 発行者区分
     * @param patternNumber 片方のカード情報 カード区分
     * @return 判定結果 true:同じカード false:異なるカード
     */
    public boolean isSameIssuer(final String issuerCode, final String patternNumber) {
        DcmLog.d(TAG, "isSameIssuer issuerCode : " + issuerCode + ", patternNumber : " + patternNumber);
        // Objects.equals treats two nulls as equal, so an instance whose codes are both null
        // matches isSameIssuer(null, null).
        return Objects.equals(getIssuerCode(), issuerCode)
                && Objects.equals(getPatternNumber(), patternNumber);
    }

    /**
     * parcelable によるデータ受け渡しを受け取るためのコンストラクタ
     * @param in 受け取り元
     */
    protected IssuerType(Parcel in) {
        DcmLog.d(TAG, "IssuerType Parcel : " + in);
        // Reads the fields in the same order writeToParcel wrote them, while mHouseCardKind keeps
        // its "00" initializer.
        mIssuerCode = in.readString();
        mPatternNumber = in.readString();
    }
}
