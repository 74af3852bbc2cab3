/*
 * Turns clicks in the Wi-Fi confirmation dialog into button events and forwards screen analytics.
 * Each click handler posts one event to a package-private live-data field that the fragment
 * observes, and the analytics helper is set by the members injector after construction.
 */
package jp.normenia.android.ui.view.dialog;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class WifiConfirmationDialogViewModel extends ViewModel {
    private final String TAG = "WifiConfirmationDialogViewModel";
    /**
     * Package-private so that the fragment can observe it directly; every click posts a new event
     * object.
     */
    final CustomLiveData<WifiConfirmationDialogButtonEvent> mMutableButtonEvent = CustomLiveData.get();

    /**
     * Null until the members injector assigns it; sendScreenDisplayEvent needs it to be set first.
     */
    FirebaseEventUseCase mFirebaseUseCase;

    WifiConfirmationDialogViewModel() {
    }

    /**
     * Cancel maps to NEGATIVE, which may close the app as well as the dialog.
     */
    public void onClickCancel() {
        DcmLog.enter(TAG, "onClickCancel");
        mMutableButtonEvent.postValue(new WifiConfirmationDialogButtonEvent(WifiConfirmationDialogButtonEvent.ButtonType.NEGATIVE));
        DcmLog.exit(TAG, "onClickCancel");
    }

    /**
     * Maps to NEUTRAL, which the fragment handles by opening the account settings screen.
     */
    public void onClickSettingAccount() {
        DcmLog.enter(TAG, "onClickSettingAccount");
        mMutableButtonEvent.postValue(new WifiConfirmationDialogButtonEvent(WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL));
        DcmLog.exit(TAG, "onClickSettingAccount");
    }

    /**
     * Maps to POSITIVE, which the fragment handles by opening the system Wi-Fi settings.
     */
    public void onClickTurnOffWifi() {
        DcmLog.enter(TAG, "onClickTurnOffWifi");
        mMutableButtonEvent.postValue(new WifiConfirmationDialogButtonEvent(WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE));
        DcmLog.exit(TAG, "onClickTurnOffWifi");
    }

    public void sendScreenDisplayEvent(String screenName,
                                       String screenClass,
                                       String screenIdSpMode,
                                       String screenIdMvnoMode) {
        // Both calls get the same arguments: a screen-view event first, then a screen-only event.
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, screenIdSpMode, screenIdMvnoMode);
        mFirebaseUseCase.sendScreenOnlyEvent(screenName, screenClass, screenIdSpMode, screenIdMvnoMode);
    }
}
