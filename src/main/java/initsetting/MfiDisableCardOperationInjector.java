/*
 * Sets disableService on a given MfiDisableCardOperation; this must happen before
 * executeOperation, which uses the field without a null check.
 */
package initsetting;

import app.card2.DisableDalteTecTask;
import dagger.MembersInjector;

public abstract class MfiDisableCardOperationInjector implements MembersInjector<MfiDisableCardOperation> {

    public static void setDisableService(final MfiDisableCardOperation instance, final DisableDalteTecTask disableService) {
        instance.disableService = disableService;
    }
}
