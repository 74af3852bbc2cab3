package request;

/**
 * Input of the card retry request (A37).
 */
public class CardRetryData extends ServiceRequest {

    private final String version;
    private final String ret;
    private final String serviceCode;

    /**
     * The first argument is kept as the interface id (the service kind).
     */
    public CardRetryData(int kind, String version, String ret, String serviceCode) {
        super(kind);
        this.version = version;
        this.ret = ret;
        this.serviceCode = serviceCode;
    }

    public String getVersion() {
        return this.version;
    }

    public String getRet() {
        return this.ret;
    }

    public String getServiceCode() {
        return this.serviceCode;
    }
}
