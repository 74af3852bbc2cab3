/*
 * Immutable pair of a DownloadResult status and an Exception; the constructor stores both without
 * checks, so either may be null.
 */
package app.custominfo;

import app.customize.DownloadResult;

public class TaskResult {
    private final DownloadResult status;
    private final Exception exception;

    public TaskResult(DownloadResult status, Exception exception) {
        this.status = status;
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }

    public DownloadResult getStatus() {
        return status;
    }
}
