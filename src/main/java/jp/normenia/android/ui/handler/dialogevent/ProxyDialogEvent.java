/*
 * Turns a button tap on an error dialog, shown after a failed processing result, into either the
 * id of the next dialog to show or an action on the host screen. dialogEventForProxy stores the
 * activity, fragment, callback and result in fields and reads the error code and interface id from
 * the result's action. It then dispatches on the dialog id. The per-dialog handlers read those
 * fields and the injected AppDataDelegate to choose between returning another dialog id, calling
 * onRetry or onComplete, closing the app, or moving to the home tab. Because every call overwrites
 * the shared fields, calls must not overlap.
 */
package jp.normenia.android.ui.handler.dialogevent;

import app.card.CardCodeGroups;

import app.model.NamedValue;

import app.processing.ProcessingResult;

import appdata.AppDataDelegate;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import javax.inject.Inject;

import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;

public class ProxyDialogEvent {

    private final String TAG = "ProxyDialogEvent";
    // use-cases
    AppDataDelegate mResultErrorHandlerUseCase;
    // dependencies
    private AppCompatActivity mActivity;
    /**
     * These three fields are reassigned on every dialogEventForProxy call; when a non-null
     * fragment is present, its host activity takes priority over mActivity for closing or
     * redirecting.
     */
    private Fragment mFragment;
    private ResultErrorHandlerCallback mCallback;
    private ProcessingResult mResult;
    // event parameters
    private String mErrorCode;
    /**
     * Together with mErrorCode, this field is copied from the result's action only when the action
     * is non-null; otherwise both keep whatever an earlier call stored.
     */
    private int mInterfaceId;

    /**
     * The delegate field is not set here: it stays null until the factory or the members injector
     * assigns it, so every handler depends on injection having run.
     */
    @Inject
    ProxyDialogEvent() {
    }

    /**
     * Returns the id of the dialog to show next, or R.id.dialog_none when this call has finished
     * handling the tap (including after closing the app or firing a callback); an unknown dialog
     * id also returns dialog_none.
     */
    public int dialogEventForProxy(DialogButtonEvent event, AppCompatActivity activity, Fragment fragment,
                                   ResultErrorHandlerCallback callback, ProcessingResult result) {
        DcmLog.enter(TAG, "dialogEventForProxy()");
        mActivity = activity;
        mFragment = fragment;
        mCallback = callback;
        mResult = result;

        int dialogId = event.getDialogId();

        // b22 and b23 read mErrorCode, and b04 and b23 read mInterfaceId, so these must be set
        // before dispatching.
        NamedValue action = mResult.getAction();
        if (action != null) {
            mErrorCode = action.getName();
            mInterfaceId = action.getPriority();
        }

        // b01 chains to a05 whatever button was pressed; the positive button on a05 then closes
        // the app.
        if (dialogId == R.id.dialog_b01) {
            DcmLog.exit(TAG, "dialogEventForProxy()");
            return R.id.dialog_a05;

        } else if (dialogId == R.id.dialog_b04) {
            DcmLog.exit(TAG, "dialogEventForProxy()");
            return handleErrorAplShowDialogB04(event);

        } else if (dialogId == R.id.dialog_dig047 || dialogId == R.id.dialog_b67 || dialogId == R.id.dialog_b76) {
            // For these dialogs only the positive button acts; any other button falls through to
            // dialog_none without calling back.
            if (event.getButtonType()
                    == DialogButtonEvent.ButtonType.POSITIVE) {
                finishApp();
            }

        } else if (dialogId == R.id.dialog_b26) {
            if (event.getButtonType()
                    == DialogButtonEvent.ButtonType.POSITIVE) {
                finishApp();
            }

        } else if (dialogId == R.id.dialog_b22) {
            DcmLog.exit(TAG, "dialogEventForProxy()");
            return handleErrorAplShowDialogB22(event);
        } else if (dialogId == R.id.dialog_b23) {
            DcmLog.exit(TAG, "dialogEventForProxy()");
            return handleErrorAplShowDialogB23(event);

        } else if (dialogId == R.id.dialog_a05) {
            if (event.getButtonType()
                    == DialogButtonEvent.ButtonType.POSITIVE) {
                finishApp();
            }
        }

        DcmLog.exit(TAG, "dialogEventForProxy()");
        return R.id.dialog_none;
    }

