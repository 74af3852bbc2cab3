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
        param.cardArea = felicaReader;
    }

    public static void setCardStatus(UpdateDalteTecTask param, AppDataStore recoveryInfoStore) {
        param.cardStatus = recoveryInfoStore;
    }

    public static void setCardSettings(UpdateDalteTecTask param, HttpServiceGateway httpClient) {
        param.cardSettings = httpClient;
    }

    public static void setCardSecurity(UpdateDalteTecTask param, AnalyticsLogger resultLogger) {
        param.cardSecurity = resultLogger;
    }

    public static void setCardStorage(UpdateDalteTecTask param, LoginStatusContract sessionHelper) {
        param.cardStorage = sessionHelper;
    }

    public static void setCardDataStore(UpdateDalteTecTask param, DalteTecRepository blockInfoConverter) {
        param.cardDataStore = blockInfoConverter;
    }

    public static void setCardAuth(UpdateDalteTecTask param, UserAuthentication cardSession) {
        param.cardAuth = cardSession;
    }

}
