/*
 * Creates IllegalCardDeleteTask instances; IllegalCardDeleteTaskInjector must then set requester.
 */
package app.card2;

import di.ScopedFactory;

public abstract class IllegalCardDeleteTaskFactory implements ScopedFactory {

    public static IllegalCardDeleteTask create() {
        return new IllegalCardDeleteTask();
    }
}
