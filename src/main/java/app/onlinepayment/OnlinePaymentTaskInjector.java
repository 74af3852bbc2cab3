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
     * runs, because the request methods use them without null checks, except userAuthentication
     * in the card start and end steps.
     */
    public static void setAuthDevice(OnlinePaymentTask instance, AuthDevice authDevice) {
        instance.authDevice = authDevice;
    }

    public static void setRecorder(OnlinePaymentTask instance, AnalyticsLogger recorder) {
        instance.recorder = recorder;
    }

    public static void setHttpServiceGateway(OnlinePaymentTask instance, HttpServiceGateway httpServiceGateway) {
        instance.httpServiceGateway = httpServiceGateway;
    }

    public static void setSettings(OnlinePaymentTask instance, AppDataStore settings) {
        instance.settings = settings;
    }

    public static void setMfcClient(OnlinePaymentTask instance, FelicaCardApi mfcClient) {
        instance.mfcClient = mfcClient;
    }

    public static void setUserAuthentication(OnlinePaymentTask instance, UserAuthentication userAuthentication) {
        instance.userAuthentication = userAuthentication;
    }

}
