// Stand-in for the push library (registration of this device with the carrier's push delivery service and
// the open reports of notifications; the service is not available here). It accepts every call.
package app.push;

import android.content.Context;

public class PushLibraryOperator {

    public PushLibraryOperator(Context context) {
    }

    /**
     * Registers (true) or unregisters (false) this device for push delivery.
     */
    public boolean registerWithoutToken(boolean enable) {
        return true;
    }

    /**
     * Reports that the notification was opened.
     */
    public boolean openNotification(String contentId, long notifiedTime, long openedTime) {
        return true;
    }
}
