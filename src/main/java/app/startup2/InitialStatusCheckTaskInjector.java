/*
 * Static setters that write the three package-private collaborator fields of an
 * InitialStatusCheckTask directly. Each call overwrites any earlier value with no null check. All
 * three must be set before the task runs, because the checks in doInBackground call into
 * permissionChecker, deviceChecker and settings.
 */
package app.startup2;

import login.contract.LoginStatusContract;
import app.store.AppDataStore;
import felica2.FelicaCardApi;

/**
 * 状態チェックタスク注入準備
 */
public abstract class InitialStatusCheckTaskInjector implements dagger.MembersInjector {
    public static void setPermissionChecker(InitialStatusCheckTask target,
                                            LoginStatusContract permissionChecker) {
        target.permissionChecker = permissionChecker;
    }

    public static void setSettings(InitialStatusCheckTask target,
                                   AppDataStore settings) {
        target.settings = settings;
    }

    public static void setDeviceChecker(InitialStatusCheckTask target,
                                        FelicaCardApi deviceChecker) {
        target.deviceChecker = deviceChecker;
    }
}
