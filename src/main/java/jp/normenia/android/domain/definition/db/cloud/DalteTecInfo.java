package jp.normenia.android.domain.definition.db.cloud;

import android.content.Context;
import android.os.Parcel;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Objects;

import expiration.ExpirationDateCheckerFactory;
import jp.normenia.android.R;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.shared.log.DcmLog;

/**
 * One card held in the cloud card table (ID_CLOUD_CARD_INFO): its CID, state (status, position,
 * last task), card kind (issuer code, pattern number, service kind) and the values read from the
 * card. The flags clickable, loading and issuerCardEnd are screen state and are not stored.
 */
public class DalteTecInfo extends CardTypeInfo {

    private static final String TAG = "DalteTecInfo";

    /** 発行アプリ種別: TSP (wallet) から発行されたカード */
    private static final String PUBLISH_APP_TYPE_TSP = "11";

    /** 発行アプリ種別: 発行体SDKから発行されたカード */
    private static final String PUBLISH_APP_TYPE_ISSUER_SDK = "21";

    /** インターフェースの実装 **/
    public static final Creator<DalteTecInfo> CREATOR = new Creator<DalteTecInfo>() {
        @Override
        public DalteTecInfo createFromParcel(Parcel parcel) {
            return new DalteTecInfo(parcel);
        }

        @Override
        public DalteTecInfo[] newArray(int size) {
            return new DalteTecInfo[size];
        }
    };

    private String mCid;
    private Status mStatus;
    private Position mPosition;
    private Task mLastTask;
    private String mName;
    private String mPublishAppType;
    private String mCardNumber;
    private int mExpiredDate;
    private int mTransactionLimit;
    private int mTransactionAmount;
    private boolean mIsValid;
    private String mMonthlyClearDate;
    private String mLastTransactionDate;
    private boolean mIsCanOnlineAuthority;

    private boolean mIssuerCardEnd = false;
    private boolean mClickable = true;
    private boolean mLoading = false;

    public DalteTecInfo(String cid, Status status, Position position, Task lastTask, String name,
            String issuerCode, String patternNumber, int serviceKind, String publishAppType, String cardNumber,
            int expiredDate, int transactionLimit, int transactionAmount, boolean isValid, String monthlyClearDate,
            String lastTransactionDate, boolean isCanOnlineAuthority, String houseCardKind) {
        super(issuerCode, patternNumber, serviceKind);
        mCid = cid;
        mStatus = status;
        mPosition = position;
        mLastTask = lastTask;
        mName = name;
        mPublishAppType = publishAppType;
        mCardNumber = cardNumber;
        mExpiredDate = expiredDate;
        mTransactionLimit = transactionLimit;
        mTransactionAmount = transactionAmount;
        mIsValid = isValid;
        mMonthlyClearDate = monthlyClearDate;
        mLastTransactionDate = lastTransactionDate;
        mIsCanOnlineAuthority = isCanOnlineAuthority;
        if (houseCardKind != null) {
            setHouseCardKind(houseCardKind);
        }
    }

    /**
     * The card as read from the chip: mCid of the common area is the issuer code, mCardData of
     * the detail area the service kind, and mValidFlg marks a negative (invalid) card.
     */
    public DalteTecInfo(String cid, Status status, Position position, Task lastTask, CardInfoCommon common,
            CardInfoDetail detail) {
        this(cid, status, position, lastTask, common.mCardName, common.mCid, common.mPno, detail.mCardData,
                common.mPublisher, detail.mUserNo, detail.mExpirationDate, detail.mMaxSum, detail.mUsedSum,
                !detail.mValidFlg, detail.mMonthlyClearDay, detail.mLastTransactionDate,
                detail.mCanOnlineAuthorityFlg, detail.mHouseCardKind);
    }

    /**
     * A card known only by its kind and publishing app (no CID or state yet).
     */
    public DalteTecInfo(String issuerCode, String patternNumber, int serviceKind, String publishAppType) {
        this(null, null, null, null, null, issuerCode, patternNumber, serviceKind, publishAppType, null, 0, 0, 0,
                true, null, null, false, null);
    }

    public String getCid() {
        return mCid;
    }

    public void setCid(String cid) {
        mCid = cid;
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        mStatus = status;
    }

    public Position getPosition() {
        return mPosition;
    }

    public void setPosition(Position position) {
        mPosition = position;
    }

    public Task getLastTask() {
        return mLastTask;
    }

    public void setLastTask(Task lastTask) {
        mLastTask = lastTask;
    }

    public String getName() {
        return mName;
    }

