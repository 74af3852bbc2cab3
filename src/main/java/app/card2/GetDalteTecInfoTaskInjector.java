package app.card2;

import dagger.MembersInjector;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.card.register.CardInfoRepository;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;

/**
 * Writes the package-private dependency fields directly. All six must be set before the task runs,
 * because fetchCardInfo uses them without null checks.
 */
@SuppressWarnings("UnusedDeclaration")
public abstract class GetDalteTecInfoTaskInjector implements dagger.MembersInjector {
    public static void setCardInfoSource(GetDalteTecInfoTask target, UserAuthentication source){
        target.cardInfoSource = source;
    }
    public static void setCardRecoverySource(GetDalteTecInfoTask target, AnalyticsLogger source){
        target.cardRecoverySource = source;
    }
    public static void setCardCallbackOwner(GetDalteTecInfoTask target, CardInfoRepository source){
        target.cardCallbackOwner = source;
    }
    public static void setCardService(GetDalteTecInfoTask target, HttpServiceGateway source){
        target.cardService = source;
    }
    public static void setIssuerEndCardSource(GetDalteTecInfoTask target, AppDataStore source){
        target.issuerEndCardSource = source;
    }
    public static void setCardFeliCaSource(GetDalteTecInfoTask target, FelicaCardApi source){
        target.cardFeliCaSource = source;
    }
}
