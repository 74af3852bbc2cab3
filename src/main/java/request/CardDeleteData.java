package request;

/**
 * Input of the card delete request (AL10).
 */
public class CardDeleteData extends ServiceRequest {

    private final String networkPassword;
    private final String deleteDate;

    /**
     * The first argument is kept as the interface id (the service kind).
     */
    public CardDeleteData(int kind, String networkPassword, String deleteDate) {
        super(kind);
        this.networkPassword = networkPassword;
        this.deleteDate = deleteDate;
    }

    public String getNetworkPassword() {
        return this.networkPassword;
    }

    public String getDeleteDate() {
        return this.deleteDate;
    }
}
