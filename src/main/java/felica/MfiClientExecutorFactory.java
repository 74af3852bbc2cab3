/*
 * Creates executors; each create call replaces the instance getInstance returns.
 */
package felica;

import di.ScopedFactory;

public abstract class MfiClientExecutorFactory implements ScopedFactory {
    public static MfiClientExecutor create() {
        return new MfiClientExecutor();
    }
}
