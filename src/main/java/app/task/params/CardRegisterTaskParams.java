/*
 * Holds the card ID, name, type, expiry and token for a card registration task whose task type the
 * caller chooses.
 */
package app.task.params;

public class CardRegisterTaskParams extends BaseTaskParams {
    private String cardId;
    private String cardName;
    private String cardType;
    private String expiry;
    private String token;

    public CardRegisterTaskParams(int taskType, String cardId, String cardName, String cardType,
                                  String expiry, String token) {
        // Registration parameters are never marked as coming from an external app or as retryable,
        // because both base flags are fixed false.
        super(taskType, false, false);
        this.cardId = cardId;
        this.cardName = cardName;
        this.cardType = cardType;
        this.expiry = expiry;
        this.token = token;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getToken() {
        return token;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardName() {
        return cardName;
    }
}
