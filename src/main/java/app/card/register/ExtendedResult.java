/*
 * Mutable holder of a ProcessingResult and a Bundle of extras. getResult and getCurrentResult
 * return the same field, and code is fixed at -1 with no accessor.
 */
package app.card.register;

import android.os.Bundle;
import app.processing.ProcessingResult;

public class ExtendedResult {
    private ProcessingResult result;
    private Bundle extras;
    private final int code;

    public ExtendedResult() {
        super();
        this.code = -1;
    }

    public Bundle getExtras() {
        return extras;
    }

    public ProcessingResult getResult() {
        return result;
    }

    public ProcessingResult getCurrentResult() {
        return result;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setResult(ProcessingResult result) {
        this.result = result;
    }
}
