package startup;

/**
 * Receives the result of BrowserStartupCheckTask on completion or cancellation.
 */
public interface StartupListener {
    void onStartupCheckResult(BrowserStartupCheckEvent event);
}
