/*
 * Immutable holder of ten strings, from id and name through amount, date, status, remark and
 * reference, on a base that keeps the given interface id.
 */
package request;

public class ExtendedCardRequest extends ServiceRequest {

    private final String id;
    private final String name;
    private final String kind;
    private final String code;
    private final String title;
    private final String amount;
    private final String date;
    private final String status;
    private final String remark;
    private final String reference;

    /**
     * Stores each argument as given, with no null or format checks, so the getters return exactly
     * what the caller passed. Auto-confirm and force-refresh remain false.
     */
    public ExtendedCardRequest(int interfaceId, String id, String name, String kind, String code, String title, String amount, String date, String status, String remark, String reference) {
        super(interfaceId);

        this.id = id;
        this.name = name;
        this.kind = kind;
        this.code = code;
        this.title = title;
        this.amount = amount;
        this.date = date;
        this.status = status;
        this.remark = remark;
        this.reference = reference;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getDate() {
        return this.date;
    }

    public String getTitle() {
        return this.title;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public String getReference() {
        return this.reference;
    }

    public String getKind() {
        return this.kind;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getStatus() {
        return this.status;
    }

    public String getId() {
        return this.id;
    }
}
