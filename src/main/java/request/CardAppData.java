package request;

/**
 * Input of the card application request (A50).
 */
public class CardAppData extends ServiceRequest {

    private final String version;
    private final String idm;
    private final String serviceCode;
    private final String appFlag;

    /**
     * The first argument is kept as the interface id (the service kind).
     */
    public CardAppData(int kind, String version, String idm, String serviceCode, String appFlag) {
        super(kind);
        this.version = version;
        this.idm = idm;
        this.serviceCode = serviceCode;
        this.appFlag = appFlag;
    }

    public String getVersion() {
        return this.version;
    }

    public String getIdm() {
        return this.idm;
    }

    public String getServiceCode() {
        return this.serviceCode;
    }

    public String getAppFlag() {
        return this.appFlag;
    }
}