    /**
     * With the positive button, a registered delegate escalates to b67 (whose positive button
     * closes the app); otherwise the session is cleared and the caller is asked to retry. With
     * other buttons, mInterfaceId is matched against the start-set, card-set, area/delete and
     * card-status groups in that order. For example, ifa02 returns b26, ifa12 returns a05, and an
     * id in no group calls onComplete.
     */
    private int handleErrorAplShowDialogB04(DialogButtonEvent event) {
        DcmLog.enter(TAG, "handleErrorAplShowDialogB04()");

        if (event.getButtonType()
                == DialogButtonEvent.ButtonType.POSITIVE) {
            if (mResultErrorHandlerUseCase.isRegistered()) {
                DcmLog.exit(TAG, "handleErrorAplShowDialogB04()");
                return R.id.dialog_b67;
            } else {
                mResultErrorHandlerUseCase.clearSession();
                mCallback.onRetry(event.getDialogId());
            }
        } else {
            // Read once up front, but only the start-set and card-status branches use it: a hit in
            // either completes when an update is available and shows a05 otherwise.
            boolean isUpdateData = mResultErrorHandlerUseCase.isUpdateAvailable();
            if (isStartSetApi(mInterfaceId)) {
                if (isUpdateData) {
                    mCallback.onComplete(event.getDialogId());
                } else {
                    DcmLog.exit(TAG, "handleErrorAplShowDialogB04()");
                    return R.id.dialog_a05;
                }

            } else if (isCardSetApi(mInterfaceId)) {
                DcmLog.exit(TAG, "handleErrorAplShowDialogB04()");
                return R.id.dialog_b26;
            } else if (isAreaOrDeleteCardApi(mInterfaceId)) {
                DcmLog.exit(TAG, "handleErrorAplShowDialogB04()");
                return R.id.dialog_a05;
            } else if (isCardStatusApi(mInterfaceId)) {
                if (isUpdateData) {
                    mCallback.onComplete(event.getDialogId());
                } else {
                    DcmLog.exit(TAG, "handleErrorAplShowDialogB04()");
                    return R.id.dialog_a05;
                }
            } else {
                mCallback.onComplete(event.getDialogId());
            }
        }

        DcmLog.exit(TAG, "handleErrorAplShowDialogB04()");
        return R.id.dialog_none;
    }

    /**
     * Checks run in a fixed order: result code 306 first, then membership of mErrorCode in
     * CardCodeGroups.codesH, then the fifth character of mErrorCode. The button type is never
     * examined, so every button on b22 behaves the same.
     */
    private int handleErrorAplShowDialogB22(DialogButtonEvent event) {
        DcmLog.enter(TAG, "handleErrorAplShowDialogB22()");


    // With code 306, an active delegate yields a05; an inactive one is refreshed before the retry
    // callback.
    if (mResult.getCode() == 306) {
        if (mResultErrorHandlerUseCase.isActive()) {
            DcmLog.exit(TAG, "handleErrorAplShowDialogB22()");
            return R.id.dialog_a05;
        } else {
            handleProxyRetry(event.getDialogId());
        }
    } else if (Arrays.asList(CardCodeGroups.codesH).contains(mErrorCode)) {
        DcmLog.exit(TAG, "handleErrorAplShowDialogB22()");
        return R.id.dialog_a05;

    } else {

            boolean isUpdateData = mResultErrorHandlerUseCase.isUpdateAvailable();
            // the fifth character of the error code selects the handling
            switch (mErrorCode.charAt(4)) {
                // Example: a fifth character '1' completes when an update is available and shows
                // a05 otherwise; '2' always shows a05; '3' moves to the home tab when an update
                // exists; 'C' closes the app. Any other character throws, and a code shorter than
                // five characters fails on charAt.
                case '1':
                    if (isUpdateData) {
                        mCallback.onComplete(event.getDialogId());
                    } else {
                        DcmLog.exit(TAG, "handleErrorAplShowDialogB22()");
                        return R.id.dialog_a05;
                    }

                    break;
                case '2':
                    DcmLog.exit(TAG, "handleErrorAplShowDialogB22()");
                    return R.id.dialog_a05;
                case '3':
                    if (isUpdateData) {
                        startTabBaseActivity();
                    } else {
                        DcmLog.exit(TAG, "handleErrorAplShowDialogB22()");
                        return R.id.dialog_a05;
                    }

                    break;

                case 'C':
                    finishApp();
                    break;
                default:
                    throw new ApplicationRuntimeException("invalid error code : " + mErrorCode);
            }
        }
        DcmLog.exit(TAG, "handleErrorAplShowDialogB22()");
        return R.id.dialog_none;
    }

