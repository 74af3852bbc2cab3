/*
 * Assigns the collaborators of an InitSettingPreTask, one field per static method. There is no
 * null check, so each call simply replaces the current value.
 */
package initsetting;

import analytics.FirebaseEventUseCase;
import app.store.AppDataStore;
import dagger.MembersInjector;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.tasks.AreaDeleteTask;
import jp.normenia.android.domain.tasks.CardDeleteTask;
import jp.normenia.android.domain.tasks.InitSettingCardTask;

public abstract class TaskInjector implements MembersInjector<InitSettingPreTask>
{
    public static void injectCardDeleteTask(final InitSettingPreTask instance, final CardDeleteTask cardDeleteTask)
    {
        instance.cardDeleteTask = cardDeleteTask;
    }

    public static void injectAreaDeleteTask(final InitSettingPreTask instance, final AreaDeleteTask areaDeleteTask)
    {
        instance.areaDeleteTask = areaDeleteTask;
    }

    public static void injectAnalyticsTracker(final InitSettingPreTask instance, final FirebaseEventUseCase firebaseCustomTracker)
    {
        // The FirebaseEventUseCase is stored under the field name analyticsTracker.
        instance.analyticsTracker = firebaseCustomTracker;
    }

    public static void injectInitSettingTask(final InitSettingPreTask instance, final InitSettingCardTask task)
    {
        instance.initSettingTask = task;
    }

    public static void injectCardDataStore(final InitSettingPreTask instance, final AppDataStore appDataStore)
    {
        // The AppDataStore is stored under the field name cardDataStore.
        instance.cardDataStore = appDataStore;
    }

    public static void injectFelicaSession(final InitSettingPreTask instance, final FelicaCardApi felicaCardApi)
    {
        // The FelicaCardApi is stored under the field name felicaSession.
        instance.felicaSession = felicaCardApi;
    }

}
