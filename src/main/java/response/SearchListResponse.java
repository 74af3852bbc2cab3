/*
 * A search response with the same fields and constructors as ListResponse: name, description, URL,
 * size and total, alongside the inherited result and error codes.
 */
package response;

public class SearchListResponse extends ErrorResponseData {
    private String description;
    private int total;
    private String name;
    private int size;
    private String url;

    public String getName() {
        return this.name;
    }

    public String getUrl() {
        return this.url;
    }

    public String getDescription() {
        return this.description;
    }

    public int getSize() {
        return this.size;
    }

    public int getTotal() {
        return this.total;
    }

    /**
     * Only size is assigned here, so total stays 0 and the strings stay null.
     */
    public SearchListResponse(int resultCode) {
        super(resultCode);
        this.size = 0;
    }

    public String toString() {
        // Only the inherited result and error codes are printed.
        return "" + super.toString();
    }

    /**
     * These assignments restate the Java defaults, and only the error code is added.
     */
    public SearchListResponse(int resultCode, int errorCode) {
        super(resultCode, errorCode);
        this.size = 0;
        this.description = null;
        this.name = null;
        this.url = null;
    }

    /**
     * total precedes size in the parameter list. Both are ints, so a swapped call compiles without
     * complaint.
     */
    public SearchListResponse(int resultCode, int errorCode, int total, String name, String description, String url, int size) {
        super(resultCode, errorCode);
        this.total = total;
        this.name = name;
        this.description = description;
        this.url = url;
        this.size = size;
    }
}