    /**
     * Only result code 309 is examined in detail; any other code just calls onRetry without
     * refreshing the delegate. Under 309, the positive button mirrors b22's 306 branch. Other
     * buttons check for a resign in progress first, then switch on the fifth character of
     * mErrorCode, which must be '4', '5' or '7'.
     */
    private int handleErrorAplShowDialogB23(DialogButtonEvent event) {
        DcmLog.enter(TAG, "handleErrorAplShowDialogB23()");

        if (mResult.getCode() == 309) {
            if (event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                if (mResultErrorHandlerUseCase.isActive()) {
                    DcmLog.exit(TAG, "handleErrorAplShowDialogB23()");
                    return R.id.dialog_a05;
                } else {
                    handleProxyRetry(event.getDialogId());
                }
            } else {
                // Any recovery flag of 1 to 3 sends the user to a05 before the error code is
                // looked at.
                if (doingResign()) {
                    DcmLog.exit(TAG, "handleErrorAplShowDialogB23()");
                    return R.id.dialog_a05;
                } else {
                    boolean isUpdateData = mResultErrorHandlerUseCase.isUpdateAvailable();
                    // the fifth character of the error code selects the handling
                    switch (mErrorCode.charAt(4)) {
                        case '4':
                            DcmLog.exit(TAG, "handleErrorAplShowDialogB23()");
                            return R.id.dialog_a05;
                        case '5':
                            mCallback.onComplete(event.getDialogId());
                            break;
                        case '7':
                            // The home tab is chosen unless no update is available and the failing
                            // interface is if15. For example, if15 without an update returns a05,
                            // while ifa13 without an update still goes home.
                            if (isUpdateData || mInterfaceId != R.string.http_url_if15) {
                                startTabBaseActivity();
                            } else {
                                DcmLog.exit(TAG, "handleErrorAplShowDialogB23()");
                                return R.id.dialog_a05;
                            }
                            break;
                        default:
                            throw new ApplicationRuntimeException("invalid error code : " + mErrorCode);
                    }
                }
            }
        } else {
            handleRetry(event.getDialogId());
        }
        DcmLog.exit(TAG, "handleErrorAplShowDialogB23");
        return R.id.dialog_none;
    }

