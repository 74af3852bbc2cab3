/*
 * Receives Firebase Cloud Messaging callbacks and passes the real work to WorkManager, so the
 * service itself does no network work. For an incoming message, the code first checks the push
 * setting held by the injected use case. When that setting is on, the message's string map is
 * copied into a Bundle and then into WorkManager Data, and a one-time FCMMessageWorker job is
 * queued that waits for a connected network. A token refresh queues FCMRegisterWorker under the
 * same network constraint, again only when the setting is on.
 */
package jp.normenia.android.ui.fcm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Map;

import javax.inject.Inject;

import jp.normenia.android.shared.log.DcmLog;

import push.PushProcessingUseCase;

/**
 * FCMからの通知を受け取る(中継点となる)Service
 */
@AndroidEntryPoint
public class FCMReceiverService extends Hilt_FCMReceiverService {
    private static final String TAG = "FCMReceiverService";

    /**
     * Supplies the push setting that both callbacks check. It is filled by injection when the
     * service is created in onCreate, so it is still null during construction.
     */
    @Inject
    PushProcessingUseCase mUseCase;

    /**
     * bundle を Data に変換する
     */
    private Data bundleToData(Bundle bundle){
        Data.Builder builder = new Data.Builder();

        // Each value is read back with getString. Every key keeps its value because mapToBundle
        // stores only strings, and an empty bundle gives empty Data.
        for (String key :bundle.keySet()) builder.putString(key, bundle.getString(key));

        return builder.build();
    }

    /**
     * MapをBundleに変換する
     */
    private Bundle mapToBundle(Map<String, String> map) {
        DcmLog.enter(TAG, "mapToBundle map = " + map);

        Bundle bundle = new Bundle();

        // Mapをbundleに変換
        for (String key : map.keySet()) bundle.putString(key, map.get(key));

        DcmLog.exit(TAG, "mapToBundle" + "bundle = " + bundle);

        return bundle;
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        DcmLog.enter(TAG, "onMessageReceived from = " +remoteMessage.getFrom() + ", (Map)data = " + remoteMessage.getData());

        // 未設定の場合、ここで抜ける。
        if (!mUseCase.getPushInfo().isSetting) {
            DcmLog.d(TAG, "pushInfo.isSetting = false");
            DcmLog.exit(TAG, "onMessageReceived");
            return;
        }

        // Reached only when the setting is on, so with the setting off the superclass handler
        // never sees the message.
        super.onMessageReceived(remoteMessage);

        // com.google.firebase.messaging.RemoteMessage に含まれる Map を bundle に変換
        Bundle bundle = mapToBundle(remoteMessage.getData());
        DcmLog.d(TAG, "onMessageReceived() (Bundle)data = " + bundle);

        // WorkManager に渡す際に bundle では渡せないため Data に詰め替え
        Data data = bundleToData(bundle);
        // The job starts only once a network connection exists, so a message received offline
        // waits in the queue instead of failing.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(FCMMessageWorker.class)
                .setInputData(data)
                .setConstraints(constraints)
                .build();
        WorkManager.getInstance(this).enqueue(workRequest);

        DcmLog.exit(TAG, "onMessageReceived: context =" + this + ", workRequest =" + workRequest);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        DcmLog.enter(TAG, "onNewToken");
        // The superclass always hears about the new token; only the re-registration below depends
        // on the setting.
        super.onNewToken(token);

        // 設定済みの場合、Firebase側のリプレース通知にあわせて、トークン更新を実施する。
        if (mUseCase.getPushInfo().isSetting) {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            // No input data is attached and the token string is not forwarded, because the worker
            // calls updateRegistrationId on its own use case without arguments.
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(FCMRegisterWorker.class)
                    .setConstraints(constraints)
                    .build();
            WorkManager.getInstance(this).enqueue(workRequest);
        }

        DcmLog.exit(TAG, "onNewToken");
    }
}
