/*
 * Id, name and kind holder whose base is always built with interface id 0, leaving auto-confirm
 * and force-refresh false.
 */
package request;

public class NameRequest extends ServiceRequest {

    private final String id;
    private final String name;
    private final String kind;

    public NameRequest(int interfaceId, String id, String name, String kind) {

        super(0);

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
