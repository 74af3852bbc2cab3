package app.cardinfo.cooperation;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;

/**
 * These setters assign package-private fields directly, with no null checks. The reader, store,
 * login status, logger and HTTP gateway are used unguarded during a run. The user authentication is guarded
 * at start and finish, but the A50 request reads it directly.
 */
public abstract class GetContractInfoCooperationTaskInjector implements dagger.MembersInjector {

  public static void injectLoginStatus(GetContractInfoCooperationTask instance, LoginStatusContract loginStatus) {
    instance.mLoginStatus = loginStatus;
  }

  public static void injectLogger(GetContractInfoCooperationTask instance, AnalyticsLogger logger) {
    instance.mLogger = logger;
  }

  public static void injectHttpGateway(GetContractInfoCooperationTask instance, HttpServiceGateway httpGateway) {
    instance.mHttpGateway = httpGateway;
  }

  public static void injectAppDataStore(GetContractInfoCooperationTask instance, AppDataStore appDataStore) {
    instance.mAppDataStore = appDataStore;
  }

  public static void injectFelicaReader(GetContractInfoCooperationTask instance, FelicaCardApi felicaReader) {
    instance.mFelicaReader = felicaReader;
  }

  public static void injectUserAuthentication(GetContractInfoCooperationTask instance, UserAuthentication userAuthentication) {
    instance.mUserAuthentication = userAuthentication;
  }
}
