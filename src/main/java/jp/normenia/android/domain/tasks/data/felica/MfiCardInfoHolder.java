/*
 * Pairs a list of MfiCardInfo records with the DepositCardEvent.ListRequestState result of the
 * request that produced them. Both fields are final and set once in the constructor, and the class
 * only reads them back.
 */
package jp.normenia.android.domain.tasks.data.felica;

import app.card.register.DepositCardEvent;

import java.util.List;

import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;

/**
 * MFIカード情報保持クラス.
 */
public class MfiCardInfoHolder {

    // 結果コード
    private final DepositCardEvent.ListRequestState mResultCode;
    // MFIカード情報リスト
    private final List<MfiCardInfo> mCardCidInfoList;

    /**
     * コンストラクタ.
     * @param cardInfoList MFIカード情報リスト
     * @param resultCode 結果コード
     */
    public MfiCardInfoHolder(List<MfiCardInfo> cardInfoList, DepositCardEvent.ListRequestState resultCode) {
        // Only the reference is final. The list is not copied, so its contents can still change
        // through the caller's reference.
        mCardCidInfoList = cardInfoList;
        mResultCode = resultCode;
    }

    /**
     * カード情報リスト取得.
     * @return カード情報リスト
     */
    public List<MfiCardInfo> getCardCidInfoList() {
        return mCardCidInfoList;
    }

    /**
     * 結果コード取得.
     * @return 結果コード
     */
    public DepositCardEvent.ListRequestState getResultCode() {
        return mResultCode;
    }
}
