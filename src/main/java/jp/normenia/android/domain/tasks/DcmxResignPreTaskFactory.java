/*
 * Creates a DcmxResignPreTask through its constructor; its collaborator fields still need
 * injecting.
 */
package jp.normenia.android.domain.tasks;

public abstract class DcmxResignPreTaskFactory implements di.Factory {
    public static DcmxResignPreTask create() {
        return new DcmxResignPreTask();
    }
}
