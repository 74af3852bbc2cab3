package app.cardinfo.cooperation;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;

/**
 * These setters assign package-private fields directly, with no null checks. The reader, store,
 * helper, logger and request factory are used unguarded during a run. The card operator is guarded
 * at start and finish, but the A50 request reads it directly.
 */
public abstract class GetContractInfoCooperationTaskInjector implements dagger.MembersInjector {

  public static void injectCardHelper(GetContractInfoCooperationTask instance, LoginStatusContract cardHelper) {
    instance.mCardHelper = cardHelper;
  }

  public static void injectLogger(GetContractInfoCooperationTask instance, AnalyticsLogger logger) {
    instance.mLogger = logger;
  }

  public static void injectRequestFactory(GetContractInfoCooperationTask instance, HttpServiceGateway requestFactory) {
    instance.mRequestFactory = requestFactory;
  }

  public static void injectCardManager(GetContractInfoCooperationTask instance, AppDataStore cardManager) {
    instance.mCardManager = cardManager;
  }

  public static void injectFelicaReader(GetContractInfoCooperationTask instance, FelicaCardApi felicaReader) {
    instance.mFelicaReader = felicaReader;
  }

  public static void injectCardOperator(GetContractInfoCooperationTask instance, UserAuthentication cardOperator) {
    instance.mCardOperator = cardOperator;
  }
}
