/*
 * Immutable input of the slot PIN request, built the same way as the login input. The kind goes to
 * ServiceRequest, ten strings are stored, and code, tag and summary are dropped. Getters return
 * the fields as given, nulls included.
 */
package request;

/**
 * Input of the slot PIN request (A08).
 */
public class SlotPinParams extends ServiceRequest {

    private final String version;
    private final String idm;
    private final String iccode;
    private final String container;
    private final String cid;
    private final String ctype;
    /**
     * Taken from the seventh string argument, just before the dropped code and tag. Every argument
     * is a String, so the compiler cannot catch a swapped position and callers must keep this
     * order.
     */
    private final String pin;
    private final String slot;
    private final String prislot;
    private final String scode;

    /**
     * The first argument is kept as the interface id (the service kind).
     * code, tag, summary are not sent by the request and are not kept.
     */
    public SlotPinParams(int kind, String version, String idm, String iccode, String container, String cid, String ctype, String pin, String code, String tag, String slot, String prislot, String scode, String summary) {
        // getKind later reads this value back through getInterfaceId.
        super(kind);
        this.version = version;
        this.idm = idm;
        this.iccode = iccode;
        this.container = container;
        this.cid = cid;
        this.ctype = ctype;
        this.pin = pin;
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

    public String getPin() {
        return this.pin;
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

    /**
     * Returns the constructor's first argument by way of ServiceRequest.
     */
    public int getKind() {
        return getInterfaceId();
    }
}
