/*
 * Static setters write GetSpsp2CookieTask's package-visible fields directly, replacing any earlier
 * value. authSession and cookieChecker are dereferenced in runInBackground without null checks, so
 * both must be injected before the task runs.
 */
package jp.normenia.android.domain.tasks;

import dagger.MembersInjector;
import app.auth2.UserAuthentication;
import app.store.AppDataStore;
import auth.usecase.AuthDevice;

public abstract class GetSpsp2CookieTaskInjector implements MembersInjector {
    public static void injectAuthSession(GetSpsp2CookieTask instance, UserAuthentication authSession) {
        instance.authSession = authSession;
    }

    public static void injectCookieChecker(GetSpsp2CookieTask instance, AuthDevice cookieChecker) {
        instance.cookieChecker = cookieChecker;
    }

    public static void injectAppData(GetSpsp2CookieTask instance, AppDataStore appData) {
        instance.appData = appData;
    }
}
