/*
 * Creates IssueDalteTecTask instances through its no-argument constructor for dependency
 * injection.
 */
package app.card2;

import di.ScopedFactory;

public abstract class IssueDalteTecTaskFactory implements ScopedFactory {

    public static IssueDalteTecTask create() {
        return new IssueDalteTecTask();
    }

}
