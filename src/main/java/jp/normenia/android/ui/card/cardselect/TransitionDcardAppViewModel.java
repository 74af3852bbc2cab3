/*
 * View model for the dcard transition screen. Button clicks from the layout post a ScreenAction to
 * mTapButtonData, which the activity observes, and sendScreenDisplayEvent forwards screen-view
 * data to the injected analytics use case.
 */
package jp.normenia.android.ui.card.cardselect;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class TransitionDcardAppViewModel extends ViewModel {

    private final String TAG = "TransitionDcardAppViewModel";

    public enum ScreenAction{
        TRANSITION_DCARD_APP,
        BACK
    }

    @Inject
    TransitionDcardAppViewModel() {
    }

    @Inject
    public FirebaseEventUseCase mFirebaseUseCase;

    public void onClickBack() {
        DcmLog.enter(TAG, "onClickBack");
        // postValue delivers on the main thread later, so the activity's observer runs after this
        // method returns.
        this.mTapButtonData.postValue(ScreenAction.BACK);
        DcmLog.exit(TAG, "onClickBack");
    }

    public void onClickTransitionDcardApp() {
        DcmLog.enter(TAG, "onClickTransitionDcardApp");
        this.mTapButtonData.postValue(ScreenAction.TRANSITION_DCARD_APP);
        DcmLog.exit(TAG, "onClickTransitionDcardApp");
    }

    public void sendScreenDisplayEvent(String screenName, String className, String screenId, String eventName, String cardName){
        // Sends two events with the same screen data; only the second carries the card name.
        mFirebaseUseCase.sendScreenViewEvent(screenName, className, screenId, eventName);
        mFirebaseUseCase.sendCardNameScreenEvent(screenName, className, screenId, eventName, cardName);
    }

    final CustomLiveData<ScreenAction> mTapButtonData = CustomLiveData.get();
}
