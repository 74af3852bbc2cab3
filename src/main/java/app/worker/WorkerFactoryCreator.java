/*
 * Wraps the provider map in a new MapWorkerFactory through its package-private constructor.
 */
package app.worker;

import javax.inject.Provider;

import java.util.Map;

abstract class WorkerFactoryCreator {
    static MapWorkerFactory create(Map<String, Provider<ChildWorkerFactory>> workerProviders) {
        return new MapWorkerFactory(workerProviders);
    }
}
