/*
 * Id, name and kind on a base that keeps the given interface id. kind starts as an empty string,
 * but the constructor always replaces it with the argument, including null.
 */
package request;

public class NameKindResponseExt extends ServiceRequest {

    private final String id;
    private final String name;
    private String kind = "";

    public NameKindResponseExt(int interfaceId, String id, String name, String kind) {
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
