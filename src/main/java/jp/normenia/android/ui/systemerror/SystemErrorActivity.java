/*
 * Shows an error dialog picked by an integer resource id from the launching intent, falling back
 * to R.id.dialog_dig037, and closes the app once a button on that dialog is pressed. onCreate gets
 * the activity-scoped DialogViewModel, shows the dialog and then subscribes to its button events.
 * The event handler only logs the dialog id and button type before it calls
 * AppUtil.closeApplication.
 */
package jp.normenia.android.ui.systemerror;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;

/**
 * Systemエラー画面
 */
@AndroidEntryPoint
public class SystemErrorActivity extends Hilt_SystemErrorActivity {
    private static final String TAG = "SystemErrorActivity";

    private DialogViewModel mDialogViewModel;

    private void observerLiveData() {
        DcmLog.enter(TAG, "observerLiveData");
        // Every button event leads to the same close call, whatever its type.
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(
                this,
                dialogEvent -> {
                    DcmLog.enter(TAG, "dialog event onChanged");
                    int dialogId = dialogEvent.getDialogId();
                    // getResourceEntryName throws Resources.NotFoundException if the id is not a
                    // resource, so a bad id fails here.
                    DcmLog.d(TAG, "dialogId: " + getResources().getResourceEntryName(dialogId));
                    DcmLog.d(TAG, "type: " + dialogEvent.getButtonType());
                    AppUtil.closeApplication(this);
                    DcmLog.exit(TAG, "dialog event onChanged");
                }
        );
        DcmLog.exit(TAG, "observerLiveData");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Must run before observerLiveData, which dereferences this field.
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        // An intent without this extra falls back to the default id.
        int dialogId = getIntent().getIntExtra(
                "INTENT_INTENT_EXCEPTION_DIALOG_ID",
                R.id.dialog_dig037
        );
        DcmLog.d(TAG, "dialogId: " + getResources().getResourceEntryName(dialogId));
        DialogBuilder.Message.get(this).dialogId(dialogId).show();
        observerLiveData();
        DcmLog.exit(TAG, "onCreate");
    }
}
