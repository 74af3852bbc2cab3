/*
 * Runs the login check for the prelogin screen. onClickLogin registers this object with the
 * default EventBus and asks LoginUseCase to check login status; the outcome arrives as a
 * ResultHolder in onEvent. On success it posts INITIAL_PROCESS when not logged in and FINISH when
 * logged in. On failure it posts the holder to mLoginEvent. The activity observes both LiveData
 * fields, and bus registration lasts until onCleared.
 */
package jp.normenia.android.ui.prelogin;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import login.LoginUseCase;
import login.ResultHolder;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@HiltViewModel
public class PreLoginViewModel extends ViewModel {

    private static final String TAG = "PreLoginViewModel";

    /**
     * Package-private so PreLoginActivity, in the same package, can observe it directly.
     */
    final CustomLiveData<ScreenAction> mScreenEvent = CustomLiveData.get();

    final CustomLiveData<ResultHolder> mLoginEvent = CustomLiveData.get();

    @Inject
    LoginUseCase mLoginUseCase;

    @Inject
    FirebaseEventUseCase mFirebaseUseCase;

    @Inject
    PreLoginViewModel() {
    }

    public enum ScreenAction {
        CLOSE_ICON_ON_CLICK,
        INITIAL_PROCESS,
        FINISH;
    }

    public void onClickCloseIcon() {
        DcmLog.enter(TAG, "onClickCloseIcon");

        mScreenEvent.postValue(ScreenAction.CLOSE_ICON_ON_CLICK);

        DcmLog.exit(TAG, "onClickCloseIcon");
    }

    public void onClickLogin() {
        DcmLog.enter(TAG, "onClickPreLogin");

        EventBus eventBus = EventBus.getDefault();

        // EventBus throws when the same subscriber registers twice, so retries and repeated taps
        // check first.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        mLoginUseCase.checkWalletAppLoginStatus();

        DcmLog.exit(TAG, "onClickPreLogin");
    }

    @Subscribe
    public void onEvent(ResultHolder holder) {
        DcmLog.enter(TAG, "onEvent");

        if (holder.getResult().isSuccess()) {
            // Login state is read only after a successful check; it decides between starting
            // initial processing and finishing.
            if (!mLoginUseCase.isWalletAppLoggedIn()) {
                mScreenEvent.postValue(ScreenAction.INITIAL_PROCESS);

            } else {
                mScreenEvent.postValue(ScreenAction.FINISH);
            }
            DcmLog.exit(TAG, "onEvent" + " start Initial Process");

        } else {
            mLoginEvent.postValue(holder);

            DcmLog.exit(TAG, "onEvent");
        }

    }

    @Override
    protected void onCleared() {
        // Unregistering keeps the bus from holding or calling a cleared view model.
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }

    /**
     * Sends two events, a screen view and a screen-only event, with the same four values.
     */
    public void sendScreenDisplayEvent(String screenName, String screenClass, String screenId, String eventCategory) {
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, screenId, eventCategory);
        mFirebaseUseCase.sendScreenOnlyEvent(screenName, screenClass, screenId, eventCategory);
    }
}
