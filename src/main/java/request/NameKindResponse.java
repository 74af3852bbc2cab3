/*
 * Immutable id, name and kind on a ServiceRequest base that keeps the interface id passed in, with
 * auto-confirm and force-refresh false.
 */
package request;

public class NameKindResponse extends ServiceRequest {

    private final String id;
    private final String name;
    private final String kind;

    public NameKindResponse(int interfaceId, String id, String name, String kind) {

        super(interfaceId);

        this.id = id;
        this.name = name;
        this.kind = kind;

    }

    public String getKind() {
        return this.kind;
    }


    public String getName() {
        return this.name;
    }

    public String getId() {
        return this.id;
    }
}
