/*
 * Turns toolbar taps into ChangeModelEvent values posted on mEvent, which ChangeModelActivity
 * observes and acts on. It also clears the deposit-done card list through DepositCardUseCase. The
 * use case is not a constructor argument but is assigned to a package-private field after
 * construction.
 */
package jp.normenia.android.ui.changemodel;

import app.card.register.DepositCardUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class ChangeModelViewModel extends ViewModel {
    private final String TAG = ChangeModelViewModel.class.getSimpleName();
    /**
     * Null until the members injector assigns it, so resetDcmxCardDepositDone needs injection to
     * have run first.
     */
    DepositCardUseCase mDepositCardUseCase;

    enum ScreenAction{
        ON_BACK,
        ON_CLOSE
    }

    final CustomLiveData<ChangeModelEvent> mEvent = CustomLiveData.get();

    ChangeModelViewModel() {
    }

    /**
     * The activity answers ON_BACK by passing it to its back dispatcher.
     */
    public void onBackPressed(){
        DcmLog.enter(TAG, "onBackPressed");
        mEvent.postValue(new ChangeModelEvent(ScreenAction.ON_BACK));
        DcmLog.exit(TAG, "onBackPressed");
    }

    public void onClosePressed(){
        DcmLog.enter(TAG, "onClosePressed");
        mEvent.postValue(new ChangeModelEvent(ScreenAction.ON_CLOSE));
        DcmLog.exit(TAG, "onClosePressed");
    }

    public void resetDcmxCardDepositDone() {
        DcmLog.enter(TAG, "resetDcmxCardDepositDone");
        mDepositCardUseCase.resetDepositDoneCardInfoList();
        DcmLog.exit(TAG, "resetDcmxCardDepositDone");
    }
}
