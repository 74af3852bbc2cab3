/*
 * Immutable holder of card id, name, kind, code, expiry, balance and limit strings on a
 * ServiceRequest base.
 */
package request;

public class CardDetailRequest extends ServiceRequest {

    private final String id;
    private final String name;
    private final String kind;
    private final String code;
    private final String expiry;
    private final String balance;
    private final String limit;

    /**
     * The base always gets interface id 0, with auto-confirm and force-refresh at their false
     * defaults.
     */
    public CardDetailRequest(int interfaceId, String id, String name, String kind, String code, String expiry, String balance, String limit) {
        super(0);
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.code = code;
        this.expiry = expiry;
        this.balance = balance;
        this.limit = limit;
    }

    public String getCode() {
        return this.code;
    }

    public String getKind() {
        return this.kind;
    }

    public String getName() {
        return this.name;
    }

    public String getBalance() {
        return this.balance;
    }

    public String getLimit() {
        return this.limit;
    }

    public String getExpiry() {
        return this.expiry;
    }

    public String getId() {
        return this.id;
    }

}
