/*
 * Immutable id, title, description, amount, date and status strings on a base that keeps the
 * supplied interface id.
 */
package request;

public class TransactionHistoryRequest extends ServiceRequest {

    private final String id;
    private final String title;
    private final String description;
    private final String amount;
    private final String date;
    private final String status;

    /**
     * Arguments are stored without checks, so the getters return exactly what was passed,
     * including nulls; auto-confirm and force-refresh stay false.
     */
    public TransactionHistoryRequest(int interfaceId, String id, String title, String description, String amount, String date, String status) {
        super(interfaceId);

        this.id = id;
        this.title = title;
        this.description = description;
        this.amount = amount;
        this.date = date;
        this.status = status;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getDescription() {
        return this.description;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDate() {
        return this.date;
    }

    public String getStatus() {
        return this.status;
    }

    public String getId() {
        return this.id;
    }
}
