/*
 * Creates a new NotificationStore on each create call.
 */
package app.recovery.factory;

import di.ScopedFactory;

public abstract class NotificationStoreFactory implements ScopedFactory {
    public static NotificationStore create() {
        return new NotificationStore();
    }
}
