/*
 * Static setters assign OperatePushInfoTask's public fields; a later call replaces an earlier one,
 * with no null check. playServicesChecker is used only when enabling and appData only when
 * disabling, while registrar and idProvider are needed whenever that precheck succeeds.
 */
package jp.normenia.android.domain.tasks;

import dagger.MembersInjector;
import app.store.AppDataStore;
import push.AppDataProvider;
import push.LaunchSettings;
import push.PreferenceStore;

public abstract class OperatePushInfoTaskInjector implements MembersInjector {
    public static void injectAppData(OperatePushInfoTask instance, AppDataStore appData) {
        instance.appData = appData;
    }

    public static void injectRegistrar(OperatePushInfoTask instance, LaunchSettings registrar) {
        instance.registrar = registrar;
    }

    public static void injectPlayServicesChecker(OperatePushInfoTask instance,
            AppDataProvider playServicesChecker) {
        instance.playServicesChecker = playServicesChecker;
    }

    public static void injectIdProvider(OperatePushInfoTask instance, PreferenceStore idProvider) {
        instance.idProvider = idProvider;
    }
}
