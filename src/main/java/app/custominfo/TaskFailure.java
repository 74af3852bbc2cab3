/*
 * A TaskResult subtype that adds no fields or behavior; only its type sets it apart from
 * TaskError.
 */
package app.custominfo;

import app.customize.DownloadResult;

public class TaskFailure extends TaskResult {
    public TaskFailure(DownloadResult status, Exception exception) {
        super(status, exception);
    }
}
