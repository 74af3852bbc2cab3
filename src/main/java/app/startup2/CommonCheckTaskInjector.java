/*
 * Static setters that fill the checkTask and felicaCardApi fields of an
 * InitialStatusCheckCommonLastTask; felicaCardApi is used without a null check when the task's
 * first block runs.
 */
package app.startup2;

import dagger.MembersInjector;
import felica2.FelicaCardApi;

public abstract class CommonCheckTaskInjector implements MembersInjector {

    public static void setCheckTask(InitialStatusCheckCommonLastTask task, InitialStatusCheckMidTask checkTask) {
        task.checkTask = checkTask;
    }

    public static void setFelicaCardApi(InitialStatusCheckCommonLastTask task, FelicaCardApi felicaCardApi) {
        task.felicaCardApi = felicaCardApi;
    }
}
