/*
 * Same id, name and kind shape as its siblings, but the base is always created with interface id 0
 * and false flags.
 */
package request;

public class NameKindRequest extends ServiceRequest {

    private final String id;
    private final String name;
    private final String kind;

    public NameKindRequest(int interfaceId, String id, String name, String kind) {

        super(0);

        this.id = id;
        this.name = name;
        this.kind = kind;

    }

    public String getKind(){
        return this.kind;
    }

    public String getName(){
        return this.name;
    }

    public String getId(){
        return this.id;
    }

}
