/*
 * Carries a card ID with an optional name, type and main-card flag for a card-info task, with task
 * type 0 and both base flags false.
 */
package app.task.params;

public class CardInfoTaskParams extends BaseTaskParams {
    private final String cardId;
    private final String cardName;
    private final String cardType;
    /**
     * Boxed, so it can be null when not given.
     */
    private final Boolean isMain;

    public CardInfoTaskParams(String cardId) {
        // In the card-ID-only form, name, type and isMain stay null.
        this(cardId, null, null, null);
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public Boolean getIsMain() {
        return isMain;
    }

    public CardInfoTaskParams(String cardId, String cardName, String cardType, Boolean isMain) {
        super(0, false,false);
        this.cardId = cardId;
        this.cardName = cardName;
        this.cardType = cardType;
        this.isMain = isMain;
    }
}
