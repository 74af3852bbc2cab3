/*
 * Request carrying only the package name; procMethod stays 0 and toString adds nothing to the base
 * text.
 */
package jp.normenia.android.domain.tasks.data.request;

public class RequestGetAgreementData extends RequestBaseData {
    private static final long serialVersionUID = 1L;

    public RequestGetAgreementData(String packageName) {
        super(packageName);
    }

    @Override
    public String toString() {
        // Concatenating with "" yields the same string as super.toString().
        return "" + super.toString();
    }
}
