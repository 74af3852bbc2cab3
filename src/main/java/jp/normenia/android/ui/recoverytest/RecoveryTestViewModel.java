/*
 * Backs the recovery test screen. It forwards reads and writes of three recovery records to
 * RecoveryInfoUseCase: a RecoveryInfo chosen by slot, a MiniRecoveryInfo and an MfiRecoveryInfo.
 * Each call logs entry, argument or result, and exit. The close icon emits a BACK action. The use
 * case is assigned by the members injector only after construction, so no accessor may be called
 * from the constructor.
 */
package jp.normenia.android.ui.recoverytest;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

import recovery.RecoveryInfoUseCase;

@HiltViewModel
public class RecoveryTestViewModel extends ViewModel {
    private final static String TAG = "RecoveryTestViewModel";

    public enum ScreenAction {
        BACK,
    }

    /**
     * Carries ScreenAction values to the screen's observers. It is created once in the constructor
     * and never replaced.
     */
    CustomLiveData<ScreenAction> mScreenActionLiveData;

    /**
     * Package-visible so the members injector in this package can assign it. It is null until
     * then, so any accessor called earlier throws NullPointerException.
     */
    RecoveryInfoUseCase mUseCase;

    RecoveryTestViewModel() {
        super();
        mScreenActionLiveData = CustomLiveData.get();
    }

    public void onClickCloseIcon() {
        mScreenActionLiveData.postValue(ScreenAction.BACK);
    }

    /**
     * The slot is passed to the use case unchanged, with no range check here; the use case decides
     * which slots are valid.
     */
    public VariousAppData.RecoveryInfo getRecoveryInfo(int slot) {
        DcmLog.enter(TAG, "getRecoveryInfo ");
        DcmLog.d(TAG, "getRecoveryInfo get getRecoveryInfo by slot :" + slot);
        VariousAppData.RecoveryInfo info = mUseCase.getRecoveryInfo(slot);
        // String concatenation puts the record's toString() into the debug log, and a null result
        // shows as "null".
        DcmLog.d(TAG, "getRecoveryInfo got info :" + info);
        DcmLog.exit(TAG, "getRecoveryInfo ");
        return info;
    }

    /**
     * Nothing is returned, so whether the store succeeded can only be reported by the use case
     * itself.
     */
    public void setRecoveryInfo(VariousAppData.RecoveryInfo info) {
        DcmLog.enter(TAG, "setRecoveryInfo ");
        DcmLog.d(TAG, "setRecoveryInfo info :" + info);
        mUseCase.setRecoveryInfo(info);
        DcmLog.exit(TAG, "setRecoveryInfo ");
    }

    public VariousAppData.MiniRecoveryInfo getMiniRecoveryInfo() {
        DcmLog.enter(TAG, "getMiniRecoveryInfo ");
        VariousAppData.MiniRecoveryInfo info = mUseCase.getMiniRecoveryInfo();
        DcmLog.d(TAG, "getMiniRecoveryInfo got info :" + info);
        DcmLog.exit(TAG, "getMiniRecoveryInfo ");
        return info;
    }

    public void setMiniRecoveryInfo(VariousAppData.MiniRecoveryInfo info) {
        DcmLog.enter(TAG, "setMiniRecoveryInfo ");
        DcmLog.d(TAG, "setMiniRecoveryInfo info :" + info);
        mUseCase.setMiniRecoveryInfo(info);
        DcmLog.exit(TAG, "setMiniRecoveryInfo ");
    }

    public VariousAppData.MfiRecoveryInfo getMfiRecoveryInfo() {
        DcmLog.enter(TAG, "getMfiRecoveryInfo ");
        VariousAppData.MfiRecoveryInfo info = mUseCase.getMfiRecoveryInfo();
        DcmLog.d(TAG, "getMfiRecoveryInfo got info :" + info);
        DcmLog.exit(TAG, "getMfiRecoveryInfo ");
        return info;
    }

    public void setMfiRecoveryInfo(VariousAppData.MfiRecoveryInfo info) {
        DcmLog.enter(TAG, "setMfiRecoveryInfo ");
        DcmLog.d(TAG, "setMfiRecoveryInfo info :" + info);
        mUseCase.setMfiRecoveryInfo(info);
        DcmLog.exit(TAG, "setMfiRecoveryInfo ");
    }
}
