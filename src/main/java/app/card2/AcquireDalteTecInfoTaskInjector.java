/*
 * Static setters fill the package-private dependency fields of UpdateDalteTecTask: FeliCa card
 * API, app data store, HTTP gateway, analytics logger, login status contract, DalteTec repository
 * and user authentication. Each setter is independent of the others, so they can be called in any
 * order, and calling one again replaces the earlier value. Setter names can differ from their
 * types: setBlockInfoConverter takes a DalteTecRepository, and setRecoveryInfoStore takes an
 * AppDataStore.
 */
package app.card2;

import dagger.MembersInjector;
import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.card.register.DalteTecRepository;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;

/**
 * Each setter writes its argument into the field named by the setter. There are no checks, so
 * a null is stored as is.
 */
public abstract class AcquireDalteTecInfoTaskInjector implements dagger.MembersInjector {

    public static void setFelicaReader(UpdateDalteTecTask param, FelicaCardApi felicaReader) {
        param.felicaReader = felicaReader;
    }

    public static void setRecoveryInfoStore(UpdateDalteTecTask param, AppDataStore recoveryInfoStore) {
        param.recoveryInfoStore = recoveryInfoStore;
    }

    public static void setHttpClient(UpdateDalteTecTask param, HttpServiceGateway httpClient) {
        param.httpClient = httpClient;
    }

    public static void setResultLogger(UpdateDalteTecTask param, AnalyticsLogger resultLogger) {
        param.resultLogger = resultLogger;
    }

    public static void setSessionHelper(UpdateDalteTecTask param, LoginStatusContract sessionHelper) {
        param.sessionHelper = sessionHelper;
    }

    public static void setBlockInfoConverter(UpdateDalteTecTask param, DalteTecRepository blockInfoConverter) {
        param.blockInfoConverter = blockInfoConverter;
    }

    public static void setCardSession(UpdateDalteTecTask param, UserAuthentication cardSession) {
        param.cardSession = cardSession;
    }

}
