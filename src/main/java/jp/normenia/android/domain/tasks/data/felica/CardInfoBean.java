/*
 * Holds two lists of card records, common information and detail information, so they can be
 * passed around as one value. The constructor starts both as empty lists, and the setters replace
 * the list references. Each getter returns the stored list itself, so anything a caller adds or
 * removes changes this bean. Each method logs its entry, and the constructor and setters also log
 * their exit, through DcmLog.
 */
package jp.normenia.android.domain.tasks.data.felica;

import java.util.ArrayList;
import java.util.List;

import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.shared.log.DcmLog;

/**
 * カード情報Bean.
 */
public class CardInfoBean {

    private static final String TAG = "CardInfoBean";

    /** カード共通情報. */
    private List<CardInfoCommon> mCardInfoCommonList = null;

    /** カード詳細情報. */
    private List<CardInfoDetail> mCardInfoDetailList = null;

    /**
     * コンストラクタ.
     */
    public CardInfoBean() {
        DcmLog.enter(TAG, "CardInfoBean() enter.");

        // The capacity of 2 only sizes the backing arrays. Both lists start empty and can grow
        // past two entries, so the getters return a non-null list unless a setter later stores
        // null.
        mCardInfoCommonList = new ArrayList<>(2);
        mCardInfoDetailList = new ArrayList<>(2);

        DcmLog.exit(TAG, "CardInfoBean() exit.");
    }

    /**
     * ゲッター.
     * @return cardInfoCommonList
     */
    public List<CardInfoCommon> getCardInfoCommonList() {
        DcmLog.enter(TAG, "getCardInfoCommonList() execute.");
        return mCardInfoCommonList;
    }

    /**
     * ゲッター.
     * @return cardInfoDetailList
     */
    public List<CardInfoDetail> getCardInfoDetailList() {
        DcmLog.enter(TAG, "getCardInfoDetailList() execute.");
        return mCardInfoDetailList;
    }

    /**
     * セッター.
     * @param cardInfoCommonList the mCardInfoCommonList to set
     */
    public void setCardInfoCommonList(List<CardInfoCommon> cardInfoCommonList) {
        DcmLog.enter(TAG, "setCardInfoCommonList() enter.");

        // The reference is stored as given, without a copy, and null is accepted. A later
        // getCardInfoCommonList call then returns that same list or null.
        mCardInfoCommonList = cardInfoCommonList;

        DcmLog.exit(TAG, "setCardInfoCommonList() exit.");
    }

    /**
     * セッター.
     * @param cardInfoDetailList the mCardInfoDetailList to set
     */
    public void setCardInfoDetailList(List<CardInfoDetail> cardInfoDetailList) {
        DcmLog.enter(TAG, "setCardInfoDetailList() enter.");

        // Same as the common-list setter: the caller's list is kept by reference, and null is
        // stored as is.
        mCardInfoDetailList = cardInfoDetailList;

        DcmLog.exit(TAG, "setCardInfoDetailList() exit.");
    }
}
