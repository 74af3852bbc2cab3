/*
 * Static setters that write each collaborator into the package-private fields of a
 * CustomizeInfoDownloader, which they reach because they share its package. Each setter stores the
 * value as given. None sets the download parameters, which setDownloadParams supplies.
 */
package app.customize;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;

import dagger.MembersInjector;

/**
 * Assigns the package-private dependency fields directly. execute and applyUpdates throw
 * NullPointerException while environment, userAuthentication or the other fields they use are
 * unset.
 */
public abstract class CustomizeInfoDownloaderInjector implements dagger.MembersInjector {

    /**
     * userAuthentication opens and finalizes the session around each execute and is passed to each
     * requester.
     */
    public static void setUserAuthentication(CustomizeInfoDownloader instance, UserAuthentication userAuthentication) {
        instance.userAuthentication = userAuthentication;
    }

    public static void setServiceLogger(CustomizeInfoDownloader instance, AnalyticsLogger serviceLogger) {
        instance.serviceLogger = serviceLogger;
    }

    public static void setHttpConnection(CustomizeInfoDownloader instance, HttpServiceGateway httpConnection) {
        instance.httpConnection = httpConnection;
    }

    public static void setAppSettings(CustomizeInfoDownloader instance, AppDataStore appSettings) {
        instance.appSettings = appSettings;
    }

    public static void setEnvironment(CustomizeInfoDownloader instance, CustomizeInfoEnvironment environment) {
        instance.environment = environment;
    }
}
