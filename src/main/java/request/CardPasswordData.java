/*
 * Holds the A39 request's twelve strings after the service kind: the field set of CardRegisterData
 * plus uid and password. Each value is stored unchanged, and each getter returns one field.
 */
package request;

/**
 * Input of the card password request (A39).
 */
public class CardPasswordData extends ServiceRequest {

    private final String version;
    private final String uid;
    private final String idm;
    private final String icCode;
    private final String container;
    private final String cid;
    private final String cardType;
    /**
     * Stored as given; this class neither checks it nor hides it.
     */
    private final String password;
    private final String cardData;
    private final String slot;
    private final String primarySlot;
    private final String serviceCode;

    /**
     * The first argument is kept as the interface id (the service kind).
     */
    public CardPasswordData(int kind, String version, String uid, String idm, String icCode, String container, String cid, String cardType, String password, String cardData, String slot, String primarySlot, String serviceCode) {
        // Order matters more here than in the other requests: uid sits between version and idm,
        // and password between cardType and cardData. A call copied from CardRegisterData would
        // compile with the wrong number of arguments only if the count differs, so check the order
        // by hand.
        super(kind);
        this.version = version;
        this.uid = uid;
        this.idm = idm;
        this.icCode = icCode;
        this.container = container;
        this.cid = cid;
        this.cardType = cardType;
        this.password = password;
        this.cardData = cardData;
        this.slot = slot;
        this.primarySlot = primarySlot;
        this.serviceCode = serviceCode;
    }

    public String getVersion() {
        return this.version;
    }

    public String getUid() {
        return this.uid;
    }

    public String getIdm() {
        return this.idm;
    }

    public String getIcCode() {
        return this.icCode;
    }

    public String getContainer() {
        return this.container;
    }

    public String getCid() {
        return this.cid;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getPassword() {
        return this.password;
    }

    public String getCardData() {
        return this.cardData;
    }

    public String getSlot() {
        return this.slot;
    }

    public String getPrimarySlot() {
        return this.primarySlot;
    }

    public String getServiceCode() {
        return this.serviceCode;
    }
}
