/*
 * Registers or unregisters an object with the default EventBus only when that changes its state,
 * so repeated calls with the same flag do nothing.
 */
package jp.normenia.android.ui.utils;

import jp.normenia.android.shared.log.DcmLog;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    private static final String TAG = "EventBusUtil";

    public static void setEventbusRegister(boolean isRegister, Object obj) {
        DcmLog.enter(TAG, "setEventbusRegister isRegist : " + isRegister);
        EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            return;
        }

        // isRegistered is checked first because EventBus throws when the same subscriber is
        // registered twice.
        if (!eventBus.isRegistered(obj) && isRegister) {
            eventBus.register(obj);
            DcmLog.d(TAG, "setEventbusRegister eventBus regist");
        } else if (eventBus.isRegistered(obj) && !isRegister) {
            eventBus.unregister(obj);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregist");
        }
        DcmLog.exit(TAG, "setEventbusRegister");
    }
}
