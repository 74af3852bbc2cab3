/*
 * A TaskResult subtype that adds no fields or behavior; only its type sets it apart from
 * TaskFailure.
 */
package app.custominfo;

import app.customize.DownloadResult;

public class TaskError extends TaskResult {
    public TaskError(DownloadResult status, Exception exception) {
        super(status, exception);
    }
}
