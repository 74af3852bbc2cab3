package app.dpay.model;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;

/**
 * Pairs a card type with its publish app type. The DalteTecInfo constructor uses the card itself
 * as the CardTypeInfo and takes the app type from it.
 */
public class CardTypeEntry {
    private final CardTypeInfo cardTypeInfo;
    private final String publishAppType;

    public CardTypeEntry(CardTypeInfo cardTypeInfo, String publishAppType) {
        this.cardTypeInfo = cardTypeInfo;
        this.publishAppType = publishAppType;
    }

    public CardTypeEntry(DalteTecInfo dalteTecInfo) {
        this.cardTypeInfo = dalteTecInfo;
        this.publishAppType = dalteTecInfo.getPublishAppType();
    }

    public CardTypeInfo getCardTypeInfo() {
        return cardTypeInfo;
    }

    public String getPublishAppType() {
        return publishAppType;
    }
}
