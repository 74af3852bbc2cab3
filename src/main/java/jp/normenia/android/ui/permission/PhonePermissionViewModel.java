/*
 * Backs the permission screen: it turns the Next click into a one-off NEXT event for the activity
 * and forwards flag, version and analytics calls to its use cases. The use-case fields are public
 * and assigned after construction by the generated factory, so they must be set before any method
 * that uses them is called.
 */
package jp.normenia.android.ui.permission;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

import usecase.PhonePermissionUseCase;

@HiltViewModel
public class PhonePermissionViewModel extends ViewModel {
  private static final String TAG = "PhonePermissionViewModel";
  public PhonePermissionUseCase mUseCase;
  public FirebaseEventUseCase mFirebaseUseCase;

  final CustomLiveData<ScreenAction> mPhonePermissionScreenEvent;

  /**
   * NEXT is the only action, and the activity answers it by launching the permission request.
   */
  public enum ScreenAction {
    NEXT
  }

  PhonePermissionViewModel() {
    mPhonePermissionScreenEvent = CustomLiveData.get();
  }

  public void clearPhonePermissionError() {
    mUseCase.clearPermissionRequestFlag();
  }

  public void onClickNext() {
    DcmLog.enter(TAG, "onClickNext ");
    mPhonePermissionScreenEvent.postValue(ScreenAction.NEXT);
    DcmLog.exit(TAG, "onClickNext ");
  }

  public void sendScreenDisplayEvent(
          String screenName,
          String className,
          String screenId,
          String translatedScreenName) {
    // Each display sends two analytics events with the same four arguments: a screen-view event
    // and a screen-only event.
    mFirebaseUseCase.sendScreenViewEvent(screenName, className, screenId, translatedScreenName);
    mFirebaseUseCase.sendScreenOnlyEvent(screenName, className, screenId, translatedScreenName);
  }

  public void setPermissionFirstContactFlag() {
    DcmLog.enter(TAG, "setPermissionFirstContactFlag");
    // Always passes true; nothing here sets the flag back.
    mUseCase.setPermissionFirstContactFlag(true);
    DcmLog.exit(TAG, "setPermissionFirstContactFlag");
  }

  public void setAppVersionCode(int appVersionCode) {
    DcmLog.enter(TAG, "setAppVersionCode");
    mUseCase.setAppVersionCode(appVersionCode);
    DcmLog.exit(TAG, "setAppVersionCode");
  }
}
