/*
 * Processing result that keeps a Bundle in its own field, apart from the extras that setExtras
 * manages. The shorter constructors chain down to the three-argument form.
 */
package app.result;

import android.os.Bundle;

import app.processing.ProcessingResult;

public class BundleResult extends ProcessingResult {
    private Bundle bundle;

    public BundleResult(int resultCode) {
        this(resultCode, false);
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public BundleResult(int resultCode, boolean isHandled) {
        this(resultCode, isHandled, null);
    }

    public BundleResult(int resultCode, boolean isHandled, Bundle bundle) {
        super(resultCode);
        super.setHandled(isHandled);
        this.bundle = bundle;
    }

    /**
     * This constructor skips setHandled and leaves the handled flag as the superclass constructor
     * sets it, whereas the chained constructors pass false unless told otherwise.
     */
    public BundleResult(int resultCode, Bundle bundle) {
        super(resultCode);
        this.bundle = bundle;
    }
}
