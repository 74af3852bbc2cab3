/*
 * Runs one received push message as a background WorkManager job. The input Data is copied into a
 * Bundle of string values, FCMNotificationCommon parses it into a PushReceiveData, and
 * PushProcessingUseCase decides whether content is needed and fetches it as ContentsJsonData. An
 * optional reminder alarm is then set and the notification is shown. Both collaborators must be
 * set before doWork runs, either through the constructor or through the members injector. Any
 * failed step ends the job with Result.failure(), and no later step runs.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;

import android.content.Context;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Map;

import app.worker.WorkerKey;
import jp.normenia.android.domain.tasks.data.ContentsJsonData;
import jp.normenia.android.shared.log.DcmLog;

@WorkerKey
public class FCMMessageWorker extends Worker {

    public static final String TAG = "FCMMessageWorker";

    // ====================================================================================
    // member
    // ====================================================================================
    PushProcessingUseCase mUseCase;
    /**
     * Both fields are package-private so the members injector in this package can assign them
     * directly. doWork dereferences them without null checks.
     */
    FCMNotificationCommon mCommon;

    // ====================================================================================
    // constructor
    // ====================================================================================
    public FCMMessageWorker(Context context,
                            WorkerParameters workerParams,
                            PushProcessingUseCase useCase,
                            FCMNotificationCommon common) {
        super(context, workerParams);
        mUseCase = useCase;
        mCommon = common;
    }

    // ====================================================================================
    // method
    // ====================================================================================

    /**
     * Convert "Data" class to "Bundle" class.
     *
     * @param data "Data" class.
     * @return "Bundle" class.
     */
    private Bundle dataToBundle(Data data) {
        Bundle bundle = new Bundle();
        Map<String, Object> map = data.getKeyValueMap();
        // Only String values are copied. Booleans, numbers and arrays in the input Data do not
        // reach the Bundle, so the parser sees those keys as absent.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof String) {
                bundle.putString(entry.getKey(), (String) entry.getValue());
            }
        }
        return bundle;
    }

    /**
     * Push message processing.
     *
     * @return Result.
     */
    @Override
    public Result doWork() {
        DcmLog.enter(TAG, "doWork");

        Data inputData = getInputData();
        Bundle bundleData = dataToBundle(inputData);
        DcmLog.d(TAG, "inputData = " + inputData + ", bundleData = " + bundleData);

        // A null result means a required key was missing or the parsed data failed isValid, and
        // the job ends as a failure before any network work.
        PushProcessingUseCase.PushReceiveData receiveData = mCommon.parsePushReceiveData(bundleData);
        DcmLog.d(TAG, "pushReceiveData = " + receiveData);
        if (receiveData == null) {
            DcmLog.w(TAG, "error occurs during processing push data");
            return Result.failure();
        }

        // A false answer here also counts as failure, so the content JSON is fetched only when the
        // use case reports that it is needed.
        if (!mUseCase.isNeedToDownloadContentsJson(receiveData)) {
            DcmLog.w(TAG, "error occurs during processing push data");
            return Result.failure();
        }

        ContentsJsonData jsonData = mUseCase.getContentData(receiveData);
        if (jsonData == null) {
            DcmLog.w(TAG, "error occurs during processing push data");
            return Result.failure();
        }

        mUseCase.checkLaunchRestricted(receiveData, jsonData);

        // A reminder alarm is scheduled only for a first delivery that has the reminder flag on. A
        // message that is itself a repeat does not schedule another, so reminders do not chain.
        // The whole string Bundle is passed so the alarm can carry the received payload.
        if (!receiveData.isPushAgain && receiveData.reminderOn) {
            mCommon.setPushAgainAlarm(getApplicationContext(), receiveData.reminderTimingInt, receiveData.contentId, bundleData, mUseCase);
        }

        // This call can still show nothing (showNotification off, an already shown message, or no
        // title), and the job reports success in those cases too.
        mCommon.displayNotification(getApplicationContext(), mUseCase, receiveData, jsonData);

        DcmLog.exit(TAG, "doWork");
        return Result.success();
    }
}
