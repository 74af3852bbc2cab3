package app.dpay.startup;

/**
 * Receives the outcome of DpayStartupCheckTask.
 */
public interface CardOperation {
    void onResult(StartupResult result);
}
