/*
 * Holds the selected tab id for the tab screens and forwards push, home-refresh and analytics
 * calls to injected use cases. Push handling is switched on when the view model is constructed and
 * switched off again in onCleared.
 */
package jp.normenia.android.ui.tab;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import home3.HomeUseCase;

import javax.inject.Inject;

import jp.normenia.android.shared.log.DcmLog;

@HiltViewModel
public class TabBaseViewModel extends ViewModel {

    private final String TAG = "TabBaseViewModel";

    /**
     * Package-private so the members injector can assign it after construction; it stays null
     * until then, so sendStartLoginEvent must not be called before injection.
     */
    FirebaseEventUseCase mFirebaseUseCase;

    /**
     * Holds null until setCurrentTabItemId is first called, so getCurrentTabItemId can return
     * null.
     */
    private final MutableLiveData<Integer> mCurrentTabItemId = new MutableLiveData<>();

    HomeUseCase mHomeUseCase;

    @Inject
    TabBaseViewModel(HomeUseCase homeUseCase) {
        mHomeUseCase = homeUseCase;
        setStartUpChecking(true);
    }

    private void setStartUpChecking(boolean isChecking) {
        mHomeUseCase.setPushEnabled(isChecking);
    }

    void deletePushContentQueue() {
        mHomeUseCase.deletePushContentQueue();
    }

    public Integer getCurrentTabItemId() {
        DcmLog.enter(TAG, "getCurrentTabItemId");
        Integer active = mCurrentTabItemId.getValue();
        DcmLog.exit(TAG, "getCurrentTabItemId: " + active);
        return active;
    }

    public void mfcUnBind() {
        mHomeUseCase.refreshHome();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        setStartUpChecking(false);
    }

    public void sendStartLoginEvent(String inputLoginId, String inputIdCard, String inputPassword, String ua) {
        mFirebaseUseCase.sendStartInitialSettingEvent(inputLoginId, inputIdCard, inputPassword, ua);
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    public void setCurrentTabItemId(Integer activeTab) {
        DcmLog.enter(TAG, "setCurrentTabItemId: " + activeTab);
        mCurrentTabItemId.setValue(activeTab);
        DcmLog.exit(TAG, "setCurrentTabItemId");
    }

}
