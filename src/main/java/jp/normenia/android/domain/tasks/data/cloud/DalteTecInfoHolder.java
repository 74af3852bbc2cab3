/*
 * Pairs the two records in final fields set once by the constructor, so a holder never changes
 * which records it refers to; both references are stored as given, null included.
 */
package jp.normenia.android.domain.tasks.data.cloud;

import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;

/**
 * The common and detail areas read from the chip for one card.
 */
public class DalteTecInfoHolder {

    private final CardInfoCommon mCommon;

    private final CardInfoDetail mDetail;

    public DalteTecInfoHolder(CardInfoCommon common, CardInfoDetail detail) {
        mCommon = common;
        mDetail = detail;
    }

    public CardInfoCommon getCommon() {
        return mCommon;
    }

    public CardInfoDetail getDetail() {
        return mDetail;
    }
}
