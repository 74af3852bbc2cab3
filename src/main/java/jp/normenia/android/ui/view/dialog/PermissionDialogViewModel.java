/*
 * Holds the permission dialog's state. Each of the two button handlers posts a
 * PermissionDialogButtonEvent into one CustomLiveData, which the dialog reads through
 * getLiveDataForButtonEvent. The later-button handler sets the push queue deletion flag before it
 * posts. Both use cases are field-injected after the empty constructor runs, so methods that touch
 * them must not run before injection.
 */
package jp.normenia.android.ui.view.dialog;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

import push.PushProcessingUseCase;

@HiltViewModel
public class PermissionDialogViewModel extends ViewModel {
    private final String TAG = PermissionDialogViewModel.class.getSimpleName();

    final CustomLiveData<PermissionDialogButtonEvent> mPermissionDialogEvent =
            CustomLiveData.get();

    @Inject
    public FirebaseEventUseCase mFirebaseUseCase;

    @Inject
    public PushProcessingUseCase mPushProcessingUseCase;

    @Inject
    PermissionDialogViewModel() {
    }

    public CustomLiveData<PermissionDialogButtonEvent> getLiveDataForButtonEvent() {
        DcmLog.d(TAG, "getLiveDataForButtonEvent");
        return mPermissionDialogEvent;
    }

    /**
     * Sends a screen-view event and then a screen-only event, both with the same four arguments.
     */
    public void sendScreenDisplayEvent(String screenId, String screenName,
                                       String screenClass, String campaignNumber) {
        mFirebaseUseCase.sendScreenViewEvent(screenId, screenName, screenClass, campaignNumber);
        mFirebaseUseCase.sendScreenOnlyEvent(screenId, screenName, screenClass, campaignNumber);
    }

    public void onPermissionRequestButton() {
        DcmLog.enter(TAG, "onPermissionRequestButton");
        mPermissionDialogEvent.postValue(
                new PermissionDialogButtonEvent(
                        PermissionDialogButtonEvent.ButtonType.TO_PERMISSION_REQUEST));
        DcmLog.exit(TAG, "onPermissionRequestButton");
    }

    public void onAfterButton() {
        DcmLog.enter(TAG, "onAfterButton");
        // The flag is set before the AFTER event is posted, so anything reacting to that event
        // already sees it enabled.
        mPushProcessingUseCase.setDeleteQueueEnabled(true);
        mPermissionDialogEvent.postValue(
                new PermissionDialogButtonEvent(
                        PermissionDialogButtonEvent.ButtonType.AFTER));
        DcmLog.exit(TAG, "onAfterButton");
    }
}
