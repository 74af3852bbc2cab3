/*
 * Static setters that fill the dependencies of a BrowserStartupCheckTask made by
 * BrowserStartupCheckTaskFactory. Each one writes a single package-private field, which is why
 * this class lives in the task's package. None of them checks for null, and they may run in any
 * order. All six must run before the task is used, because the factory's task starts with every
 * field unset.
 */
package startup;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.card2.ReacquireDalteTecInfoTask;
import app.dpay.startup.DpayBrowserHost;
import app.store.AppDataStore;
import dagger.MembersInjector;
import errormessage.HttpServiceGateway;

/**
 * Writes BrowserStartupCheckTask's package-private fields directly.
 */
public abstract class BrowserStartupCheckTaskInjector implements MembersInjector {

  public static void injectServerConnection(BrowserStartupCheckTask instance, HttpServiceGateway serverConnection) {
    instance.serverConnection = serverConnection;
  }

  public static void injectCardOperator(BrowserStartupCheckTask instance, UserAuthentication cardOperator) {
    instance.cardOperator = cardOperator;
  }

  public static void injectCardRepository(BrowserStartupCheckTask instance, DpayBrowserHost cardRepository) {
    instance.cardRepository = cardRepository;
  }

  public static void injectAppSettings(BrowserStartupCheckTask instance, AppDataStore appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectTraceLogger(BrowserStartupCheckTask instance, AnalyticsLogger traceLogger) {
    instance.traceLogger = traceLogger;
  }

  public static void injectCloudSyncTask(BrowserStartupCheckTask instance, ReacquireDalteTecInfoTask cloudSyncTask) {
    instance.cloudSyncTask = cloudSyncTask;
  }
}