    public String getPublishAppType() {
        return mPublishAppType;
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public int getExpiredDate() {
        return mExpiredDate;
    }

    public int getTransactionLimit() {
        return mTransactionLimit;
    }

    public int getTransactionAmount() {
        return mTransactionAmount;
    }

    public boolean isValid() {
        return mIsValid;
    }

    public String getMonthlyClearDate() {
        return mMonthlyClearDate;
    }

    public String getLastTransactionDate() {
        return mLastTransactionDate;
    }

    public boolean isCanOnlineAuthority() {
        return mIsCanOnlineAuthority;
    }

    public boolean getIssuerCardEnd() {
        return mIssuerCardEnd;
    }

    public void setIssuerCardEnd(boolean issuerCardEnd) {
        mIssuerCardEnd = issuerCardEnd;
    }

    public boolean isClickable() {
        return mClickable;
    }

    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    /** メインカード: active and in the foreground position. */
    public boolean isMainCard() {
        return mStatus == Status.ACTIVE && mPosition == Position.FOREGROUND;
    }

    /** TSP (wallet) から発行されたカード */
    public boolean isTSPSupportCard() {
        return PUBLISH_APP_TYPE_TSP.equals(mPublishAppType);
    }

    /** A wallet-issued card, shown under its own name instead of the customised one. */
    public boolean isAndroidPayCard() {
        return isTSPSupportCard();
    }

    /** 発行体SDKから発行されたカード */
    public boolean isIssuerSdkCard() {
        return PUBLISH_APP_TYPE_ISSUER_SDK.equals(mPublishAppType);
    }

    /** A card that pays with iD; a house card does not. */
    public boolean isIdPaymentSupportCard() {
        return !isHouseCard();
    }

    /**
     * The card kind that can neither be deposited nor deleted by this app (issuer 30363, pattern
     * 1002), as CardChangeModelConfirmViewModel judges it.
     */
    public boolean checkUnableDepositAndDeleteDCard() {
        return "30363".equals(getIssuerCode()) && "1002".equals(getPatternNumber());
    }

    /** The card name as an analytics value: '|' separates values there, so it is left out. */
    public String getConvertNameForFirebase() {
        return mName == null ? "" : mName.replace("|", "");
    }

    /**
     * 有効期限の状態: 0 not due, 1 near, 2 passed, 3 passed and the issuer has ended the card.
     */
    public int getCardExpiredStatus(Context context) {
        return ExpirationDateCheckerFactory.create(context).checkValidityTermForCloudUncheck(context, this);
    }

    public boolean isExpiredCard(Context context) {
        return getCardExpiredStatus(context) >= 2;
    }

    public Spanned getCardTabExpireMessage(Context context) {
        return new SpannedString(getCardDetailExpiredMessage(context));
    }

    public Spanned getHomeTabExpireMessage(Context context) {
        return new SpannedString(getCardDetailExpiredMessage(context));
    }

    public String getCardDetailExpiredMessage(Context context) {
        switch (getCardExpiredStatus(context)) {
            case 1:
                return context.getString(R.string.card_expire_message_near);
            case 2:
                return context.getString(R.string.card_expire_message_expired);
            case 3:
                return context.getString(R.string.card_expire_message_unsupported);
            default:
                return "";
        }
    }

    /**
     * A copy whose service kind is GOLD (3) again for a DCMX GOLD card, as the table stores it.
     */
    public DalteTecInfo convertForRestoreDcmxGold() {
        DalteTecInfo copy = new DalteTecInfo(mCid, mStatus, mPosition, mLastTask, mName, getIssuerCode(),
                getPatternNumber(), isDcmxGold() ? 3 : getServiceKind(), mPublishAppType, mCardNumber, mExpiredDate,
                mTransactionLimit, mTransactionAmount, mIsValid, mMonthlyClearDate, mLastTransactionDate,
                mIsCanOnlineAuthority, getHouseCardKind());
        copy.mIssuerCardEnd = mIssuerCardEnd;
        copy.restoreDcmxGoldServiceKind();
        return copy;
    }

    /** The same card kind and service kind (CardTypeInfo) and the same CID. */
    @Override
    public boolean equals(Object o) {
        return super.equals(o) && o instanceof DalteTecInfo && Objects.equals(((DalteTecInfo) o).mCid, mCid);
    }

    @Override
    public String toString() {
        return "DalteTecInfo [cid=" + mCid + "][status=" + mStatus + "][position=" + mPosition + "][lastTask="
                + mLastTask + "][name=" + mName + "][publishAppType=" + mPublishAppType + "][valid=" + mIsValid
                + "] " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Read back in the same order by the Parcel constructor.
        parcel.writeString(getHouseCardKind());
        parcel.writeString(mCid);
        parcel.writeString(mStatus != null ? mStatus.name() : null);
        parcel.writeString(mPosition != null ? mPosition.name() : null);
        parcel.writeString(mLastTask != null ? mLastTask.name() : null);
        parcel.writeString(mName);
        parcel.writeString(mPublishAppType);
        parcel.writeString(mCardNumber);
        parcel.writeInt(mExpiredDate);
        parcel.writeInt(mTransactionLimit);
        parcel.writeInt(mTransactionAmount);
        parcel.writeInt(mIsValid ? INT_TRUE : INT_FALSE);
        parcel.writeString(mMonthlyClearDate);
        parcel.writeString(mLastTransactionDate);
        parcel.writeInt(mIsCanOnlineAuthority ? INT_TRUE : INT_FALSE);
        parcel.writeInt(mIssuerCardEnd ? INT_TRUE : INT_FALSE);
    }

    protected DalteTecInfo(Parcel in) {
        super(in);
        DcmLog.d(TAG, "DalteTecInfo Parcel");
        setHouseCardKind(in.readString());
        mCid = in.readString();
        String status = in.readString();
        mStatus = status != null ? Status.valueOf(status) : null;
        String position = in.readString();
        mPosition = position != null ? Position.valueOf(position) : null;
        String lastTask = in.readString();
        mLastTask = lastTask != null ? Task.valueOf(lastTask) : null;
        mName = in.readString();
        mPublishAppType = in.readString();
        mCardNumber = in.readString();
        mExpiredDate = in.readInt();
        mTransactionLimit = in.readInt();
        mTransactionAmount = in.readInt();
        mIsValid = in.readInt() == INT_TRUE;
        mMonthlyClearDate = in.readString();
        mLastTransactionDate = in.readString();
        mIsCanOnlineAuthority = in.readInt() == INT_TRUE;
        mIssuerCardEnd = in.readInt() == INT_TRUE;
    }
}
