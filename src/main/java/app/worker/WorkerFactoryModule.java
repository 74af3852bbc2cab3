/*
 * Exposes MapWorkerFactory creation publicly, passing the result through
 * Preconditions2.checkNonNullProvides and casting it back.
 */
package app.worker;

import javax.inject.Provider;

import java.util.Map;

import di.Preconditions2;
import di.ScopedFactory;

public abstract class WorkerFactoryModule implements ScopedFactory {
    public static MapWorkerFactory provideWorkerFactory(Map<String, Provider<ChildWorkerFactory>> workerProviders) {
        return (MapWorkerFactory) Preconditions2.checkNonNullProvides(WorkerFactoryCreator.create(workerProviders));
    }
}
