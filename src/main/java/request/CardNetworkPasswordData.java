/*
 * Holds the AL03 request's network password and four more strings after the service kind. It
 * carries none of the version, IDm or slot fields of the A-series requests.
 */
package request;

/**
 * Input of the network password request (AL03).
 */
public class CardNetworkPasswordData extends ServiceRequest {

    private final String networkPassword;
    private final String dmConf;
    private final String btrnDate;
    private final String purpose;
    private final String job;

    /**
     * The first argument is kept as the interface id (the service kind).
     */
    public CardNetworkPasswordData(int kind, String networkPassword, String dmConf, String btrnDate, String purpose, String job) {
        // All five strings share one type, so callers must keep the declared order; the compiler
        // cannot catch a swap.
        super(kind);
        this.networkPassword = networkPassword;
        this.dmConf = dmConf;
        this.btrnDate = btrnDate;
        this.purpose = purpose;
        this.job = job;
    }

    public String getNetworkPassword() {
        return this.networkPassword;
    }

    public String getDmConf() {
        return this.dmConf;
    }

    public String getBtrnDate() {
        return this.btrnDate;
    }

    public String getPurpose() {
        return this.purpose;
    }

    public String getJob() {
        return this.job;
    }
}
