/*
 * Declares the analytics logging contract that AppDataDelegate holds as its analytics field and
 * that AnalyticsInjector assigns to FirebaseEventUseCase's eventLogger. Callers depend only on
 * these signatures, so changing a parameter list affects every implementer and every caller.
 */
package analytics;

import android.os.Bundle;

import java.util.List;

public interface AnalyticsLogger {

    public abstract void logEvent(String screenName, String cardBrand, String compatibilityFlag, String adultFlag);

    public abstract void flushEvents();

    public abstract void setUserId(String userId);

    public abstract void logBundleEvent(String paymentId, Bundle category);

    public abstract void logScreen(String screenName);

    public abstract void logError(String errorMessage);

    public abstract void setUserProperty(String deviceModel, String errorMessage);

    public abstract void logPurchase(String deviceId, String paymentToken, String source);

    public abstract void setDefaultParams(Bundle paymentState);

    public abstract void logItems(List exceptionLog);

    public abstract void logEventName(String eventName);
}
