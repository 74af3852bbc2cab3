/*
 * Adds a service kind to the issuer code and pattern number inherited from IssuerType. A DCMX card
 * given kind 3 is stored as kind 2, and a separate gold flag records the original kind. Both
 * constructors apply this lowering, and restoreDcmxGoldServiceKind() raises the kind back to 3
 * when the flag is set. writeToParcel appends the kind and the flag after the base fields, in the
 * order the Parcel constructor reads them back.
 */
package jp.normenia.android.domain.definition.db.common;

import android.os.Parcel;

import jp.normenia.android.shared.log.DcmLog;

public class CardTypeInfo extends IssuerType {

    private static final String TAG = "CardTypeInfo";

    /** インターフェースの実装 **/
    public static final Creator<CardTypeInfo> CREATOR = new Creator<CardTypeInfo>() {
        @Override
        public CardTypeInfo createFromParcel(Parcel parcel) {
            DcmLog.d(TAG, "createFromParcel");
            return new CardTypeInfo(parcel);
        }

        @Override
        public CardTypeInfo[] newArray(int size) {
            DcmLog.d(TAG, "newArray");
            return new CardTypeInfo[size];
        }
    };

    /**
     * サービス用。
     * 0:基本
     * 1:mini
     * 2:DCMX
     * 3:DCMX GOLD
     */
    private int mServiceKind;

    /**
     * True only when a DCMX card started with kind 3, so the gold status survives after the kind
     * is lowered to 2.
     */
    private final boolean mIsDcmxGold;

    /**
     * コンストラクタ
     */
    public CardTypeInfo(final String issuerCode, final String patternNumber, final int serviceKind) {
        super(issuerCode, patternNumber);

        DcmLog.d(TAG, "CardTypeInfo");
        mServiceKind = serviceKind;
        // isDCMX() can be used here because super() has already stored both codes. For example,
        // ("30150","0001",3) ends with kind 2 and gold true, ("30150","0001",1) keeps kind 1 and
        // gold false, and a non-DCMX card with kind 3 keeps 3.
        if (isDCMX() && mServiceKind == 3) {
            DcmLog.d(TAG, "serviceKind is GOLD -> change DCMX");
            mServiceKind = 2;
            mIsDcmxGold = true;
        } else {
            mIsDcmxGold = false;
        }
    }

    /**
     * CardTypeInfoにしか持っていないサービス区分をつけて生成し直す。
     */
    public static CardTypeInfo from(final IssuerType base, final int serviceKind) {
        DcmLog.d(TAG, "from");
        return new CardTypeInfo(
                base.getIssuerCode(),
                base.getPatternNumber(),
                serviceKind
        );
    }

    /**
     * TSPから取得してきたカードのカード区分を取得する。
     * @return TSPから取得してきたカードのカード区分 CardTypeInfoのインスタンス
     */
    public static CardTypeInfo getTSPIssuerInfo() {
        DcmLog.d(TAG, "getTSPIssuerInfo");
        // Builds a new instance on each call, using the same fixed codes as
        // IssuerType.getTSPIssuerInfo() and service kind 0.
        return new CardTypeInfo(
                "11111",
                "1111",
                0
        );
    }

    /**
     * オブジェクトの等価判定
     * 基底の発行者区分の等価判定に合わせて
     * サービス区分なども等価判定に含める。
     * @param o 対象
     * @return 等価
     */
    @Override
    public boolean equals(Object o) {
        DcmLog.enter(TAG, "equals");
        if(!super.equals(o)) {
            DcmLog.exit(TAG, "equals result : false");
            return false;
        }

        boolean result = false;
        // A plain IssuerType with matching codes gives false here because it is not a
        // CardTypeInfo. The gold flag is not compared, so a gold DCMX card (stored as kind 2)
        // equals a plain DCMX card with kind 2.
        if(o instanceof CardTypeInfo && ((CardTypeInfo)o).getServiceKind() == mServiceKind) {
            result = true;
        }

        DcmLog.exit(TAG, "equals result : " + result);
        return result;
    }

    /**
     * サービス区分の取得
     * @return サービス区分
     */
    public int getServiceKind() {
        DcmLog.d(TAG, "getServiceKind kind : " + mServiceKind);
        return mServiceKind;
    }

    public boolean isDcmxGold() {
        return mIsDcmxGold;
    }

    /**
     * DCMX mini の判定
     */
    public boolean isDcmxMini () {
        // Lowering a gold card only ever produces kind 2, so a gold card never counts as mini.
        return isDCMX() && getServiceKind() == 1;
    }

    /**
     * DCMX GOLD の場合、サービス区分を GOLD に戻す
     */
    protected void restoreDcmxGoldServiceKind() {
        // After this call, getServiceKind() returns 3 and the card no longer equals a kind-2 DCMX
        // card. Nothing in this class lowers it to 2 again, except building a new instance.
        if (isDcmxGold()) {
            mServiceKind = 3;
        }
    }

    @Override
    public String toString() {
        return String.format("IssuerCode:%s, PatternNumber:%s, ServiceKind;%s",
                getIssuerCode(), getPatternNumber(), mServiceKind);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        DcmLog.d(TAG, "writeToParcel flags : " + flags);
        parcel.writeInt(mServiceKind);
        // The Parcel constructor reads the kind and then the flag in this order, after the base
        // fields that super wrote.
        parcel.writeInt(mIsDcmxGold ? INT_TRUE : INT_FALSE);
    }

    protected CardTypeInfo(Parcel in) {
        super(in);
        DcmLog.d(TAG, "CardTypeInfo");
        // Java は クラスをpack したもののunpack が後続する仕組みのため
        // super > this の順番でよい。
        mServiceKind = in.readInt();
        mIsDcmxGold = in.readInt() == INT_TRUE;
        // Here the flag comes from the parcel and is not derived. A parcel written after
        // restoreDcmxGoldServiceKind() carries kind 3, and this line lowers it back to 2.
        if (isDCMX() && mServiceKind == 3) {
            DcmLog.d(TAG, "serviceKind is GOLD -> change DCMX");
            mServiceKind = 2;
        }
    }
}
