/*
 * Sends app analytics to Firebase Analytics and holds back most events until a stored
 * contract-agreement version shows consent. Each event method first calls isContractAgreed, which
 * reads the version from shared preferences on every call, and drops the event with a debug log
 * when it is not above zero. The two screen methods keep the last screen they sent in CacheManager
 * and skip a call that repeats it. sendScreenDisplayEvent uses four SCREEN_* keys, and
 * sendScreenStatusEvent uses the single SCREEN_STATUS_PARAM key. User properties and the
 * collection switch bypass the agreement check.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import cache.CacheManager;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.shared.log.DcmLog;

public class FirebaseSender {

    private final FirebaseAnalytics analytics;
    private final SharedPreferencesWrapper prefs;
    /**
     * Remembers the last screen values that were sent, so that repeated screen events can be
     * skipped.
     */
    private final CacheManager store;

    /**
     * Package-private, so code outside app.analytics gets an instance through
     * FirebaseSenderFactory.create; the FirebaseAnalytics instance for the context is fetched once
     * here.
     */
    FirebaseSender(Context context, SharedPreferencesWrapper sharedPreferencesWrapper,
                   CacheManager cacheManager) {
        this.analytics = FirebaseAnalytics.getInstance(context);
        prefs = sharedPreferencesWrapper;
        store = cacheManager;
    }

    /**
     * Every branch logs and calls setUserProperty in the same way, so any key is set as given; no
     * isContractAgreed check is made, so properties are set even before agreement.
     */
    public void sendCustomUserProperty(final String key, final String value) {
        if ("card_main_cid".equals(key)) {
            DcmLog.enter("FirebaseSender",
                    "customUserPropertySend userProperty:" + key + " value:" + value);
            analytics.setUserProperty(key, value);
            DcmLog.exit("FirebaseSender", "customUserPropertySend");
        } else if ("card_holding_number".equals(key)) {
            DcmLog.enter("FirebaseSender",
                    "customUserPropertySend userProperty:" + key + " value:" + value);
            analytics.setUserProperty(key, value);
            DcmLog.exit("FirebaseSender", "customUserPropertySend");
        } else {
            DcmLog.enter("FirebaseSender",
                    "customUserPropertySend userProperty:" + key + " value:" + value);
            analytics.setUserProperty(key, value);
            DcmLog.exit("FirebaseSender", "customUserPropertySend");
        }
    }

    /**
     * Turns collection on unconditionally and without checking agreement; nothing in this class
     * turns it off again.
     */
    public void enableAnalyticsCollection() {
        analytics.setAnalyticsCollectionEnabled(true);
        DcmLog.exit("FirebaseSender", "enableFirebaseAnalytics");
    }

    /**
     * Any stored version above zero counts as agreed, and zero or a negative value does not; it is
     * read fresh each time, so a change in preferences applies to the very next event.
     */
    public boolean isContractAgreed() {
        int contractAgreed = prefs.getCommon().contractAgreedVersion;
        DcmLog.d("FirebaseSender", "isAgreedState agreedContractVersion = " + contractAgreed);
        return (contractAgreed > 0);
    }

    /**
     * Logs the given name as a parameterless event, only once agreement is recorded.
     */
    public void sendAppRuleEvent(String appRuleEvent) {
        DcmLog.enter("FirebaseSender", "sendDocomoAppRuleEvent eventName:" + appRuleEvent);
        if (isContractAgreed()) {
            analytics.logEvent(appRuleEvent, null);
        } else {
            DcmLog.d("FirebaseSender", "sendDocomoAppRuleEvent not agree");
        }
        DcmLog.exit("FirebaseSender", "sendDocomoAppRuleEvent");
    }

    /**
     * The caller's Bundle is passed to logEvent as given, after agreement is checked.
     */
    public void sendEventWithParams(final String eventName, final Bundle params) {
        DcmLog.enter("FirebaseSender", "sendEventWithCustomParam eventName = " + eventName);
        if (isContractAgreed()) {
            DcmLog.d("FirebaseSender", "sendEventWithCustomParam param:" + params);
            analytics.logEvent(eventName, params);
        } else {
            DcmLog.d("FirebaseSender", "sendEventWithCustomParam  not agree");
        }
        DcmLog.exit("FirebaseSender", "sendEventWithCustomParam ");
    }

    /**
     * Puts eventNumber under interface_id, providerId under http_status and customParam under
     * error_code, and logs them as the fixed event server_connection.
     */
    public void sendInterfaceEvent(final String eventNumber, final String providerId,
                                   final String customParam) {
        DcmLog.enter("FirebaseSender", "sendInterfaceEvent interfaceId:" + eventNumber
                + " httpStatus:" + providerId + " errorCode:" + customParam);
        if (isContractAgreed()) {
            Bundle parameter = new Bundle();
            parameter.putString("interface_id", eventNumber);
            parameter.putString("http_status", providerId);
            parameter.putString("error_code", customParam);
            DcmLog.d("FirebaseSender", "sendInterfaceEvent.interfaceEventSend Event param:"
                    + parameter);
            analytics.logEvent("server_connection", parameter);
        } else {
            DcmLog.d("FirebaseSender", "sendInterfaceEvent not agree");
        }
        DcmLog.exit("FirebaseSender", "sendInterfaceEvent");
    }

    /**
     * Same gating as sendAppRuleEvent: the name becomes a parameterless event only after
     * agreement.
     */
    public void sendOtherEvent(final String otherEventName) {
        DcmLog.enter("FirebaseSender", "sendOtherEvent otherEvent:" + otherEventName);
        if (isContractAgreed()) {
            analytics.logEvent(otherEventName, null);
        } else {
            DcmLog.d("FirebaseSender", "sendOtherEvent not agree");
        }
        DcmLog.exit("FirebaseSender", "sendOtherEvent");
    }

    public void sendScreenDisplayEvent(final String screenName, final String screenClass,
                                       final String screenId, final String screenEngName) {
        DcmLog.enter("FirebaseSender", "sendScreenDisplayEvent screenName:" + screenName
                + " screenClassName:" + screenClass + " screenID:" + screenId +
                " screenEngName:" + screenEngName);
        if (isContractAgreed()) {
            // Sends only when at least one of the four values differs from its cached value, and a
            // string never equals a missing cache entry; for example, calling twice with (Home,
            // HomeActivity, 01, home) logs screen_view once, and changing only screenId to 02
            // sends again.
            if (!screenName.equals(store.getCache(CacheManager.CacheKey.SCREEN_NAME))
                    || !screenClass.equals(store.getCache(CacheManager.CacheKey.SCREEN_CLASS))
                    || !screenId.equals(store.getCache(CacheManager.CacheKey.SCREEN_ID))
                    || !screenEngName.equals(store.getCache(CacheManager.CacheKey.SCREEN_ENG_NAME))
            ) {
                // The cache is updated before logging, so the next call is compared against this
                // screen.
                store.storeCache(CacheManager.CacheKey.SCREEN_NAME, screenName);
                store.storeCache(CacheManager.CacheKey.SCREEN_CLASS, screenClass);
                store.storeCache(CacheManager.CacheKey.SCREEN_ID, screenId);
                store.storeCache(CacheManager.CacheKey.SCREEN_ENG_NAME, screenEngName);
                Bundle parameter = new Bundle();
                parameter.putString("screen_name", screenName);
                parameter.putString("screen_class", screenClass);
                parameter.putString("screen_id", screenId);
                parameter.putString("screen_eng_name", screenEngName);
                DcmLog.d("FirebaseSender", "sendScreenDisplayEvent.screenDisplayEventSend Event param: "
                        + parameter);
                analytics.logEvent("screen_view", parameter);
            }
        } else {
            DcmLog.d("FirebaseSender", "sendScreenDisplayEvent not agree");
        }
        DcmLog.exit("FirebaseSender", "sendScreenDisplayEvent");
    }

    public void sendScreenStatusEvent(final Bundle stateInfo) {
        DcmLog.enter("FirebaseSender", "sendScreenStatusEvent ");
        if (isContractAgreed()) {
            // Holds the Bundle from the last status event that was sent, or null when none has
            // been sent yet.
            Bundle oldParam = (Bundle) store.getCache(CacheManager.CacheKey.SCREEN_STATUS_PARAM);
            DcmLog.d("FirebaseSender", "sendScreenStatusEvent oldParams :" + oldParam);
            // Only the four screen keys are compared, using TextUtils.equals so that two missing
            // values count as equal; a change confined to any other key in stateInfo is treated as
            // the same screen and not sent.
            if (oldParam == null
                    || !TextUtils.equals(oldParam.getString("screen_id"),
                    stateInfo.getString("screen_id"))
                    || !TextUtils.equals(oldParam.getString("screen_class"),
                    stateInfo.getString("screen_class"))
                    || !TextUtils.equals(oldParam.getString("screen_name"),
                    stateInfo.getString("screen_name"))
                    || !TextUtils.equals(oldParam.getString("screen_eng_name"),
                    stateInfo.getString("screen_eng_name"))) {
                // The caller's Bundle is cached as the reference for the next comparison and is
                // logged as the event parameters.
                store.storeCache(CacheManager.CacheKey.SCREEN_STATUS_PARAM, stateInfo);
                DcmLog.d("FirebaseSender", "sendScreenStatusEvent param:" + stateInfo);
                analytics.logEvent("screen_status", stateInfo);
            } else {
                DcmLog.d("FirebaseSender", "sendScreenStatusEvent  same FA");
            }
        } else {
            DcmLog.d("FirebaseSender", "sendScreenStatusEvent  not agree");
        }
        DcmLog.exit("FirebaseSender", "sendScreenStatusEvent ");
    }

    /**
     * The startup event name is logged without parameters, only after agreement.
     */
    public void sendStartupEvent(final String startupEvent) {
        DcmLog.enter("FirebaseSender", "sendStartupEvent launchEvent:" + startupEvent);
        if (isContractAgreed()) {
            analytics.logEvent(startupEvent, null);
        } else {
            DcmLog.d("FirebaseSender", "sendStartupEvent not agree");
        }
        DcmLog.exit("FirebaseSender", "sendStartupEvent");
    }

    /**
     * The user action name is logged without parameters, only after agreement.
     */
    public void sendUserActionEvent(final String userOperationEvent) {
        DcmLog.enter("FirebaseSender", "sendUserActionEvent userOperationEvent:"
                + userOperationEvent);
        if (isContractAgreed()) {
            analytics.logEvent(userOperationEvent, null);
        } else {
            DcmLog.d("FirebaseSender", "sendUserActionEvent not agree");
        }
        DcmLog.exit("FirebaseSender", "sendUserActionEvent");
    }
}
