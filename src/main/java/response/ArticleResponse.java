/*
 * Response data for one article entry: title, subtitle, detail, image and link URLs, footer, count
 * and an active flag, on top of the inherited result and error codes. Only the ten-argument
 * constructor sets the content fields. The shorter constructors leave the strings null, active
 * false and count 0.
 */
package response;

public class ArticleResponse extends ErrorResponseData {
    private int count;
    private String subtitle;
    private String imageUrl;
    private String title;
    private String footer;
    private boolean active;
    private String detail;
    private String linkUrl;

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getFooter() {
        return this.footer;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public int getCount() {
        return this.count;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getDetail() {
        return this.detail;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Only the result code is set here, and errorCode keeps its default of 0.
     */
    public ArticleResponse(int resultCode) {
        super(resultCode);
        this.count = 0;
    }

    public String toString() {
        // Only the inherited result and error codes are printed; none of the article fields
        // appear.
        return "" + super.toString();
    }

    public ArticleResponse(int resultCode, int errorCode) {
        super(resultCode, errorCode);
        this.count = 0;
    }

    /**
     * Every argument is stored as given, with no null checks.
     */
    public ArticleResponse(int resultCode, int errorCode, String title, String subtitle, String detail, boolean active, String imageUrl, String linkUrl, String footer, int count) {
        super(resultCode, errorCode);
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.active = active;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.footer = footer;
        this.count = count;
    }
}
