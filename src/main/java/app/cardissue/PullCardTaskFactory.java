/*
 * Static factory whose create method returns a new PullCardTask on every call.
 */
package app.cardissue;

import di.ScopedFactory;

public abstract class PullCardTaskFactory implements ScopedFactory {

    public static PullCardTask create() {
        return new PullCardTask();
    }

}
