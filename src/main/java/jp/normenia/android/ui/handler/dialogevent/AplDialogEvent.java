/*
 * Routes a button press on an error dialog to its next step, choosing by dialog id, result code,
 * button and the fifth character of the action name. dialogEventForAPL is the entry point: it
 * stores the activity, fragment, callback and result in fields that the private handlers and
 * navigation helpers then read, so it must run before any of them. A path may return another
 * dialog id, call onRetry or onComplete, close the app, or move to the home tab of
 * TabBaseActivity. Otherwise it returns R.id.dialog_none.
 */
package jp.normenia.android.ui.handler.dialogevent;

import app.card.ServiceCodeLists;

import app.card.ValidCodeList;

import app.processing.ProcessingResult;

import appdata.AppDataDelegate;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;

public class AplDialogEvent {
    /**
     * Set by AplDialogEvent_MembersInjector after construction, and null until then; the handlers
     * that read session, update or recovery state dereference it.
     */
    AppDataDelegate mResultErrorHandlerUseCase;

    AplDialogEvent() {
    }

    private static final String TAG = "AplDialogEvent";
    /**
     * Each dialogEventForAPL call overwrites these four fields, so the helpers act only on the
     * latest event.
     */
    private AppCompatActivity mActivity;
    private Fragment mFragment;
    private ResultErrorHandlerCallback mCallback;
    private ProcessingResult mResult;

    /**
     * Code 207 defers to the delegate's active state. Code 206 branches on the action name. Any
     * other code does nothing and returns dialog_none.
     */
    private int handleErrorAplShowDialogB22(DialogButtonEvent event) {
        DcmLog.enter(TAG, "handleErrorAplShowDialogB22");
        if (mResult.getCode() == 207) {
            if (mResultErrorHandlerUseCase.isActive()) {
                return R.id.dialog_a05;
            } else {
                handleRetry(event.getDialogId());
            }
        } else if (mResult.getCode() == 206) {
            String errorCode = mResult.getAction().getName();
            // Listed names return before charAt(4), so they need not be five characters long.
            if (ValidCodeList.validCodes.contains(errorCode)) {
                return R.id.dialog_a05;
            }
            boolean isUpdate = mResultErrorHandlerUseCase.isUpdateAvailable();
            // the fifth character of the error code selects the follow-up action
            switch (errorCode.charAt(4)) {
                case '1':
                    if (isUpdate) {
                        mCallback.onComplete(event.getDialogId());
                    } else {
                        return R.id.dialog_a05;
                    }
                    break;
                case '2':
                    return R.id.dialog_a05;
                case '3':
                    if (isUpdate) {
                        startTabBaseActivity();
                    } else {
                        return R.id.dialog_a05;
                    }
                    break;
                case 'C':
                    finishApp();
                    break;
                // A name shorter than five characters fails earlier, inside charAt.
                default:
                    throw new ApplicationRuntimeException("invalid error code : " + errorCode);
            }
        }

        // Early returns above skip this exit log.
        DcmLog.exit(TAG, "handleErrorAplShowDialogB22");
        return R.id.dialog_none;
    }

    /**
     * Code 208 completes only on the positive button. Code 209 with the negative button returns
     * dialog_a05 while doingResign is true, and otherwise branches on the fifth character. With
     * any other button it returns dialog_a05 if the delegate is active, and otherwise refreshes
     * and retries.
     */
    private int handleErrorAplShowDialogB23(DialogButtonEvent event) {
        DcmLog.enter(TAG, "handleErrorAplShowDialogB23");
        // Both are read before the code checks, so the result must carry an action even for code
        // 208.
        String errorCode = mResult.getAction().getName();
        int errorActionId = mResult.getAction().getPriority();

        if (mResult.getCode() == 208) {
            if (event.getButtonType().equals(DialogButtonEvent.ButtonType.POSITIVE)) {
                mCallback.onComplete(event.getDialogId());
            }
        } else if (mResult.getCode() == 209) {
            if (event.getButtonType().equals(DialogButtonEvent.ButtonType.NEGATIVE)) {
                VariousAppData.MfiRecoveryInfo mfiRecoveryInfo = mResultErrorHandlerUseCase.getMfiRecoveryInfo();
                if (doingResign()) {
                    return R.id.dialog_a05;
                }
                switch (errorCode.charAt(4)) {
                    case '5':
                        mCallback.onComplete(event.getDialogId());
                        break;
                    case '4':
                        return R.id.dialog_a05;
                    case '7':
                        // dialog_a05 is returned only when all four hold: checkCredentials is
                        // false for the recovery issuer and pattern, the recovery kind is 1, the
                        // priority equals the http_url_ifids06 string id, and the name is listed
                        // in ServiceCodeLists.
                        if (!mResultErrorHandlerUseCase.checkCredentials(mfiRecoveryInfo.issuerCode, mfiRecoveryInfo.patternNumber)
                            && mfiRecoveryInfo.recoveryKind == 1
                            && errorActionId == R.string.http_url_ifids06
                            && ServiceCodeLists.validCodes.contains(errorCode)) {
                            return R.id.dialog_a05;
                        }
                        // The fixed id equals event.getDialogId() here, because this handler runs
                        // only for dialog_b23.
                        mCallback.onComplete(R.id.dialog_b23);
                        startTabBaseActivity();
                        break;
                    default:
                        throw new ApplicationRuntimeException("invalid error code : " + errorCode);
                }
            } else {
                if (mResultErrorHandlerUseCase.isActive()) {
                    return R.id.dialog_a05;
                }
                handleRetry(event.getDialogId());
            }
        }

        DcmLog.exit(TAG, "handleErrorAplShowDialogB23");
        return R.id.dialog_none;
    }

