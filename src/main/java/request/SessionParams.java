package request;

/**
 * Input of the session request (A02).
 */
public class SessionParams extends ServiceRequest {

    private final String version;
    private final String ret;
    private final String scode;
    private final String sessionId;
    private final String cid;
    private final String ctype;
    private final String uid;

    /**
     * The first argument is kept as the interface id (the service kind).
     * summary is not sent by the request and is not kept.
     */
    public SessionParams(int kind, String version, String ret, String scode, String sessionId, String cid, String ctype, String uid, String summary) {
        super(kind);
        this.version = version;
        this.ret = ret;
        this.scode = scode;
        this.sessionId = sessionId;
        this.cid = cid;
        this.ctype = ctype;
        this.uid = uid;
    }

    public String getVersion() {
        return this.version;
    }

    public String getRet() {
        return this.ret;
    }

    public String getScode() {
        return this.scode;
    }

    public String getSessionId() {
        return this.sessionId;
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

    public int getKind() {
        return getInterfaceId();
    }
}
