package app.onlinepayment;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.store.AppDataStore;
import auth.usecase.AuthDevice;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;

/**
 * {@link OnlinePaymentTask} へのフィールド注入を行うクラス.
 */
public abstract class OnlinePaymentTaskInjector implements dagger.MembersInjector {

    /**
     * These setters reach the package-private fields directly. All six must be set before the task
     * runs, because the request methods use them without null checks, except cardService in the
     * card start and end steps.
     */
    public static void setCardInfo(OnlinePaymentTask instance, AuthDevice cardInfo) {
        instance.cardInfo = cardInfo;
    }

    public static void setRecorder(OnlinePaymentTask instance, AnalyticsLogger recorder) {
        instance.recorder = recorder;
    }

    public static void setResourceProvider(OnlinePaymentTask instance, HttpServiceGateway resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void setSettings(OnlinePaymentTask instance, AppDataStore settings) {
        instance.settings = settings;
    }

    public static void setMfcClient(OnlinePaymentTask instance, FelicaCardApi mfcClient) {
        instance.mfcClient = mfcClient;
    }

    public static void setCardService(OnlinePaymentTask instance, UserAuthentication cardService) {
        instance.cardService = cardService;
    }

}
