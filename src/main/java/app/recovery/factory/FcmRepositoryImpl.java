/*
 * Obtains the Firebase Cloud Messaging registration token and keeps it, together with an aplStatus
 * value, in the PushInfo held by SharedPreferencesWrapper. requestRegistrationId is the only
 * method that asks Firebase for a token. isFirstLaunch and isPushAgainEnabled call it and persist
 * a non-empty token; isPushAgainEnabled does so only after confirming that Google Play services
 * are available and that no token is stored yet. The other methods read or write preferences or
 * check the current device model.
 */
package app.recovery.factory;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.resource.ResourceUtil2;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import interfaces.InterfaceIds;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import push.AppDataProvider;

public class FcmRepositoryImpl implements AppDataProvider {
    private final Context context;
    private final SharedPreferencesWrapper preferences;

    FcmRepositoryImpl(Context context, SharedPreferencesWrapper preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Blocks until Firebase returns a token, so it must run off the main thread: Tasks.await
     * throws there. That exception or any other failure is caught and yields an empty string,
     * which callers treat as no token.
     */
    private String requestRegistrationId(Context context) {
        DcmLog.enter("OperateFcmRepositoryImpl", "registerSynccontext = " + context);
        String result = "";
        try {
            DcmLog.d("OperateFcmRepositoryImpl", "FirebaseMessaging.getInstance() Call. context = " + context);
            FirebaseMessaging aplFirebaseMessaging = FirebaseMessaging.getInstance();
            DcmLog.d("OperateFcmRepositoryImpl", "FirebaseMessaging.getInstance() Returned. instanceId = " + aplFirebaseMessaging);
            // The authorized entity resource is read only for this log line; getToken is called
            // without it.
            DcmLog.d("OperateFcmRepositoryImpl", "FirebaseMessaging.getToken() Call. authorizedEntity = " + context.getString(InterfaceIds.authorized_entity) + ", scope = FCM");
            Task<String> task = aplFirebaseMessaging.getToken();
            Tasks.await(task);
            result = task.getResult();
            DcmLog.d("OperateFcmRepositoryImpl", "FirebaseInstanceId.getToken() Returned. registrationId = " + result);
        } catch (Exception e) {
            DcmLog.e("OperateFcmRepositoryImpl", "registerSync" + e);
        }
        DcmLog.exit("OperateFcmRepositoryImpl", "registerSync Returned. registrationId = " + result);
        return result;
    }

    @Override
    public boolean isSupported(int aplStatus) {
        DcmLog.enter("OperateFcmRepositoryImpl", "setPushInfoAplStatusaplStatus = " + aplStatus);
        // Returns the result of the preference write; aplStatus is stored as given, with no range
        // check.
        boolean result = this.preferences.setPushInfoAplStatus(aplStatus);
        DcmLog.exit("OperateFcmRepositoryImpl", "setPushInfoAplStatusresult = " + result);
        return result;
    }

    @Override
    public boolean isFirstLaunch() {
        DcmLog.enter("OperateFcmRepositoryImpl", "getRegistrationId");
        VariousAppData.PushInfo pushInfo = this.preferences.getPushInfo();
        boolean result = false;
        // Each call asks Firebase for a token even if one is already stored. A non-empty token is
        // saved with aplStatus set to 1 and the write result is returned; an empty one stores
        // nothing and returns false.
        String registrationId = requestRegistrationId(this.context);
        if (!TextUtils.isEmpty(registrationId)) {
            DcmLog.d("OperateFcmRepositoryImpl", "registerSync is success.");
            pushInfo.gcmRegistrationId = registrationId;
            pushInfo.aplStatus = 1;
            result = this.preferences.setPushInfo(pushInfo);
        }
        DcmLog.exit("OperateFcmRepositoryImpl", "getRegistrationId result = " + result);
        return result;
    }

    @Override
    public VariousAppData.PushInfo getPushInfo() {
        DcmLog.enter("OperateFcmRepositoryImpl", "getPushInfo");
        VariousAppData.PushInfo pushInfo = this.preferences.getPushInfo();
        DcmLog.exit("OperateFcmRepositoryImpl", "getPushInfopushInfo = " + pushInfo);
        return pushInfo;
    }

    @Override
    public boolean isPushEnabled() {
        DcmLog.enter("OperateFcmRepositoryImpl", "isDeviceSupportGCM");
        // Returns ResourceUtil2's answer for the current Build.MODEL checked against the
        // UnsupportGcm entry, unchanged.
        boolean isSupportDevice = ResourceUtil2.isSpecifyDevice2(this.context, Build.MODEL, "UnsupportGcm");
        DcmLog.exit("OperateFcmRepositoryImpl", "isDeviceSupportGCM " + isSupportDevice);
        return isSupportDevice;
    }

    @Override
    public boolean isPushAgainEnabled() {
        DcmLog.enter("OperateFcmRepositoryImpl", "getRegistrationIdWithGooglePlayServiceCheck");
        VariousAppData.PushInfo pushInfo = getPushInfo();
        boolean result = false;
        DcmLog.d("OperateFcmRepositoryImpl", "Setting:On");
        // Zero is ConnectionResult.SUCCESS; any other status returns false without requesting a
        // token.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context) == 0) {
            DcmLog.d("OperateFcmRepositoryImpl", "Available GooglePlayServices");
            result = true;
            // A stored token is reused as it is, giving true without a network call.
            if (!pushInfo.gcmRegistrationId.equals("")) {
                DcmLog.d("OperateFcmRepositoryImpl", "RegistrationId exist");
            } else {
                DcmLog.d("OperateFcmRepositoryImpl", "RegistrationId is not registered");
                pushInfo.gcmRegistrationId = requestRegistrationId(this.context);
                if (!pushInfo.gcmRegistrationId.equals("")) {
                    // The save result is ignored, so a fetched non-empty token keeps the result
                    // true even if the write fails.
                    savePushInfo(pushInfo);
                } else {
                    DcmLog.d("OperateFcmRepositoryImpl", "Failed FcmRegisterUtil.registerSync");
                    result = false;
                }
            }
        } else {
            DcmLog.d("OperateFcmRepositoryImpl", "Failed GoogleApiAvailability.getInstance");
        }
        DcmLog.exit("OperateFcmRepositoryImpl", "getRegistrationIdWithGooglePlayServiceCheckresult = " + result);
        return result;
    }

    /**
     * Writes the whole PushInfo back and returns the wrapper's success flag.
     */
    public boolean savePushInfo(VariousAppData.PushInfo pushInfo) {
        DcmLog.enter("OperateFcmRepositoryImpl", "setPushInfoPushInfo = " + pushInfo);
        boolean result = this.preferences.setPushInfo(pushInfo);
        DcmLog.exit("OperateFcmRepositoryImpl", "setPushInforesult = " + result);
        return result;
    }
}
