/*
 * Static create returns a fresh OperatePushInfoTask whose public fields are still unset.
 */
package jp.normenia.android.domain.tasks;

import di.ScopedFactory;

public abstract class OperatePushInfoTaskFactory implements ScopedFactory {
    public static OperatePushInfoTask create() {
        return new OperatePushInfoTask();
    }
}
