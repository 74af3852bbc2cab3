/*
 * Receives the TaskResult that the status-check tasks pass on from onPostExecute.
 */
package app.startup2;

public interface TaskResultListener {
    void onTaskResult(TaskResult result);
}
