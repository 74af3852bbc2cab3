/*
 * Holds id, name and kind on a base that keeps the given interface id; the getters return the
 * constructor arguments unchanged.
 */
package request;

public class NameKindHolder extends ServiceRequest {

    private final String id;
    private final String name;
    private String kind;

    public NameKindHolder(int interfaceId, String id, String name, String kind) {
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
