/*
 * Sets enableService on a given MfiEnableCardOperation; this must happen before executeOperation,
 * which reaches the field without a null check.
 */
package initsetting;

import app.card2.EnableDalteTecTask;
import dagger.MembersInjector;

public abstract class MfiEnableCardOperationInjector implements MembersInjector<MfiEnableCardOperation> {

    public static void setEnableService(final MfiEnableCardOperation instance, final EnableDalteTecTask enableService) {
        instance.enableService = enableService;
    }
}
