package jp.normenia.android.domain.tasks;

import dagger.MembersInjector;
import app.store.AppDataStore;
import felica2.FelicaCardApi;

public abstract class LoginTaskInjector implements MembersInjector {
    /**
     * Both fields must be set before execution, because runInBackground uses felicaSession without
     * a null check.
     */
    public static void injectRequester(LoginTask instance, AppDataStore requester) {
        instance.requester = requester;
    }

    public static void injectFelicaSession(LoginTask instance, FelicaCardApi felicaSession) {
        instance.felicaSession = felicaSession;
    }
}
