/*
 * Each call returns a new DpayStartupCheckTask through its protected constructor.
 */
package app.dpay.startup;

import di.ScopedFactory;

public abstract class DpayStartupTaskFactory
    implements ScopedFactory {

    public static DpayStartupCheckTask create() {
        return new DpayStartupCheckTask();
    }

}
