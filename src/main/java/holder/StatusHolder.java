/*
 * Reports readiness through the injected holder, which must be set before isReady is called.
 */
package holder;

import app.dpay.startup.DpayBrowserHost;

public class StatusHolder {
    public DpayBrowserHost holder;

    public boolean isReady() {
        return this.holder.isDpayEnabled();
    }
}
