/*
 * WorkManager factory that looks up a provider by worker class name and delegates creation to the
 * ChildWorkerFactory it supplies, calling provider.get() each time a worker is created.
 */
package app.worker;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import androidx.work.WorkerFactory;

import javax.inject.Provider;

import java.util.Map;

public final class MapWorkerFactory extends WorkerFactory {
    private final Map<String, Provider<ChildWorkerFactory>> workerProviders;

    MapWorkerFactory(Map<String, Provider<ChildWorkerFactory>> workerProviders) {
        this.workerProviders = workerProviders;
    }

    @Override
    public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParams) {
        Provider provider = workerProviders.get(workerClassName);
        // Returning null for an unknown class name lets WorkManager fall back to its default
        // worker creation.
        if (provider == null) {
            return null;
        }

        ChildWorkerFactory creator = (ChildWorkerFactory) provider.get();
        return creator.create(context, workerParams);
    }
}
