/*
 * A plain holder for one content entry, filled by a single 13-argument constructor. The getters
 * return the fields exactly as stored, and the setters replace values without any checks.
 */
package response;

/**
 * A displayable content entry. Only tag, detail and label can change after construction; every
 * other field is fixed.
 */
public class ContentItem {
    private final String code;
    private String tag;
    private final String imageUrl;
    private final boolean visible;
    private final String subtitle;
    private final String summary;
    private final int level;
    private final String title;
    private final int kind;
    private final boolean enabled;
    private final int count;
    private String detail;
    private String label;

    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Some getters, such as this one, are final and cannot be overridden, while others, such as
     * getTitle and getKind, can be.
     */
    public final String getCode() {
        return this.code;
    }

    public final String getDetail() {
        return this.detail;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public final String getTag() {
        return this.tag;
    }

    public final int getLevel() {
        return this.level;
    }

    public String getTitle() {
        return this.title;
    }

    public int getKind() {
        return this.kind;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * There is no validation, so null is stored as given.
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    public final String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * The parameter order differs from the field order. Several String parameters sit next to each
     * other (tag, detail, code, label), so swapping two of them still compiles and silently stores
     * the wrong value.
     */
    public ContentItem(int kind, String title, String subtitle, String imageUrl, int count, String tag, String detail, String code, String label, int level, String summary, boolean enabled, boolean visible) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.count = count;
        this.tag = tag;
        this.detail = detail;
        this.code = code;
        this.label = label;
        this.level = level;
        this.summary = summary;
        this.enabled = enabled;
        this.visible = visible;
    }
}
