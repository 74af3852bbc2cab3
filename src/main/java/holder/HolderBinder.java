/*
 * Injects the host by writing it straight into StatusHolder's public field, with no null check.
 */
package holder;

import app.dpay.startup.DpayBrowserHost;
import dagger.MembersInjector;

public abstract class HolderBinder implements MembersInjector {
    public static void setHolder(StatusHolder statusHolder, DpayBrowserHost holder) {
        statusHolder.holder = holder;
    }
}
