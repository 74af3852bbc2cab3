/*
 * Holds the results of card initialization as four references fixed at construction: an MFI card
 * info list, a card info bean, a detail list and a DalteTecInfo list. The lookup methods read
 * these without changing them. findMainCardInfo scans the MFI list for the main card.
 * getSlot1MfiCardData takes the first common entry of the bean and resolves it through the two-key
 * findCardInfo against the DalteTecInfo list. The one-key findCardInfo searches that same list by
 * CID.
 */
package jp.normenia.android.domain.definition.initialize;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.tasks.data.cloud.DalteTecInfoDetail;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.shared.log.DcmLog;

/**
 * カード初期化 : カードデータ格納クラス.
 *
 */
public class InitializeCardData {

    /** ログタグ. */
    private static final String TAG = "InitializeCardData";

    /** mfi カード情報リスト. */
    private final List<MfiCardInfo> mMfiCardInfoList;


    /** カード情報IC Bean */
    private final CardInfoBean mCardInfoBean;

    /** カード情報一覧. */
    private final List<DalteTecInfoDetail> mSubCardDetailList;

    /** カード情報. */
    private final List<DalteTecInfo> mDalteTecInfoList;

    /**
     * Leaves every field null. The getters then return null, except getDalteTecInfoList, which
     * returns an empty list.
     */
    public InitializeCardData() {
        mMfiCardInfoList = null;
        mCardInfoBean = null;
        mSubCardDetailList = null;
        mDalteTecInfoList = null;
    }

    /**
     * Each argument is stored as given, with no null check or copy. Nulls are dealt with only when
     * read: getDalteTecInfoList swaps a null list for an empty one, and the lookup methods return
     * null.
     */
    public InitializeCardData(final List<MfiCardInfo> mfiCardInfoList,
        final CardInfoBean cardInfoBean, final List<DalteTecInfoDetail> cardDetailList,
        final List<DalteTecInfo> dalteTecInfoList) {
        mMfiCardInfoList = mfiCardInfoList;
        mCardInfoBean = cardInfoBean;
        mSubCardDetailList = cardDetailList;
        mDalteTecInfoList = dalteTecInfoList;
    }

    /**
     * Unlike getDalteTecInfoList, this returns null unchanged when the list was never set.
     */
    public List<DalteTecInfoDetail> getCardDetailList() {
        return mSubCardDetailList;
    }

    public CardInfoBean getCardInfoBean() {
        return mCardInfoBean;
    }

    /**
     * When the list is set, the stored list itself is returned, so edits by the caller also change
     * what findCardInfo sees. When it is null, a new empty list is built on every call, and
     * anything added to it is not kept.
     */
    public List<DalteTecInfo> getDalteTecInfoList() {
        DcmLog.enter(TAG, "getDalteTecInfoList");
        if (mDalteTecInfoList == null) {
            DcmLog.exit(TAG, "getDalteTecInfoListmDalteTecInfoList is null");
            return new ArrayList<DalteTecInfo>();
        }
        DcmLog.exit(TAG, "getDalteTecInfoListreturn count = " + mDalteTecInfoList.size());
        return mDalteTecInfoList;
    }

    public List<MfiCardInfo> getMfiCardInfoList() {
        return mMfiCardInfoList;
    }

    /**
     * Only the first entry in list order that matches is returned, so a later entry that also
     * matches is never reached. Null comes back when the list is null or nothing matches.
     */
    public MfiCardInfo findMainCardInfo() {
        DcmLog.enter(TAG, "findMainCardInfo ");
        if (mMfiCardInfoList == null) {
            return null;
        }

        MfiCardInfo mfiCardInfo = null;

        for (MfiCardInfo cardInfo : mMfiCardInfoList) {
            // Both tests must pass: position 0 with status 1 matches, while position 0 with status
            // 0, or position 1 with status 1, is skipped.
            if (cardInfo.getCardPosition() == 0 && cardInfo.getCardStatus() == 1) {
                mfiCardInfo = cardInfo;
                break;
            }
        }
        DcmLog.exit(TAG, "findMainCardInfo ");
        return mfiCardInfo;
    }

    /**
     * カード情報Beanからカード情報(スロット1のカード)を取得する
     *
     * @return カード情報
     */
    public DalteTecInfo getSlot1MfiCardData() {
        DcmLog.enter(TAG, "getSlot1MfiCardData ");

        // Either list being null, or the common list being empty, gives null. The detail list is
        // only checked here and is never read.
        if (mCardInfoBean == null || mCardInfoBean.getCardInfoCommonList() == null
            || mCardInfoBean.getCardInfoCommonList().isEmpty()
            || mCardInfoBean.getCardInfoDetailList() == null) {
            DcmLog.exit(TAG, "getSlot1MfiCardData mCardInfoBean is null");
            return null;
        }

        // Only the first common entry is used. An empty list has already returned null above.
        final CardInfoCommon cardInfoCommon = mCardInfoBean.getCardInfoCommonList().get(0);
        // The list can hold a null element, so the first entry is checked on its own after the
        // list checks pass.
        if (cardInfoCommon == null) {
            DcmLog.exit(TAG, "getSlot1MfiCardData cardInfoCommon is null");
            return null;
        }

        // The common entry's mCid is matched against the issuer code and its mPno against the
        // pattern number, in the two-argument lookup below.
        return findCardInfo(cardInfoCommon.mCid, cardInfoCommon.mPno);

    }

    /**
     * 取得する一覧より引数で指定された Cid とPn のカード情報を取得する.
     *
     * @param cid
     *            Cid
     * @param pn
     *            Pn
     * @return 取得したカード情報
     */
    public DalteTecInfo findCardInfo(final String cid, final String pn) {
        DcmLog.enter(TAG, "findCardInfo");
        if (mDalteTecInfoList == null) {
            DcmLog.exit(TAG, "findCardInfomDalteTecInfoList is null");
            return null;
        }

        for (DalteTecInfo cardInfo : mDalteTecInfoList) {
            // TextUtils.equals counts two nulls as equal, so a null cid matches an entry whose
            // issuer code is also null. For example, cid "A" with pn "1" skips an entry with
            // issuer "A" and pattern "2".
            if (TextUtils.equals(cardInfo.getIssuerCode(), cid)
                && TextUtils.equals(cardInfo.getPatternNumber(), pn)) {
                DcmLog.exit(TAG, "findCardInfo");
                return cardInfo;
            }
        }
        DcmLog.exit(TAG, "findCardInforeturn null");
        return null;
    }


    /**
     * 取得されたカードデータリストより引数で指定された Cid に一致する情報を返す.
     *
     * @param cid
     *            Cid
     * @return Cid に一致したカード情報
     */
    public DalteTecInfo findCardInfo(final String cid) {
        DcmLog.enter(TAG, "findCardInfo");
        if (mDalteTecInfoList == null) {
            DcmLog.exit(TAG, "findCardInfomDalteTecInfoList is null");
            return null;
        }

        for (DalteTecInfo cardInfo : mDalteTecInfoList) {
            // This overload compares against getCid, not getIssuerCode as the two-argument one
            // does, so the same string can find different entries in the two overloads.
            if (TextUtils.equals(cardInfo.getCid(), cid)) {
                DcmLog.exit(TAG, "findCardInfo");
                return cardInfo;
            }
        }
        DcmLog.exit(TAG, "findCardInforeturn null");
        return null;
    }
}
