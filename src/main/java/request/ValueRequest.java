/*
 * Attaches one string value to a copy of another request's interface id and flags.
 */
package request;

public class ValueRequest extends ServiceRequest {

    private String value = "";

    public ValueRequest(ServiceRequest request, String value) {
        super(request);

        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
