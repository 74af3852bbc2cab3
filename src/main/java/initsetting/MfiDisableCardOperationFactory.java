package initsetting;

import di.ScopedFactory;

public abstract class MfiDisableCardOperationFactory implements ScopedFactory {
    /**
     * Every call returns a new instance. Fields are filled later by the injector.
     */
    public static MfiDisableCardOperation create()
    {
        return new MfiDisableCardOperation();
    }
}