    /**
     * Flags 1, 2 and 3 give true; any other value, including 0, gives false.
     */
    private boolean doingResign() {
        VariousAppData.MiniRecoveryInfo miniRecoveryInfo = mResultErrorHandlerUseCase.getMiniRecoveryInfo();
        DcmLog.d(TAG, "doingResign() recovery.recoveryFlg:" + miniRecoveryInfo.recoveryFlg);
        if (miniRecoveryInfo.recoveryFlg == 1) {
            return true;
        } else if (miniRecoveryInfo.recoveryFlg == 2) {
            return true;
        } else
            return miniRecoveryInfo.recoveryFlg == 3;
    }

    /**
     * The fields are assigned before dispatch because every handler reads them. For dialog_b04,
     * the session is cleared before onRetry is called. dialog_b28 closes the app for any button.
     * Unknown ids return dialog_none.
     */
    public int dialogEventForAPL(DialogButtonEvent event, AppCompatActivity activity,
                                 Fragment fragment,
                                 ResultErrorHandlerCallback callback,
                                 ProcessingResult result) {
        mActivity = activity;
        mFragment = fragment;
        mCallback = callback;
        mResult = result;

        DcmLog.enter(TAG, "dialogEventForAPL");
        int dialogId = event.getDialogId();
        if (dialogId == R.id.dialog_b22) {
            return handleErrorAplShowDialogB22(event);
        } else if (dialogId == R.id.dialog_b23) {
            return handleErrorAplShowDialogB23(event);
        } else if (dialogId == R.id.dialog_b04) {
            if (event.getButtonType().equals(DialogButtonEvent.ButtonType.NEGATIVE)) {
                return R.id.dialog_a05;
            } else {
                mResultErrorHandlerUseCase.clearSession();
                mCallback.onRetry(dialogId);
            }
        } else if (dialogId == R.id.dialog_a05 || dialogId == R.id.dialog_dig038 || dialogId == R.id.dialog_dig047
                || dialogId == R.id.dialog_b67 || dialogId == R.id.dialog_b76) {
            if (event.getButtonType().equals(DialogButtonEvent.ButtonType.POSITIVE)) {
                finishApp();
            }
        } else if (R.id.dialog_b28 == dialogId) {
            finishApp();
        }

        DcmLog.exit(TAG, "dialogEventForAPL");
        return R.id.dialog_none;
    }

    /**
     * When a fragment is given, its host activity replaces mActivity; if that host is null,
     * nothing is closed.
     */
    private void finishApp() {
        DcmLog.enter(TAG, "finishApp");
        FragmentActivity activity = mActivity;
        if (mFragment != null) {
            activity = mFragment.getActivity();
        }

        if (activity != null) {
            AppUtil.closeApplication(activity);
        }
        DcmLog.exit(TAG, "finishApp");
    }

    /**
     * The delegate is refreshed before the callback is told to retry.
     */
    private void handleRetry(int dialogId) {
        DcmLog.enter(TAG, "handleRetry");
        mResultErrorHandlerUseCase.refresh();
        mCallback.onRetry(dialogId);
        DcmLog.exit(TAG, "handleRetry");
    }

    /**
     * An existing TabBaseActivity just switches to the home tab. Otherwise a new one is started
     * with NEW_TASK and CLEAR_TOP, so activities above an existing instance are cleared. The
     * extras name the home tab and ask to dismiss card detail, and the current activity then
     * finishes.
     */
    private void startTabBaseActivity() {
        DcmLog.enter(TAG, "startTabBaseActivity");
        Activity activity = mActivity;

        if (mFragment != null) {
            activity = mFragment.getActivity();
        }

        if (activity != null) {
            if (activity instanceof TabBaseActivity) {
                ((TabBaseActivity) activity).selectNavigationMenu(R.id.navigation_home_tab);
            } else {
                Intent intent = new Intent(activity, TabBaseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("INTENT_MOVE_TOP_WITH_TAB", R.id.navigation_home_tab);
                intent.putExtra("INTENT_MOVE_TO_TAB_BASE_DISMISS_CARD_DETAIL", true);

                activity.startActivity(intent);
                activity.finish();
            }
        }
        DcmLog.exit(TAG, "startTabBaseActivity");
    }
}
