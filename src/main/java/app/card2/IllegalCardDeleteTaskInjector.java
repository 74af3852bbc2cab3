/*
 * Assigns the DeleteDalteTecTask that a task reuses for every illegal-card deletion, writing its
 * package-visible field directly.
 */
package app.card2;

import dagger.MembersInjector;

public abstract class IllegalCardDeleteTaskInjector implements dagger.MembersInjector {
    public static void setRequester(IllegalCardDeleteTask target, DeleteDalteTecTask source) {
        target.requester = source;
    }
}
