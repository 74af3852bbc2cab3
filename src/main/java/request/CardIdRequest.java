/*
 * Wraps a single card id on a base with interface id 0 and both flags false.
 */
package request;

public class CardIdRequest extends ServiceRequest {

    private String cardId = "";

    public CardIdRequest(String cardId) {
        super(0, false, false);
        this.cardId = cardId;
    }

    public String getCardId() {
        return this.cardId;
    }
}
