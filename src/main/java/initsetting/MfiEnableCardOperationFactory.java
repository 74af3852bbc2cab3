/*
 * Returns a new MfiDisableCardOperation on each call, through its package-private constructor.
 */
package initsetting;

import di.ScopedFactory;

public abstract class MfiEnableCardOperationFactory implements ScopedFactory {
    public static MfiEnableCardOperation create()
    {
        return new MfiEnableCardOperation();
    }
}
