/*
 * Pairs an integer code with the supplied interface id; auto-confirm and force-refresh stay false.
 */
package request;

public class CodeRequest extends ServiceRequest {

    private final int code;

    public CodeRequest(int interfaceId, int code) {
        super(interfaceId);

        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
