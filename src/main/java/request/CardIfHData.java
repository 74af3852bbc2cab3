package request;

/**
 * Input of the card hash request (AL11).
 */
public class CardIfHData extends ServiceRequest {

    private final String networkPassword;
    private final String cardIfh;

    /**
     * The first argument is kept as the interface id (the service kind).
     */
    public CardIfHData(int kind, String networkPassword, String cardIfh) {
        super(kind);
        this.networkPassword = networkPassword;
        this.cardIfh = cardIfh;
    }

    public String getNetworkPassword() {
        return this.networkPassword;
    }

    public String getCardIfh() {
        return this.cardIfh;
    }
}
