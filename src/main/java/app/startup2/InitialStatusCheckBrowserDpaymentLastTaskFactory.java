/*
 * Creates a new InitialStatusCheckBrowserDpaymentLastTask on each call; its service fields stay
 * null until injected.
 */
package app.startup2;

import di.ScopedFactory;

public abstract class InitialStatusCheckBrowserDpaymentLastTaskFactory implements ScopedFactory {

    public static InitialStatusCheckBrowserDpaymentLastTask create() {
        return new InitialStatusCheckBrowserDpaymentLastTask();
    }
}
