/*
 * An Executor that can also report whether it is currently running work.
 */
package executor;

import java.util.concurrent.Executor;

public interface ExclusiveExecutor extends Executor
{
    boolean isExecuting();
}
