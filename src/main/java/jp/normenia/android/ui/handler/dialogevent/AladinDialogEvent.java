/*
 * Turns a button press on one of several error dialogs into the next step. That step is either the
 * id of a dialog to show next, or a side effect such as closing the app, moving to the home tab,
 * retrying or reporting completion, after which R.id.dialog_none is returned. dialogEventForAladin
 * is the entry point; it stores the activity, fragment, callback and result in fields that the
 * private helpers read, so each call overwrites the previous call's state. The injected
 * AppDataDelegate supplies recovery information and session clearing.
 */
package jp.normenia.android.ui.handler.dialogevent;

import app.processing.ProcessingResult;

import appdata.AppDataDelegate;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;

public class AladinDialogEvent {
    private final String TAG = "AladinDialogEvent";
    private AppCompatActivity mActivity;
    private ResultErrorHandlerCallback mCallback;
    private Fragment mFragment;
    private ProcessingResult mResult;
    /**
     * Package-visible so the members injector in this package can assign it. It stays null until
     * injected, and both doingResign and handleRetry dereference it.
     */
    AppDataDelegate mResultErrorHandlerUseCase;

    /**
     * Package-private constructor, so instances come from code in this package such as the
     * factory, which also injects the delegate.
     */
    AladinDialogEvent() {
    }

    public int dialogEventForAladin(DialogButtonEvent event, AppCompatActivity appCompatActivity, Fragment fragment, ResultErrorHandlerCallback callback, ProcessingResult result) {
        this.mActivity = appCompatActivity;
        this.mFragment = fragment;
        this.mCallback = callback;
        this.mResult = result;
        DcmLog.enter(this.TAG, "dialogEventForAladin");
        int dialogId = event.getDialogId();
        DialogButtonEvent.ButtonType buttonType = event.getButtonType();
        // For b22 and b36 only the positive button leads on, to dialog_a05; any other button ends
        // with dialog_none.
        if (dialogId == R.id.dialog_b22) {
            if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                return R.id.dialog_a05;
            }
        } else if (dialogId == R.id.dialog_dig047 || dialogId == R.id.dialog_b67) {
            if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                finishApp();
            }
        } else if (dialogId == R.id.dialog_b36) {
            if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                return R.id.dialog_a05;
            }
        } else if (dialogId == R.id.dialog_b02) {
            return handleErrorAladinShowDialogB02(event);
        } else {
            if (dialogId == R.id.dialog_61) {
                return handleErrorAladinShowDialog61(event);
            }
            if (dialogId == R.id.dialog_b35) {
                return handleErrorAladinShowDialogB35(event);
            }
            // Unlike the other dialogs, a05 closes the app for any button type.
            if (dialogId == R.id.dialog_a05) {
                finishApp();
            }
        }
        DcmLog.exit(this.TAG, "dialogEventForAladin");
        return R.id.dialog_none;
    }

    private void finishApp() {
        DcmLog.enter(this.TAG, "finishApp");
        // The fragment's activity wins whenever a fragment was passed. If that fragment's
        // getActivity returns null, nothing is closed even when mActivity is set.
        FragmentActivity activity = this.mFragment != null ? this.mFragment.getActivity() : this.mActivity;
        if (activity != null) {
            AppUtil.closeApplication(activity);
        }
        DcmLog.exit(this.TAG, "finishApp");
    }

    private void startTopBaseActivity() {
        DcmLog.enter(this.TAG, "startTopBaseActivity");
        Activity activity = this.mFragment != null ? this.mFragment.getActivity() : this.mActivity;
        if (activity != null) {
            // An existing tab screen only switches to the home tab. Any other activity is replaced
            // by a fresh TabBaseActivity, started in a cleared task with the home tab id as an
            // extra, and is then finished.
            if (activity instanceof TabBaseActivity) {
                ((TabBaseActivity) activity).selectNavigationMenu(R.id.navigation_home_tab);
            } else {
                Intent intent = new Intent(activity, TabBaseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("INTENT_MOVE_TOP_WITH_TAB", R.id.navigation_home_tab);
                activity.startActivity(intent);
                activity.finish();
            }
        }
        DcmLog.exit(this.TAG, "startTopBaseActivity");
    }

    private int handleErrorAladinShowDialog61(DialogButtonEvent dialogButtonEvent) {
        DcmLog.enter(this.TAG, "handleErrorAladinShowDialog61");
        // Only a positive press acts. During recovery it asks for dialog_a05; otherwise it moves
        // to the home tab and returns dialog_none.
        if (dialogButtonEvent.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
            if (doingResign()) {
                return R.id.dialog_a05;
            } else {
                startTopBaseActivity();
            }
        }
        DcmLog.exit(this.TAG, "handleErrorAladinShowDialog61");
        return R.id.dialog_none;
    }

    private int handleErrorAladinShowDialogB02(DialogButtonEvent dialogButtonEvent) {
        DcmLog.enter(this.TAG, "handleErrorAladinShowDialogB02");
        if (dialogButtonEvent.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
            // Positive retries. Any other button asks for dialog_a05 during recovery, or else
            // reports completion through the callback, which must therefore be non-null.
            handleRetry(dialogButtonEvent.getDialogId());
        } else if (doingResign()) {
            return R.id.dialog_a05;
        } else {
            this.mCallback.onComplete(dialogButtonEvent.getDialogId());
        }
        DcmLog.exit(this.TAG, "handleErrorAladinShowDialogB02");
        return R.id.dialog_none;
    }

    private void handleRetry(int dialogId) {
        DcmLog.enter(this.TAG, "handleRetry");
        // The session is cleared before onRetry, so the callback's retry runs after the clear.
        this.mResultErrorHandlerUseCase.clearSession();
        this.mCallback.onRetry(dialogId);
        DcmLog.exit(this.TAG, "handleRetry");
    }

    private int handleErrorAladinShowDialogB35(DialogButtonEvent dialogButtonEvent) {
        DcmLog.enter(this.TAG, "handleErrorAladinShowDialogB35");
        if (dialogButtonEvent.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
            if (doingResign()) {
                return R.id.dialog_a05;
            }
            String code = this.mResult.getAction().getName();
            // The fifth character of the code selects the follow-up action
            if (!TextUtils.isEmpty(code) && code.length() > 4) {
                char charAt = code.charAt(4);
                if (charAt == '9') {
                    return R.id.dialog_a05;
                } else if (charAt != '0') {
                    if (charAt != '1') {
                        if (charAt == '2') {
                            return R.id.dialog_a05;
                        }
                    } else {
                        this.mCallback.onComplete(dialogButtonEvent.getDialogId());
                    }
                } else {
                    startTopBaseActivity();
                }
            }
        }
        DcmLog.exit(this.TAG, "handleErrorAladinShowDialogB35");
        return R.id.dialog_none;
    }

    /**
     * Returns true when recoveryFlg is 1, 2 or 3, and false for 0 or any other value. The recovery
     * info from the delegate is read without a null check.
     */
    private boolean doingResign() {
        VariousAppData.MiniRecoveryInfo miniRecoveryInfo = this.mResultErrorHandlerUseCase.getMiniRecoveryInfo();
        DcmLog.d(this.TAG, "doingResign() recovery.recoveryFlg:" + miniRecoveryInfo.recoveryFlg);
        int recoveryFlg = miniRecoveryInfo.recoveryFlg;
        if (recoveryFlg == 1) {
            return true;
        }
        if (recoveryFlg == 2) {
            return true;
        }
        return recoveryFlg == 3;
    }
}
