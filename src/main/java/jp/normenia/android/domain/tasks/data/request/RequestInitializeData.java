/*
 * Initialization request, the only subclass here whose constructor sets procMethod, together with
 * the package name.
 */
package jp.normenia.android.domain.tasks.data.request;

public class RequestInitializeData extends RequestBaseData {
    private static final long serialVersionUID = 1L;

    public RequestInitializeData(String packageName, int procMethod) {
        super(packageName, procMethod);
    }

    @Override
    public String toString() {
        // Output equals the base form, for example "[packageName=p][procMethod=2]".
        return "" + super.toString();
    }
}
