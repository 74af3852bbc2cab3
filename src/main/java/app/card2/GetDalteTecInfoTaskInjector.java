/*
 * Static setters assign each collaborator field of a GetDalteTecInfoTask directly, relying on
 * those fields being package-visible in this package. Each setter writes a single field, and all
 * of them must be called before the task runs, since fetchCardInfo dereferences these fields; the
 * order of the calls does not matter.
 */
package app.card2;

import dagger.MembersInjector;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.card.register.CardInfoRepository;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;

@SuppressWarnings("UnusedDeclaration")
public abstract class GetDalteTecInfoTaskInjector implements dagger.MembersInjector {
    public static void setUserAuthentication(GetDalteTecInfoTask target, UserAuthentication userAuthentication){
        target.userAuthentication = userAuthentication;
    }
    public static void setAnalyticsLogger(GetDalteTecInfoTask target, AnalyticsLogger analyticsLogger){
        target.analyticsLogger = analyticsLogger;
    }
    public static void setCardInfoRepository(GetDalteTecInfoTask target, CardInfoRepository cardInfoRepository){
        target.cardInfoRepository = cardInfoRepository;
    }
    public static void setHttpServiceGateway(GetDalteTecInfoTask target, HttpServiceGateway httpServiceGateway){
        target.httpServiceGateway = httpServiceGateway;
    }
    /**
     * appDataStore is read on both the cache and server paths, so it is needed even when
     * requestDatabaseCache is set.
     */
    public static void setAppDataStore(GetDalteTecInfoTask target, AppDataStore appDataStore){
        target.appDataStore = appDataStore;
    }
    public static void setFelicaCardApi(GetDalteTecInfoTask target, FelicaCardApi felicaCardApi){
        target.felicaCardApi = felicaCardApi;
    }
}
