/*
 * Supplies AreaDeleteTask instances, building a new one on every create call, never reusing one.
 */
package jp.normenia.android.domain.tasks;

import di.ScopedFactory;

public abstract class AreaDeleteTaskFactory implements ScopedFactory {
    public static AreaDeleteTask create() {
        return new AreaDeleteTask();
    }
}
