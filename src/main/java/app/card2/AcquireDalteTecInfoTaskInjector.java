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
 * Each setter writes its argument into the field named by the setter, whatever the parameter is
 * called. For example, setCardSecurity fills cardSecurity. There are no checks, so a null is
 * stored as is.
 */
public abstract class AcquireDalteTecInfoTaskInjector implements dagger.MembersInjector {

    public static void setCardArea(UpdateDalteTecTask param, FelicaCardApi felicaReader) {
        param.felicaReader = felicaReader;
    }

    public static void setCardStatus(UpdateDalteTecTask param, AppDataStore recoveryInfoStore) {
        param.recoveryInfoStore = recoveryInfoStore;
    }

    public static void setCardSettings(UpdateDalteTecTask param, HttpServiceGateway httpClient) {
        param.httpClient = httpClient;
    }

    public static void setCardSecurity(UpdateDalteTecTask param, AnalyticsLogger resultLogger) {
        param.resultLogger = resultLogger;
    }

    public static void setCardStorage(UpdateDalteTecTask param, LoginStatusContract sessionHelper) {
        param.sessionHelper = sessionHelper;
    }

    public static void setCardDataStore(UpdateDalteTecTask param, DalteTecRepository blockInfoConverter) {
        param.blockInfoConverter = blockInfoConverter;
    }

    public static void setCardAuth(UpdateDalteTecTask param, UserAuthentication cardSession) {
        param.cardSession = cardSession;
    }

}
