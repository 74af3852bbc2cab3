package app.task.params;

/**
 * Inherits the FlaggedTaskParams rules: never from an external app and never retryable.
 */
public class ReceiptTaskParams extends FlaggedTaskParams {
    private String cardId;
    private String cardName;
    private String issuer;
    private String token;
    private boolean confirmed;
    private String note;

    /**
     * Four consecutive String arguments. cardId, cardName, issuer and token must keep this order.
     */
    public ReceiptTaskParams(int taskType, String cardId, String cardName, String issuer,
                             String token, boolean confirmed, String note) {
        super(taskType);
        this.cardId = cardId;
        this.cardName = cardName;
        this.issuer = issuer;
        this.token = token;
        this.confirmed = confirmed;
        this.note = note;
    }

    public String getToken() {
        return token;
    }

    public String getCardId() {
        return cardId;
    }

    public String getNote() {
        return note;
    }

    public String getCardName() {
        return cardName;
    }

    public boolean isConfirmed() {
        return confirmed;
    }
}
