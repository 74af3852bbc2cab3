/*
 * Returns a new InitialStatusCheckCommonLastTask on each call; felicaCardApi and checkTask stay
 * null until injected.
 */
package app.startup2;

import di.ScopedFactory;

public abstract class InitialStatusCheckCommonLastTaskFactory implements ScopedFactory {

    public static InitialStatusCheckCommonLastTask create() {
        return new InitialStatusCheckCommonLastTask();
    }
}
