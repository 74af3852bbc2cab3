/*
 * Static factory whose create method returns a new UpdateCardTask on every call.
 */
package app.cardissue;

import di.ScopedFactory;

public abstract class PullCardFactory implements ScopedFactory {

    public static UpdateCardTask create() {
        return new UpdateCardTask();
    }

}
