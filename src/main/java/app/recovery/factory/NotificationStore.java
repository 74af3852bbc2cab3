/*
 * Holds a fixed manager name and an empty list, and offers nothing beyond construction.
 */
package app.recovery.factory;

import java.util.ArrayList;
import java.util.List;

public class NotificationStore {
    private final String managerName;
    private final List entries;

    NotificationStore() {
        this.managerName = "NotificationNoManager";
        this.entries = new ArrayList();
    }
}
