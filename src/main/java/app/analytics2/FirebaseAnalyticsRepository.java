/*
 * Implements the analytics logger interface by forwarding each call to a FirebaseSender, wrapping
 * most calls in DcmLog enter and exit trace lines. Each method maps to one sender method, except
 * logItems, which turns a card list into ten user properties. The stored Context is used only when
 * asking each card for its expiry status.
 */
package app.analytics2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import analytics.AnalyticsLogger;
import app.analytics.FirebaseSender;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;

public class FirebaseAnalyticsRepository implements AnalyticsLogger {

    private final FirebaseSender analytics;
    private final Context context;

    /**
     * Package-private, so code outside app.analytics2 obtains instances through
     * FirebaseAnalyticsFactory.create.
     */
    FirebaseAnalyticsRepository(Context context, FirebaseSender analytics) {
        this.context = context;
        this.analytics = analytics;
    }

    @Override
    public void logEvent(String screenIdentName, String screenTrackingItemName, String screenIdentNo, String screenTrackingItemNo ) {
        DcmLog.enter("FirebaseRepositoryImpl", "screenDisplayEventParam screenName:" + screenIdentName + " screenClassName:" + screenTrackingItemName + " screenID:" + screenIdentNo + " screenEngName:" + screenTrackingItemNo);
        // The four screen values are passed to the sender in the same order they arrive.
        analytics.sendScreenDisplayEvent(screenIdentName, screenTrackingItemName , screenIdentNo, screenTrackingItemNo);
        DcmLog.exit("FirebaseRepositoryImpl", "screenDisplayEventParam");
    }

    @Override
    public void flushEvents() {
        // Turns on analytics collection in the sender; only an exit trace is written, with no
        // matching enter trace.
        analytics.enableAnalyticsCollection();
        DcmLog.exit("FirebaseRepositoryImpl", "enableFirebaseAnalytics");
    }

    @Override
    public void setUserId(String appRuleTypeName) {
        DcmLog.enter("FirebaseRepositoryImpl", "sendDocomoAppRuleEvent eventName:" + appRuleTypeName);
        // The argument is sent as an app rule event.
        analytics.sendAppRuleEvent(appRuleTypeName);
        DcmLog.exit("FirebaseRepositoryImpl", "sendDocomoAppRuleEvent");
    }

    @Override
    public void logScreen(String userActionType) {
        DcmLog.enter("FirebaseRepositoryImpl", "sendUserActionParamEvent userOperationEvent:" + userActionType);
        // The argument is sent as a user action event.
        analytics.sendUserActionEvent(userActionType);
        DcmLog.exit("FirebaseRepositoryImpl", "sendUserActionParamEvent");
    }

    @Override
    public void logBundleEvent(String name, Bundle params) {
        DcmLog.enter("FirebaseRepositoryImpl", "sendEventWithCustomParam eventName : " + name);
        analytics.sendEventWithParams(name, params);
        DcmLog.exit("FirebaseRepositoryImpl", "sendEventWithCustomParam ");
    }

    @Override
    public void logError(String errorName) {
        DcmLog.enter("FirebaseRepositoryImpl", "otherEventParam otherEvent:" + errorName);
        // The argument is sent as an other-event entry.
        analytics.sendOtherEvent(errorName);
        DcmLog.exit("FirebaseRepositoryImpl", "otherEventParam");
    }

    @Override
    public void setUserProperty(String userPropertyType, String userPropertyValue) {
        DcmLog.enter("FirebaseRepositoryImpl", "setUserPropertyParam userProperty:" + userPropertyType + " value:" + userPropertyValue);
        analytics.sendCustomUserProperty(userPropertyType, userPropertyValue);
        DcmLog.exit("FirebaseRepositoryImpl", "setUserPropertyParam");
    }

    @Override
    public void logPurchase(String purchasePoint, String purchaseId, String purchaseValue) {
        DcmLog.enter("FirebaseRepositoryImpl", "sendInterfaceParamEvent interfaceId:" + purchasePoint + " httpStatus:" + purchaseId + " errorCode:" + purchaseValue);
        // The three values go to the sender unchanged; the trace above labels them as interface
        // id, HTTP status and error code.
        analytics.sendInterfaceEvent(purchasePoint, purchaseId, purchaseValue);
        DcmLog.exit("FirebaseRepositoryImpl", "sendInterfaceParamEvent");
    }

    @Override
    public void setDefaultParams(Bundle params) {
        DcmLog.enter("FirebaseRepositoryImpl", "sendScreenStatusEvent ");
        // The bundle is sent as a screen status event and is not kept by this object.
        analytics.sendScreenStatusEvent(params);
        DcmLog.exit("FirebaseRepositoryImpl", "sendScreenStatusEvent ");
    }

    @Override
    public void logItems(List dalteTecList) {
        // A null list is traced as size 0 and is then treated like an empty list by the loop
        // below.
        DcmLog.enter("FirebaseRepositoryImpl", "sendEventWithCustomParam  card list size : " + (dalteTecList == null ? 0 : dalteTecList.size()));

        // Always writes exactly ten user properties, so slots past the end of the list are
        // overwritten with "NONE" and list entries after the tenth are ignored.
        for (int index = 0; index < 10; index++) {
            String value;
            if (dalteTecList != null && dalteTecList.size() > index) {
                // The list is raw, so each element is cast here; any element that is not a
                // DalteTecInfo throws ClassCastException.
                DalteTecInfo dalteTecInfo = (DalteTecInfo) dalteTecList.get(index);
                DcmLog.d("FirebaseRepositoryImpl", "Card Info : " + dalteTecInfo );
                ArrayList<String> values = new ArrayList<>();

                // The first part is "NG" for an invalid card, whatever its main flag; otherwise it
                // is "MAIN" or "SUB".
                if ( !dalteTecInfo.isValid() ) {
                    values.add("NG");
                } else if ( dalteTecInfo.isMainCard()) {
                    values.add("MAIN");
                } else {
                    values.add("SUB");
                }

                // Status codes 0 to 3 add a second part; any other code adds nothing, leaving only
                // two parts. Example: a valid main card with status 1 and converted name X gives
                // "MAIN|Nearly|X".
                switch (dalteTecInfo.getCardExpiredStatus( context )) {
                    case 0:
                        values.add("Valid");
                        break;
                    case 1:
                        values.add("Nearly");
                        break;
                    case 2:
                        values.add("Expired");
                        break;
                    case 3:
                        values.add("Unsupported");
                        break;
                }
                values.add(dalteTecInfo.getConvertNameForFirebase());
                value = TextUtils.join("|", values);
            } else {
                value = "NONE";
            }
            // Zero-pads the 1-based slot number, so index 0 gives "up_card_01" and index 9 gives
            // "up_card_10".
            String name = "up_card_" + (String.format(Locale.JAPAN, "%02d", index+1));
            analytics.sendCustomUserProperty(name, value);
        }

        DcmLog.exit("FirebaseRepositoryImpl", "sendEventWithCustomParam ");
    }

    @Override
    public void logEventName(String type) {
        DcmLog.enter("FirebaseRepositoryImpl", "startUpEventParam launchEvent:" + type);
        // The argument is sent as a startup event.
        analytics.sendStartupEvent(type);
        DcmLog.exit("FirebaseRepositoryImpl", "startUpEventParam");
    }
}
