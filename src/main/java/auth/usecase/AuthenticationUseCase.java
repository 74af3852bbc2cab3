/*
 * Gives callers one entry point for authentication. Device checks and credentials go to the
 * AuthDevice, stored flags come from AppDataStore, and cookie retrieval runs through
 * GetSpsp2CookieTask. AuthenticationUseCaseFactory creates the instance and
 * AuthenticationUseCaseBinder then assigns all three fields, so every method needs that injection
 * done first or it fails with a NullPointerException. A synchronous cookie request registers the
 * private callback, which turns the result code it receives into an AuthenticationResult event on
 * the default EventBus.
 */
package auth.usecase;

import response.IndexHolder;

import app.store.AppDataStore;

import jp.normenia.android.domain.tasks.GetSpsp2CookieTask;
import jp.normenia.android.shared.log.DcmLog;

import org.greenrobot.eventbus.EventBus;

public class AuthenticationUseCase {
    AppDataStore settings;
    AuthDevice device;
    GetSpsp2CookieTask cookieTask;

    private final String tag = "AuthenticationUseCase";

    public boolean isDeviceReady() {
        return device.isRegistered();
    }

    public boolean checkPermission() {
        DcmLog.enter(tag, "checkPermission");
        boolean result = device.checkPermission();
        DcmLog.exit(tag, "checkPermission, result: " + result);
        return result;
    }

    /**
     * Wraps the code in AuthenticationResult and hands it to EventBus.getDefault(); when that returns null the
     * result is only logged and dropped.
     */
    private final AuthenticationCallback callback = result -> {
        DcmLog.enter(tag, "AuthenticationCallback.onCompleted, result: " + result);
        EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit(tag, "AuthenticationCallback.onCompleted eventBus is null");
            return;
        }
        eventBus.post(new AuthenticationResult(result));
        DcmLog.exit(tag, "AuthenticationCallback.onCompleted");
    };

    /**
     * Sets neither a header index nor a callback here, so values set earlier by
     * requestSpsp2CookieBySync are not replaced by this method.
     */
    public void startSpsp2CookieTask() {
        DcmLog.enter(tag, "entrySpsp2CookieTask");
        cookieTask.manageExecute();
        DcmLog.exit(tag, "entrySpsp2CookieTask");
    }

    public long getCounter(int segment) {
        return device.getCounter(segment);
    }

    public boolean isFlagEnabled() {
        return settings.getHomeDisplayedFlag();
    }

    public boolean getPermissionFirstContactFlag() {
        DcmLog.enter(tag, "getPermissionFirstContactFlag");
        boolean result = settings.getPermissionFirstContactFlag();
        DcmLog.exit(tag, "getPermissionFirstContactFlag result = " + result);
        return result;
    }

    public String getSlotValue(int segment) {
        return device.getSlotValue(segment);
    }


    /**
     * The header index and the callback are both set on the task before manageExecute, so this run
     * uses them, and completion is reported through the callback above.
     */
    public void requestSpsp2CookieBySync(int headerIndex) {
        DcmLog.enter(tag, "requestSpsp2CookieBySync");
        cookieTask.setAuthConfig(new IndexHolder(headerIndex));
        cookieTask.setCallback(callback);
        cookieTask.manageExecute();
        DcmLog.exit(tag, "requestSpsp2CookieBySync");
    }

    /**
     * Stages the user id, then the password, and only then calls commit to apply them.
     */
    public void setCredentials(String userId, String password) {
        device.setUserId(userId);
        device.setPassword(password);
        device.commit();
    }
}
