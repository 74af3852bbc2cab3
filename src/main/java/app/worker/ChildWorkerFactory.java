/*
 * Builds one kind of worker; MapWorkerFactory picks it by class name.
 */
package app.worker;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

public interface ChildWorkerFactory {
    ListenableWorker create(Context context, WorkerParameters params);
}
