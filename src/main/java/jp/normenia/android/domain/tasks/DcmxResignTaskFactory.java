/*
 * Creates a DcmxResignTask through its constructor; its collaborator fields still need injecting.
 */
package jp.normenia.android.domain.tasks;

public abstract class DcmxResignTaskFactory implements di.Factory {
    public static DcmxResignTask create() {
        return new DcmxResignTask();
    }
}
