/*
 * Immutable id, title, description and amount strings on a base that keeps the supplied interface
 * id, with auto-confirm and force-refresh left false.
 */
package request;

public class PaymentRequest extends ServiceRequest {

    private final String id;
    private final String title;
    private final String description;
    private final String amount;

    public PaymentRequest(int interfaceId, String id, String title, String description, String amount) {
        super(interfaceId);

        this.id = id;
        this.title = title;
        this.description = description;
        this.amount = amount;

    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

}
