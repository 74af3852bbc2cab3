/*
 * Holds the state and button handling for a telephone dialog, and turns clicks into events that an
 * observer reads from a shared live-data field. The title, error message and flag are plain fields
 * that the screen sets and then reads back through the getters. Click handlers map the pressed
 * button to a ButtonType and post it. The analytics helper is written into a package-private field
 * after construction, so it must be injected before sendScreenDisplayEvent runs.
 */
package jp.normenia.android.ui.view.dialog;

import analytics.FirebaseEventUseCase;

import android.view.View;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class TelephoneInductionDialogViewModel extends ViewModel {
    private final String TAG = "TelephoneInductionDialogViewModel";
    /**
     * Package-private so that code in the same package can observe the events; each click posts a
     * new event object.
     */
    final CustomLiveData<TelephoneInductionDialogEvent> mTelephoneInductionDialogEvent = CustomLiveData.get();

    /**
     * Left null by the constructor and assigned by the members injector, which writes this field
     * directly.
     */
    FirebaseEventUseCase mFirebaseUseCase;

    private String mTitle = "";
    private boolean mIsDcardCenter = false;
    private CharSequence mErrorMessage;

    /**
     * The constructor takes no arguments; the factory calls it and then injects the analytics
     * field.
     */
    TelephoneInductionDialogViewModel() {
    }

    public CharSequence getErrorMessage() {
        return mErrorMessage;
    }

    public String getTitle() {
        return mTitle;
    }
    /**
     * Returns the primitive flag boxed as a Boolean, so the result is never null.
     */
    public Boolean isDcardCenter() {
        return mIsDcardCenter;
    }

    public void onClickClose() {
        DcmLog.enter(TAG, "onClickClose");
        mTelephoneInductionDialogEvent.postValue(new TelephoneInductionDialogEvent(TelephoneInductionDialogEvent.ButtonType.DIALOG_DISMISS));
        DcmLog.exit(TAG, "onClickClose");
    }

    /**
     * Works out the button from the clicked view's id, so one handler can serve all three phone
     * buttons.
     */
    public void onPhoneNumberButton(View view) {
        DcmLog.enter(TAG, "onPhoneNumberButton");
        int id = view.getId();
        final TelephoneInductionDialogEvent.ButtonType type;

        if (id == R.id.telephone_induction_dialog_docomo_phone_free_button) {
            type = TelephoneInductionDialogEvent.ButtonType.TELEPHONE_APP_LAUNCH_DOCOMO_PHONE;
        } else if (id == R.id.telephone_induction_dialog_regular_phone_button) {
            type = TelephoneInductionDialogEvent.ButtonType.TELEPHONE_APP_LAUNCH_REGULAR_PHONE;
        } else if (id == R.id.telephone_induction_dcard_dialog_regular_phone_button) {
            type = TelephoneInductionDialogEvent.ButtonType.TELEPHONE_APP_LAUNCH_DCARD_PHONE;
        } else {
            type = null;
        }

        // An id that matches none of the three buttons posts nothing and returns early.
        if (type == null) {
            DcmLog.d(TAG, "buttonType is null");
            return;
        }
        mTelephoneInductionDialogEvent.postValue(new TelephoneInductionDialogEvent(type));
        DcmLog.exit(TAG, "onPhoneNumberButton");
    }

    public void sendScreenDisplayEvent(String screenName,
                                       String screenClass,
                                       String screenIdSpMode,
                                       String screenIdMvnoMode) {
        // Both analytics calls get the same four arguments: first a screen-view event, then a
        // screen-only event.
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, screenIdSpMode, screenIdMvnoMode);
        mFirebaseUseCase.sendScreenOnlyEvent(screenName, screenClass, screenIdSpMode, screenIdMvnoMode);
    }

    public void setDcardCenter(boolean dcardCenter) {
        mIsDcardCenter = dcardCenter;
    }

    public void setErrorMessage(CharSequence errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
