/*
 * Creates a fresh ReacquireDalteTecInfoTask on each call, with every step marked not done.
 */
package app.card2;

import di.Factory;

public abstract class ReacquireTaskFactory implements di.Factory {

    public static ReacquireDalteTecInfoTask create() {
        return new ReacquireDalteTecInfoTask();
    }

}
