/*
 * Immutable id, title, description, amount and date strings; the base is always created with
 * interface id 0.
 */
package request;

public class TerminalInfoRequest extends ServiceRequest {

    private final String id;
    private final String title;
    private final String description;
    private final String amount;
    private final String date;

    /**
     * The base gets interface id 0 and false flags. The strings are stored unchecked, so nulls
     * pass through to the getters.
     */
    public TerminalInfoRequest(int interfaceId, String id, String title, String description, String amount, String date) {
        super(0);

        this.id = id;
        this.title = title;
        this.description = description;
        this.amount = amount;
        this.date = date;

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

    public String getId() {
        return this.id;
    }

}
