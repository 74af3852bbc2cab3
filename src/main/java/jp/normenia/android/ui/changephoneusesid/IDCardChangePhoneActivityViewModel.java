/*
 * Holds the phone-change activity's state and turns a click into an event that the activity
 * observes. onClickPopUpToPreLoginScreen posts POP_UP_TO_PRE_LOGIN_SCREEN to mEvent, and
 * IDCardChangePhoneActivity finishes when it sees that value.
 */
package jp.normenia.android.ui.changephoneusesid;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class IDCardChangePhoneActivityViewModel extends ViewModel {

    private static final String TAG = "IDCardChangePhoneActivityViewModel";

    /**
     * Set by field injection after the constructor runs, so these fields are still null inside the
     * constructor.
     */
    @Inject
    CustomizeModelGetter mCustomizeModelGetter;

    @Inject
    FirebaseEventUseCase mFirebaseUseCase;

    @SuppressWarnings("unused")
    enum ChangePhoneUsesIdAction {
        POP_UP_TO_PRE_LOGIN_SCREEN,
    }

    /**
     * Activity のイベントを処理する LiveData。Activity 側から observeSingle で受け取る
     */
    final CustomLiveData<ChangePhoneUsesIdAction> mEvent = CustomLiveData.get();

    @Inject
    IDCardChangePhoneActivityViewModel() {
    }

    /**
     * ログイン前の画面に戻るイベントを通知する
     */
    public void onClickPopUpToPreLoginScreen() {
        DcmLog.enter(TAG, "onClickPopUpToPreviousScreen");

        mEvent.postValue(ChangePhoneUsesIdAction.POP_UP_TO_PRE_LOGIN_SCREEN);

        DcmLog.exit(TAG, "onClickPopUpToPreviousScreen");
    }
}
