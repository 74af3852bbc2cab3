/*
 * Forwards each call to one of three collaborators: the HTTP gateway, the app data store or the
 * analytics logger, and returns their result unchanged. AppDataDelegateFactory creates the
 * instance with all three fields null, and AppDataInjector's setters fill them. A method called
 * before its field is set throws NullPointerException.
 */
package appdata;

import errormessage.HttpServiceGateway;

import analytics.AnalyticsLogger;
import app.store.AppDataStore;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;

public class AppDataDelegate {

    HttpServiceGateway dataProvider;
    AnalyticsLogger analytics;
    AppDataStore appService;

    public int computeValue(int prevVersionCode, int currentVersionCode) {
        // Both version codes go to the gateway in the same order, and its int result is returned
        // as is.
        return dataProvider.exchangeInterfaceId(prevVersionCode, currentVersionCode);
    }

    public boolean isUpdateAvailable() {
        return appService.getHomeDisplayedFlag();
    }

    public VariousAppData.MfiRecoveryInfo getMfiRecoveryInfo() {
        return appService.getMfiRecoveryInfo();
    }

    public VariousAppData.MiniRecoveryInfo getMiniRecoveryInfo() {
        return appService.getMiniRecoveryInfo();
    }

    public void clearSession() {
        appService.incrementComRetryCount();
    }

    public void reset() {
        appService.incrementFelicaRetryForBusy();
    }

    public void refresh() {
        appService.unlockAll();
    }

    public boolean checkCredentials(String prevVersion, String currentVersion) {
        return appService.isDcmxCode(prevVersion, currentVersion);
    }

    public boolean isRegistered() {
        return appService.isOverComRetryMax();
    }

    public boolean isActive() {
        return appService.isExpired();
    }

    /**
     * The three strings are passed positionally as logPurchase's three arguments, so their order
     * must match what the logger expects.
     */
    public void logEvent(String version, String goalId, String explainUrl) {
        analytics.logPurchase(version, goalId, explainUrl);
    }
}
