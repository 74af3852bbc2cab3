package jp.normenia.android.domain.tasks;

import di.ScopedFactory;

public abstract class IssuerInfoTaskFactory implements ScopedFactory {
    /**
     * Each call builds a new GetIssuerInfoTask; nothing is cached or shared between callers.
     */
    public static GetIssuerInfoTask create() {
        return new GetIssuerInfoTask();
    }
}