    /**
     * mInterfaceId comes from the action's priority and is compared against string resource ids. A
     * hit sends b04's non-positive path to b26 regardless of update availability.
     */
    private boolean isCardSetApi(int interfaceId) {
        DcmLog.enter(TAG, "isCardSetApi called. interfaceId:" + interfaceId);
        if (interfaceId == R.string.http_url_ifa02) {
            DcmLog.exit(TAG, "isCardSetApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifa05) {
            DcmLog.exit(TAG, "isCardSetApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifa09) {
            DcmLog.exit(TAG, "isCardSetApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifa37) {
            DcmLog.exit(TAG, "isCardSetApi result:true");
            return true;
        }

        DcmLog.exit(TAG, "isCardSetApi finish:false");
        return false;
    }

    /**
     * A hit in this group sends b04's non-positive path straight to a05, without consulting update
     * availability.
     */
    private boolean isAreaOrDeleteCardApi(int interfaceId) {
        DcmLog.enter(TAG, "isCardDeleteApi called. interfaceId:" + interfaceId);
        if (interfaceId == R.string.http_url_if12) {
            DcmLog.exit(TAG, "isCardDeleteApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_if13) {
            DcmLog.exit(TAG, "isCardDeleteApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifa10) {
            DcmLog.exit(TAG, "isCardDeleteApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifa11) {
            DcmLog.exit(TAG, "isCardDeleteApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifa12) {
            DcmLog.exit(TAG, "isCardDeleteApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifids09) {
            DcmLog.exit(TAG, "isCardDeleteApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifids10) {
            DcmLog.exit(TAG, "isCardDeleteApi result:true");
            return true;
        }

        DcmLog.exit(TAG, "isCardDeleteApi finish. result:false");
        return false;
    }

    /**
     * This group is checked first on b04's non-positive path, so its outcome (complete if an
     * update exists, else a05) decides before any other group is tried.
     */
    private boolean isStartSetApi(int interfaceId) {
        DcmLog.enter(TAG, "isStartSetApi called. interfaceId:" + interfaceId);
        if (interfaceId == R.string.http_url_ifa01) {
            DcmLog.exit(TAG, "isStartSetApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifa04) {
            DcmLog.exit(TAG, "isStartSetApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifa26) {
            DcmLog.exit(TAG, "isStartSetApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifa27) {
            DcmLog.exit(TAG, "isStartSetApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifa36) {
            DcmLog.exit(TAG, "isStartSetApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifa38) {
            DcmLog.exit(TAG, "isStartSetApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifa39) {
            DcmLog.exit(TAG, "isStartSetApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifa08) {
            DcmLog.exit(TAG, "isStartSetApi result:true");
            return true;
        }

        DcmLog.exit(TAG, "isStartSetApi finish:false");
        return false;
    }

    /**
     * In b04 this group is handled like start-set. if15 is also tested on its own in b23's '7'
     * case.
     */
    private boolean isCardStatusApi(int interfaceId) {
        DcmLog.enter(TAG, "isCardStatusApi called. interfaceId:" + interfaceId);
        if (interfaceId == R.string.http_url_if15) {
            DcmLog.exit(TAG, "isCardStatusApi result:true");
            return true;
        } else if (interfaceId == R.string.http_url_ifa13) {
            DcmLog.exit(TAG, "isCardStatusApi result:true");
            return true;
        }

        DcmLog.exit(TAG, "isCardStatusApi finish. result:false");
        return false;
    }

    /**
     * The delegate's MiniRecoveryInfo is read without a null check, so the delegate must return
     * one. recoveryFlg 1, 2 or 3 gives true; any other value gives false.
     */
    private boolean doingResign() {
        VariousAppData.MiniRecoveryInfo recovery = mResultErrorHandlerUseCase.getMiniRecoveryInfo();
        DcmLog.enter(TAG, "doingResign() recovery.recoveryFlg: " + recovery.recoveryFlg);
        if (recovery.recoveryFlg == 1) {
            DcmLog.exit(TAG, "doingResign() result:true");
            return true;
        } else if (recovery.recoveryFlg == 2) {
            DcmLog.exit(TAG, "doingResign() result:true");
            return true;
        } else if (recovery.recoveryFlg == 3) {
            DcmLog.exit(TAG, "doingResign() result:true");
            return true;
        }

        DcmLog.exit(TAG, "doingResign() finish. result:false");
        return false;
    }

    /**
     * Used for codes 306 and 309 when the delegate is inactive. Refreshing before onRetry means
     * the retried request sees refreshed delegate state.
     */
    private void handleProxyRetry(int dialogId) {
        DcmLog.enter(TAG, "handleProxyRetry()");
        mResultErrorHandlerUseCase.refresh();
        mCallback.onRetry(dialogId);
        DcmLog.exit(TAG, "handleProxyRetry()");
    }

    /**
     * Used by b23 for every result code other than 309; unlike handleProxyRetry, it leaves the
     * delegate untouched.
     */
    private void handleRetry(int dialogId) {
        DcmLog.enter(TAG, "handleRetry()");
        mCallback.onRetry(dialogId);
        DcmLog.exit(TAG, "handleRetry()");
    }

    /**
     * A fragment's host activity wins over mActivity. If the fragment is detached, getActivity
     * returns null and nothing is closed, even when mActivity is set.
     */
    private void finishApp() {
        DcmLog.enter(TAG, "finishApp");
        FragmentActivity activity;
        if (mFragment != null) {
            activity = mFragment.getActivity();
        } else {
            activity = mActivity;
        }

        if( activity != null ) {
            AppUtil.closeApplication(activity);
        }

        DcmLog.exit(TAG, "finishApp");
    }

    /**
     * Resolves the activity the same way as finishApp. Inside TabBaseActivity only the selected
     * tab changes. Elsewhere a TabBaseActivity is started with the home tab id as an extra, and
     * the current activity is finished so that back does not return to it.
     */
    private void startTabBaseActivity() {
        DcmLog.enter(TAG, "startTabBaseActivity");
        Activity activity;
        if (mFragment != null) {
            activity = mFragment.getActivity();
        } else {
            activity = mActivity;
        }

        if (activity != null) {
            if (activity instanceof TabBaseActivity) {
                // 選択中のタブをホームメニュータブにする
                ((TabBaseActivity) activity).selectNavigationMenu(R.id.navigation_home_tab);

            } else {
                Intent intent = new Intent(activity, TabBaseActivity.class);
                // CLEAR_TOP brings an existing TabBaseActivity in the task to the front and closes
                // the activities above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("INTENT_MOVE_TOP_WITH_TAB", R.id.navigation_home_tab);
                activity.startActivity(intent);
                activity.finish();
            }
        }

        DcmLog.exit(TAG, "startTabBaseActivity");
    }
}
