/*
 * Assigns AuthenticationUseCase's package-private fields from injection code. Each setter
 * overwrites one field on the given instance, and all three must run before the use case is used.
 */
package auth.usecase;

import jp.normenia.android.domain.tasks.GetSpsp2CookieTask;

import app.store.AppDataStore;

public abstract class AuthenticationUseCaseBinder implements dagger.MembersInjector {
    public static void setCookieTask(AuthenticationUseCase instance, GetSpsp2CookieTask cookieTask) {
        instance.cookieTask = cookieTask;
    }

    public static void setSettings(AuthenticationUseCase instance, AppDataStore settings) {
        instance.settings = settings;
    }

    public static void setDevice(AuthenticationUseCase instance, AuthDevice device) {
        instance.device = device;
    }
}
