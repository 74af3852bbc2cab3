/*
 * Immutable id, name and kind on a base that keeps the supplied interface id; auto-confirm and
 * force-refresh remain at their false defaults.
 */
package request;

public class IdRequest extends ServiceRequest {

    private final String id;
    private final String name;
    private final String kind;

    public IdRequest(int interfaceId, String id, String name, String kind) {

        super(interfaceId);

        this.id = id;
        this.name = name;
        this.kind = kind;
    }

    public String getName(){
        return this.name;
    }

    public String getKind(){
        return this.kind;
    }

    public String getId(){
        return this.id;
    }
}
