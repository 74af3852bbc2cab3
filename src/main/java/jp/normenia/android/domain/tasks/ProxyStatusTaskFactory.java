/*
 * Supplies ProxyStatusTask instances, building a new one on every create call, never reusing one.
 */
package jp.normenia.android.domain.tasks;

import di.ScopedFactory;

public abstract class ProxyStatusTaskFactory implements ScopedFactory {
    public static ProxyStatusTask create() {
        return new ProxyStatusTask();
    }
}
