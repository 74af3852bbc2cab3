/*
 * Same five fields as TerminalInfoRequest, but the base keeps the interface id passed to the
 * constructor instead of 0.
 */
package request;

public class TerminalInfoResponse extends ServiceRequest {

    private final String id;
    private final String title;
    private final String description;
    private final String amount;
    private final String date;

    /**
     * Stores each string as given; auto-confirm and force-refresh stay false because the
     * one-argument base constructor leaves them at their defaults.
     */
    public TerminalInfoResponse(int interfaceId, String id, String title, String description, String amount, String date) {

        super(interfaceId);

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
