/*
 * Builds a fresh IssueDalteTecPreTask whose requester states all start FALSE.
 */
package app.card2;

import di.ScopedFactory;

public abstract class IssueDalteTecTaskBase implements ScopedFactory {
    public static IssueDalteTecPreTask newTask() {
        return new IssueDalteTecPreTask();
    }
}
