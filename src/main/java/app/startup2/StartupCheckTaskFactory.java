/*
 * Returns a fresh InitialStatusCheckMidTask from its no-argument constructor on every call.
 */
package app.startup2;

import di.ScopedFactory;

public abstract class StartupCheckTaskFactory implements ScopedFactory {

    public static InitialStatusCheckMidTask create() {
        return new InitialStatusCheckMidTask();
    }
}
