/*
 * Holds two static, reassignable string keys used at app startup.
 */
package app.card;

public abstract class AppStartupIntentKeys {
    public static String dPayAppStartupKey = "INTENT_D_PAY_APP_STARTUP_KEY";
    public static String browserAppStartupKey = "INTENT_BROWSER_APP_STARTUP_KEY";
}
