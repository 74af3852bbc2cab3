/*
 * The immutable result of loading one page: a page number, a raw List of items, a total and a
 * completion flag. The enabled and cached flags are stored but have no getters here.
 */
package response;

import java.util.List;

public class PageResult {
    private final boolean completed;
    private final int pageNo;
    /**
     * The list is stored by reference, so later changes made through the caller's reference also
     * show through getItems.
     */
    private final List items;
    private final int total;
    private final boolean enabled;
    private final boolean cached;

    public int getTotal() {
        return this.total;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public List getItems() {
        return this.items;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    public PageResult(int pageNo, boolean enabled, boolean cached, List items, int total, boolean completed) {
        this.pageNo = pageNo;
        this.enabled = enabled;
        this.cached = cached;
        this.items = items;
        this.total = total;
        this.completed = completed;
    }

    /**
     * This constructor sets completed to false.
     */
    public PageResult(int pageNo, boolean enabled, boolean cached, List items, int total) {
        this(pageNo, enabled, cached, items, total, false);
    }
}
