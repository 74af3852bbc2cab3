/*
 * Immutable id, title and description on a base that keeps the supplied interface id, with
 * auto-confirm and force-refresh left false.
 */
package request;

public class CardNameRequest extends ServiceRequest {

    private final String id;
    private final String title;
    private final String description;

    public CardNameRequest(int interfaceId, String id, String title, String description) {
        super(interfaceId);

        this.id = id;
        this.title = title;
        this.description = description;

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
