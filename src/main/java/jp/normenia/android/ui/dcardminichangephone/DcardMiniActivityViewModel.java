/*
 * Holds activity-level UI state for the card screens. A tap handler posts
 * POP_UP_TO_PRE_LOGIN_SCREEN to mEvent for an observing screen to act on.
 */
package jp.normenia.android.ui.dcardminichangephone;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class DcardMiniActivityViewModel extends ViewModel {

    private static final String TAG = "DcardMiniActivityViewModel";

    protected enum DcardMiniActivityAction {
        POP_UP_TO_PRE_LOGIN_SCREEN
    }

    @Inject
    public FirebaseEventUseCase mFirebaseUseCase;

    protected final CustomLiveData<DcardMiniActivityAction> mEvent = CustomLiveData.get();

    @Inject
    public DcardMiniActivityViewModel() {
        super();
    }

    public void onClickPopUpToPreLoginScreen() {
        DcmLog.enter(TAG, "onClickPopUpToPreviousScreen");
        // postValue can be called from any thread, and observers receive the value later on the
        // main thread.
        mEvent.postValue(DcardMiniActivityAction.POP_UP_TO_PRE_LOGIN_SCREEN);
        DcmLog.exit(TAG, "onClickPopUpToPreviousScreen");
    }
}
