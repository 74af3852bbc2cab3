package jp.normenia.android.domain.tasks;

import dagger.MembersInjector;
import app.store.AppDataStore;
import felica2.FelicaCardApi;

public abstract class LoginTaskInjector implements MembersInjector {
    /**
     * Both fields must be set before execution, because runInBackground uses felicaCard without
     * a null check.
     */
    public static void injectAppData(LoginTask instance, AppDataStore appData) {
        instance.appData = appData;
    }

    public static void injectFelicaCard(LoginTask instance, FelicaCardApi felicaCard) {
        instance.felicaCard = felicaCard;
    }
}
