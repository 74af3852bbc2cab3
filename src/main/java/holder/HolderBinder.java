package holder;

import app.dpay.startup.DpayBrowserHost;
import dagger.MembersInjector;

public abstract class HolderBinder implements MembersInjector {
    /**
     * Injects the holder field; it must run before isReady.
     */
    public static void setController(StatusHolder injectedX, DpayBrowserHost controller) {
        injectedX.holder = controller;
    }
}
