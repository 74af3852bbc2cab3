/*
 * Holds the A38 request's four strings and, unlike the requests that take a kind, fixes its
 * interface id.
 */
package request;

/**
 * Input of the card inquiry request (A38).
 */
public class CardInquiryData extends ServiceRequest {

    private final String version;
    private final String idm;
    private final String cid;
    private final String cardType;

    /**
     * The interface id is 0.
     */
    public CardInquiryData(boolean autoConfirm, String version, String idm, String cid, String cardType) {
        // The caller's autoConfirm goes to the base class, and the third base argument is always
        // false for this request.
        super(0, autoConfirm, false);
        this.version = version;
        this.idm = idm;
        this.cid = cid;
        this.cardType = cardType;
    }

    public String getVersion() {
        return this.version;
    }

    public String getIdm() {
        return this.idm;
    }

    public String getCid() {
        return this.cid;
    }

    public String getCardType() {
        return this.cardType;
    }
}
