package app.worker;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import app.work.BaseWorkerFactory;

import javax.inject.Provider;

import java.util.Map;

public final class MapWorkerFactory extends BaseWorkerFactory {
    private final Map<String, InstanceProvider<ChildWorkerFactory>> workerProviders;

    /**
     * The map is stored as given, not copied.
     */
    MapWorkerFactory(Map<String, InstanceProvider<ChildWorkerFactory>> workerProviders) {
        this.workerProviders = workerProviders;
    }

    @Override
    public c_2 createWorker(Context context, String workerClassName, WorkerParameters workerParams) {
        // Providers are keyed by worker class name. An unknown name yields null rather than an
        // exception.
        InstanceProvider provider = workerProviders.get(workerClassName);
        if (provider == null) {
            return null;
        }

        // A provider is asked for a creator only when its worker is actually requested.
        ChildWorkerFactory creator = (ChildWorkerFactory) provider.get();
        return creator.create(context, workerParams);
    }
}
