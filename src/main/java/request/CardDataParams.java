/*
 * Holds the A04 request's thirteen strings plus the service kind passed to ServiceRequest. The
 * constructor stores each argument unchanged and each getter returns one field. All fields are
 * final and nothing is checked, so null or empty values pass through as given.
 */
package request;

/**
 * Input of the card data request (A04).
 */
public class CardDataParams extends ServiceRequest {

    private final String version;
    private final String idm;
    private final String iccode;
    private final String container;
    private final String cid;
    private final String ctype;
    private final String password;
    /**
     * Kept beside password, so a request can carry the current and the new value together.
     */
    private final String newPassword;
    private final String pin;
    private final String cardData;
    /**
     * slot and prislot stay strings here; any parsing happens where they are read.
     */
    private final String slot;
    private final String prislot;
    private final String scode;

    /**
     * The first argument is kept as the interface id (the service kind).
     */
    public CardDataParams(int kind, String version, String idm, String iccode, String container, String cid, String ctype, String password, String newPassword, String pin, String cardData, String slot, String prislot, String scode) {
        // The thirteen strings must come in exactly the declared order; because all are String, a
        // swapped pair still compiles and only shows up as wrong data.
        super(kind);
        this.version = version;
        this.idm = idm;
        this.iccode = iccode;
        this.container = container;
        this.cid = cid;
        this.ctype = ctype;
        this.password = password;
        this.newPassword = newPassword;
        this.pin = pin;
        this.cardData = cardData;
        this.slot = slot;
        this.prislot = prislot;
        this.scode = scode;
    }

    public String getVersion() {
        return this.version;
    }

    public String getIdm() {
        return this.idm;
    }

    public String getIccode() {
        return this.iccode;
    }

    public String getContainer() {
        return this.container;
    }

    public String getCid() {
        return this.cid;
    }

    public String getCtype() {
        return this.ctype;
    }

    public String getPassword() {
        return this.password;
    }

    public String getNewPassword() {
        return this.newPassword;
    }

    public String getPin() {
        return this.pin;
    }

    public String getCardData() {
        return this.cardData;
    }

    public String getSlot() {
        return this.slot;
    }

    public String getPrislot() {
        return this.prislot;
    }

    public String getScode() {
        return this.scode;
    }
}
