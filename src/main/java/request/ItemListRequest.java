/*
 * Holds a raw list of items on a copy of another request, with the interface id then reset to 0.
 */
package request;

import java.util.List;

public class ItemListRequest extends ServiceRequest {

    /**
     * The list reference is kept as given, so later changes by the caller show through getItems.
     */
    private final List items;

    public ItemListRequest(ServiceRequest request, List items) {
        super(request);
        this.setInterfaceId(0);

        this.items = items;
    }

    public List getItems() {
        return this.items;
    }

}
