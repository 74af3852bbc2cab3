/*
 * Extends IssuerType with a card name, an issuer app kind and a house card kind. Instances cross
 * Parcel boundaries through CREATOR: writeToParcel writes the superclass fields and then the three
 * strings, and the protected Parcel constructor reads them back in the same order. equals first
 * applies the superclass comparison and then compares the three strings. isTSPCard reads the app
 * kind as a number to classify the card.
 */
package jp.normenia.android.domain.tasks.data.http.brand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.shared.log.DcmLog;

/**
 * 発行会社情報.
 */
public class IssuerInfo extends IssuerType {

    private static final String TAG = "IssuerInfo";

    // カード名.
    private String mCardName;
    // 中身のアプリの種類.
    private String mIssuerAppKind;

	/** Parcelable. */
	public static final Parcelable.Creator<IssuerInfo> CREATOR = new Parcelable.Creator<IssuerInfo>() {
		@Override
		public IssuerInfo createFromParcel(Parcel source) {
			// The Parcel constructor must be called here so that the superclass reads its part of
			// the parcel first.
			return new IssuerInfo(source);
		}

		@Override
		public IssuerInfo[] newArray(int size) {
			return new IssuerInfo[size];
		}
	};

	/**
	 * コンストラクタ.
	 * @param cardName カード名
	 */
	public IssuerInfo(String cardName, String issuerCode, String patternNumber, String issuerAppKind, String houseCardKind) {
        super(issuerCode, patternNumber);
        mCardName = cardName;
        mIssuerAppKind = issuerAppKind;
        // mHouseCardKind is an inherited field. It is set here because the super constructor takes
        // only the issuer code and pattern number.
        mHouseCardKind = houseCardKind;
    }

	@Override
    public boolean equals(Object o) {
        DcmLog.enter(TAG, "equals");
        boolean result = false;
        // When the superclass comparison fails, the result is false and the subclass fields are
        // not examined.
        boolean superResult = super.equals(o);

        if (!superResult) {
            DcmLog.exit(TAG, "equals result : " + result);
            return result;
        }

        // An object that passes the superclass check but is not an IssuerInfo still yields false.
        if (o instanceof IssuerInfo) {
            IssuerInfo rhs = (IssuerInfo)o;
            // Objects.equals treats two null strings as equal, so two instances with a null card
            // name can still be equal.
            result = Objects.equals(rhs.getCardName(), mCardName) &&
                    Objects.equals(rhs.getIssuerAppKind(), mIssuerAppKind) &&
                    Objects.equals(rhs.getHouseCardKind(), mHouseCardKind);
        }

        DcmLog.exit(TAG, "equals result : " + result);
        return result;
    }

	/**
	 * ゲッター.
	 * @return カード名
	 */
	public String getCardName() {
		return mCardName;
	}

    /**
     * ゲッター.
     * @return issuerAppKind
     */
    public String getIssuerAppKind() {
        return mIssuerAppKind;
    }

    /**
     * 発行アプリ種別からTSPカードか判定する。
     * @return TSPかどうか
     */
    public boolean isTSPCard() {
        // Integer.parseInt throws NumberFormatException when the kind is null or not numeric. For
        // example, "2" parses to 2 and gives true, "05" parses to 5 and gives true, and "3" gives
        // false.
        int iIssuerAppKind = Integer.parseInt(mIssuerAppKind);
        if (iIssuerAppKind == 1 || iIssuerAppKind == 2 || iIssuerAppKind == 5) {
            return true;
        } else {
            return false;
        }
    }

	/**
	 * セッター.
	 * @param cardName カード名
	 */
	public void setCardName(String cardName) {
		mCardName = cardName;
	}

	/**
     * セッター.
     * @param issuerAppKind issuerAppKind
     */
    public void setIssuerAppKind(String issuerAppKind) {
        mIssuerAppKind = issuerAppKind;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass data must be written first, because the Parcel constructor calls
		// super(in) before reading the three strings.
		super.writeToParcel(dest, flags);
		dest.writeString(mCardName);
		dest.writeString(mIssuerAppKind);
        dest.writeString(mHouseCardKind);
	}

	@SuppressWarnings("ConstantConditions")
	protected IssuerInfo(Parcel in) {
		super(in);
		// The reads follow the exact write order of card name, app kind and house card kind.
		// Changing either side alone would shift every value.
		mCardName = in.readString();
		mIssuerAppKind = in.readString();
        mHouseCardKind = in.readString();
	}
}
