/*
 * The contract for running work on the main thread, on a serial executor or through a dispatcher,
 * as well as for getting each of them.
 */
package executor;

import dispatch.TaskDispatcher;

import java.util.concurrent.Executor;

public interface TaskExecutor
{
    Executor getExecutor();

    TaskDispatcher getDispatcher();

    ExclusiveExecutor getSerialExecutor();

    void executeOnMainThread(Runnable runnable);
}
