/*
 * Background job queued by FCMReceiverService.onNewToken. It asks the use case to update the
 * registration token and then reports success.
 */
package jp.normenia.android.ui.fcm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import javax.inject.Inject;

import jp.normenia.android.shared.log.DcmLog;

import push.PushProcessingUseCase;

/**
 * デバイストークン（FCMトークン）を更新する
 *
 * onNewToken が呼び出されたときに実行
 */
@HiltWorker
public class FCMRegisterWorker extends Worker {
    public static final String TAG = "FCMRegisterWorker";

    @Inject
    PushProcessingUseCase mUseCase;

    @AssistedInject
    public FCMRegisterWorker(
            @Assisted @NonNull Context context,
            @Assisted @NonNull WorkerParameters params,
            PushProcessingUseCase usecase) {
        super(context, params);

        // FCMRegisterWorker_Factory overwrites this field right after construction through the
        // member injector. The worker therefore ends up holding the use case from that second
        // provider.
        mUseCase = usecase;
    }

    @NonNull
    @Override
    public Result doWork() {
        DcmLog.enter(TAG, "doWork");

        // 登録トークンを更新する
        mUseCase.updateRegistrationId();

        DcmLog.exit(TAG, "doWork");
        return Result.success();
    }
}
