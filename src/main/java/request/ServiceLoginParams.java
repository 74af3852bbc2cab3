/*
 * Immutable input of the service login request. The constructor hands the kind to ServiceRequest,
 * copies twelve strings into final fields and drops code, tag and enabled. Each getter returns its
 * field unchanged. Nothing is checked, so a null argument is kept and later returned as null.
 */
package request;

/**
 * Input of the service login request (A01).
 */
public class ServiceLoginParams extends ServiceRequest {

    /**
     * Fields follow the constructor's parameter order, minus code and tag, which sit between
     * password and slot in the parameter list.
     */
    private final String version;
    private final String idm;
    private final String iccode;
    private final String container;
    private final String cid;
    private final String ctype;
    private final String uid;
    private final String password;
    private final String slot;
    private final String prislot;
    private final String scode;
    private final String autoFlag;

    /**
     * The first argument is kept as the interface id (the service kind).
     * code, tag, enabled are not sent by the request and are not kept.
     */
    public ServiceLoginParams(int kind, String version, String idm, String iccode, String container, String cid, String ctype, String uid, String password, String code, String tag, String slot, String prislot, String scode, String autoFlag, boolean enabled) {
        // The kind is kept only in ServiceRequest; this class holds no copy of it.
        super(kind);
        this.version = version;
        this.idm = idm;
        this.iccode = iccode;
        this.container = container;
        this.cid = cid;
        this.ctype = ctype;
        this.uid = uid;
        this.password = password;
        this.slot = slot;
        this.prislot = prislot;
        this.scode = scode;
        this.autoFlag = autoFlag;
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

    public String getUid() {
        return this.uid;
    }

    public String getPassword() {
        return this.password;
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

    public String getAutoFlag() {
        return this.autoFlag;
    }

    /**
     * Reads the kind back through getInterfaceId, so it returns the constructor's first argument:
     * 3 passed in gives 3 here.
     */
    public int getServiceKind() {
        return getInterfaceId();
    }
}
