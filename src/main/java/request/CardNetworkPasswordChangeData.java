package request;

/**
 * Input of the network password change request (AL09).
 */
public class CardNetworkPasswordChangeData extends ServiceRequest {

    private final String networkPassword;

    /**
     * The first argument is kept as the interface id (the service kind).
     */
    public CardNetworkPasswordChangeData(int kind, String networkPassword) {
        super(kind);
        this.networkPassword = networkPassword;
    }

    public String getNetworkPassword() {
        return this.networkPassword;
    }
}
