/*
 * Static setters that inject each HomeUseCase collaborator into its package-private field, one
 * setter per dependency.
 */
package home3;

import felica2.FelicaCardApi;
import login.LoginStatusStore;
import push.ContentsRepository;
import app.store.AppDataStore;

/**
 * Injectorのバインドを行なう
 */
public abstract class HomeUseCaseBinder implements dagger.MembersInjector {
    /**
     * Each setter assigns the field directly and replaces any earlier value. Bind all five before
     * using the HomeUseCase.
     */
    public static void setPushSettings(HomeUseCase target, PushSettings pushSettings) {
        target.pushSettings = pushSettings;
    }
    public static void setPushContentStore(HomeUseCase target, AppDataStore pushContentStore) {
        target.pushContentStore = pushContentStore;
    }
    public static void setHomeStore(HomeUseCase target, FelicaCardApi homeStore) {
        target.homeStore = homeStore;
    }
    public static void setContentRepository(HomeUseCase target, ContentsRepository contentRepository) {
        target.contentRepository = contentRepository;
    }
    public static void setLoginStatusStore(HomeUseCase target, LoginStatusStore loginStatusStore) {
        target.loginStatusStore = loginStatusStore;
    }
}
