/*
 * Posts the provider's version-up data to the default EventBus wrapped in a VersionUpEvent.
 */
package versionup;

import jp.normenia.android.shared.log.DcmLog;

public class VersionUpUseCase {

    /**
     * Set only through VersionUpUseCaseInjector; it must be injected before execute runs.
     */
    VersionUpDataProvider provider;

    VersionUpUseCase() {
    }

    public void execute() {

        String className = "VersionUpUseCase";
        // The logged method name is checkVersionUpData, not execute.
        String methodName = "checkVersionUpData";

        DcmLog.enter(className, methodName);

        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit(className, methodName + " eventBus is null");
            return;
        }
        // Subscribers receive the result asynchronously through EventBus rather than as a return
        // value.
        eventBus.post(new VersionUpEvent(provider.getVersionUpData()));

        DcmLog.exit(className, methodName);
    }
}
