/*
 * A response that carries primary and secondary flags, a text, a count and the nega flag alongside
 * the inherited result and error codes.
 */
package response;

public class FlagResponse extends ErrorResponseData {
    private String text;
    private boolean primary;
    private boolean secondary;
    private boolean nega;
    private int count;

    public int getCount() {
        return this.count;
    }

    public boolean isPrimary() {
        return this.primary;
    }

    public boolean isSecondary() {
        return this.secondary;
    }

    public String getText() {
        return this.text;
    }

    /**
     * This boolean getter uses the get prefix, unlike isPrimary and isSecondary.
     */
    public boolean getNega() {
        return this.nega;
    }

    /**
     * Every content field is left at its Java default: false, null or 0.
     */
    public FlagResponse(int resultCode, int errorCode) {
        super(resultCode, errorCode);
    }

    public FlagResponse(int resultCode, int errorCode, boolean primary, boolean secondary, String text, int count, boolean nega) {
        super(resultCode, errorCode);
        this.primary = primary;
        this.secondary = secondary;
        this.text = text;
        this.count = count;
        this.nega = nega;
    }
}
