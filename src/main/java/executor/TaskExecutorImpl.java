/*
 * Builds from one supplied executor everything the TaskExecutor contract hands out. That is a
 * main-thread executor that posts to a Handler on the main Looper, a SerialExecutor wrapping the
 * supplied executor, and a TaskDispatcher created over that serial executor. Main-thread runs go
 * through MainThreadHelper with this instance.
 */
package executor;

import dispatch.DispatcherFactory;
import dispatch.TaskDispatcher;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import serial.SerialExecutor;

public class TaskExecutorImpl implements TaskExecutor
{
    final Handler mainHandler;
    private final Executor mainExecutor;
    private final SerialExecutor serialExecutor;
    private final TaskDispatcher dispatcher;

    public TaskExecutorImpl(Executor executor)
    {
        mainHandler = new Handler(Looper.getMainLooper());
        mainExecutor = new Executor()
        {
            @Override
            public void execute(Runnable runnable)
            {
                // Handler.post always queues the runnable on the main thread's message queue, so
                // it runs later even when called from the main thread.
                mainHandler.post(runnable);
            }
        };
        serialExecutor = new SerialExecutor(executor);
        // This must come after serialExecutor is assigned, because the dispatcher is created from
        // it.
        dispatcher = DispatcherFactory.create(serialExecutor);
    }

    /**
     * すべてのタスクをシリアルに実行します
     */
    public TaskDispatcher getDispatcher()
    {
        return dispatcher;
    }

    public Executor getExecutor()
    {
        // This is the main-thread executor, not the executor passed to the constructor.
        return mainExecutor;
    }

    public SerialExecutor getSerialExecutor()
    {
        return serialExecutor;
    }

    public void executeOnMainThread(Runnable runnable)
    {
        MainThreadHelper.execute(this, runnable);
    }
}
