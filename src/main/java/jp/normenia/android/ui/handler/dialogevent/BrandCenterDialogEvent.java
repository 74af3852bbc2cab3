/*
 * Turns a button press on a dialog into its next step: another dialog id, an onRetry or onComplete
 * callback, closing the app, finishing the current screen, or moving to a tab of TabBaseActivity.
 * dialogEventForBrandCenter stores the activity, fragment, callback and result in fields, then
 * dispatches by dialog id to handlers that branch on result code, button and action priority. The
 * helpers that look up an activity use the fragment's host when a fragment is given and otherwise
 * use mActivity. The injected AppDataDelegate is used only to clear the session for dialog_b02.
 */
package jp.normenia.android.ui.handler.dialogevent;

import app.card.HomeCardTabKeys;

import app.processing.ProcessingResult;

import appdata.AppDataDelegate;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.cardselect.CardSelectionActivity;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;

public class BrandCenterDialogEvent {
    /**
     * Set by BrandCenterDialogEvent_MembersInjector after construction; only the dialog_b02
     * positive path reads it.
     */
    AppDataDelegate mUseCase;

    BrandCenterDialogEvent() {
    }

    private final String TAG = "BrandCenterDialogEvent";
    /**
     * Each dialogEventForBrandCenter call overwrites these fields; the helpers read them instead
     * of taking parameters.
     */
    private AppCompatActivity mActivity;
    private Fragment mFragment;
    private ResultErrorHandlerCallback mCallback;
    private ProcessingResult mResult;

    /**
     * The fields are assigned first because every handler and helper reads them. dialog_a05,
     * dig036 and b67 close the app on the positive button, and dialog_b01 returns dialog_a05 on
     * it. The other listed ids return their handler's result. Unknown ids, and non-positive
     * presses on the simple cases, return dialog_none.
     */
    public int dialogEventForBrandCenter(DialogButtonEvent event, AppCompatActivity activity,
                                         Fragment fragment,
                                         ResultErrorHandlerCallback callback,
                                         ProcessingResult result) {
        mActivity = activity;
        mFragment = fragment;
        mCallback = callback;
        mResult = result;
        DcmLog.enter(TAG, "dialogEventForBrandCenter");
        int dialogId = event.getDialogId();
        DialogButtonEvent.ButtonType typeButton = event.getButtonType();
        if (dialogId == R.id.dialog_a05) {
            if (event.getButtonType().equals(DialogButtonEvent.ButtonType.POSITIVE)) {
                finishApp();
            }
        } else if (dialogId == R.id.dialog_b01) {//B01
            if (typeButton == DialogButtonEvent.ButtonType.POSITIVE) {
                return R.id.dialog_a05;
            }
        } else if (dialogId == R.id.dialog_b03) {//B03
            return handleErrorBrandCenterShowDialogB03(event);
        } else if (dialogId == R.id.dialog_b07) {//B07
            return handleErrorBrandCenterShowDialogB07(event);
        } else if (dialogId == R.id.dialog_ni06 || dialogId == R.id.dialog_ni07) {//NI06
            return handleErrorBrandCenterShowDialogNI06(event);
        } else if (dialogId == R.id.dialog_ni01) {//NI01
            return handleErrorBrandCenterShowDialogNI01(event);
        } else if (dialogId == R.id.dialog_b18) {//B18
            return handleErrorBrandCenterShowDialogB18(event);
        } else if (dialogId == R.id.dialog_dig036) {
            if (typeButton == DialogButtonEvent.ButtonType.POSITIVE) {
                finishApp();
            }
        } else if (dialogId == R.id.dialog_b67) {//b67
            if (typeButton == DialogButtonEvent.ButtonType.POSITIVE) {
                finishApp();
            }
        } else if (dialogId == R.id.dialog_b02) {//b02
            return handleErrorBrandCenterShowDialogB02(event);
        }
        DcmLog.exit(TAG, "dialogEventForAPL");
        return R.id.dialog_none;
    }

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
     * Code 801 returns dialog_a05 on the positive button, 803 retries for any button, and 805 runs
     * the OK handling on the positive button. Other codes, and non-positive presses on 801 or 805,
     * return dialog_none.
     */
    private int handleErrorBrandCenterShowDialogB03(DialogButtonEvent event) {
        DcmLog.enter(TAG, "handleErrorBrandCenterShowDialogB03");
        int errorCode = mResult.getCode();
        DialogButtonEvent.ButtonType typeButton = event.getButtonType();
        if (errorCode == 801) {
            if (typeButton == DialogButtonEvent.ButtonType.POSITIVE) {
                return R.id.dialog_a05;
            }
        } else if (errorCode == 803) {
            mCallback.onRetry(event.getDialogId());
        } else if (errorCode == 805) {
            if (typeButton == DialogButtonEvent.ButtonType.POSITIVE) {
                handleHttpErrorClickOk(event.getDialogId());
            }
        }
        DcmLog.exit(TAG, "handleErrorBrandCenterShowDialogB03");
        return R.id.dialog_none;
    }

    /**
     * Same scheme as the B03 handler, with codes 802, 804 and 806 in those roles.
     */
    private int handleErrorBrandCenterShowDialogB07(DialogButtonEvent event) {
        DcmLog.enter(TAG, "handleErrorBrandCenterShowDialogB07");
        int errorCode = mResult.getCode();
        DialogButtonEvent.ButtonType typeButton = event.getButtonType();
        if (errorCode == 802) {
            if (typeButton == DialogButtonEvent.ButtonType.POSITIVE) {
                return R.id.dialog_a05;
            }
        } else if (errorCode == 804) {
            mCallback.onRetry(event.getDialogId());
        } else if (errorCode == 806) {
            if (typeButton == DialogButtonEvent.ButtonType.POSITIVE) {
                handleHttpErrorClickOk(event.getDialogId());
            }
        }
        DcmLog.exit(TAG, "handleErrorBrandCenterShowDialogB07");
        return R.id.dialog_none;
    }

    /**
     * Only the positive button acts; any other button returns dialog_none with no navigation.
     */
    private int handleErrorBrandCenterShowDialogB18(DialogButtonEvent event) {
        DcmLog.enter(TAG, "handleErrorBrandCenterShowDialogB18");
        DialogButtonEvent.ButtonType typeButton = event.getButtonType();
        if (typeButton == DialogButtonEvent.ButtonType.POSITIVE) {
            startTopBaseActivity();
        }
        DcmLog.exit(TAG, "handleErrorBrandCenterShowDialogB18");
        return R.id.dialog_none;
    }

    /**
     * Serves both dialog_ni06 and dialog_ni07, and completes with whichever id was pressed.
     */
    private int handleErrorBrandCenterShowDialogNI06(DialogButtonEvent event) {
        DcmLog.enter(TAG, "handleErrorBrandCenterShowDialogNI06");
        DialogButtonEvent.ButtonType typeButton = event.getButtonType();
        if (typeButton == DialogButtonEvent.ButtonType.POSITIVE) {
            mCallback.onComplete(event.getDialogId());
        }
        DcmLog.exit(TAG, "handleErrorBrandCenterShowDialogNI06");
        return R.id.dialog_none;
    }

    /**
     * With no action, it returns to a tab screen. On a CardSelectionActivity, priority
     * http_url_ifids04 goes home and http_url_ifids11 finishes the screen. Any other action,
     * including those priorities on another activity, returns dialog_a05. With no resolvable
     * activity it returns dialog_none.
     */
    private int handleClickNegativeB02() {
        FragmentActivity activity = mActivity;
        if (mFragment != null) {
            activity = mFragment.getActivity();
        }
        if (activity != null) {
            if (mResult.getAction() == null) {
                goToTabScreen();
            } else {
                if (mResult.getAction().getPriority() == R.string.http_url_ifids04 && activity instanceof CardSelectionActivity) {
                    startTopBaseActivity();
                } else if (mResult.getAction().getPriority() == R.string.http_url_ifids11 && activity instanceof CardSelectionActivity) {
                    finishActivity();
                } else {
                    return R.id.dialog_a05;
                }
            }
        }
        return R.id.dialog_none;
    }

    /**
     * The positive button clears the session before onRetry is called. The negative button returns
     * handleClickNegativeB02's id and skips the exit log.
     */
    private int handleErrorBrandCenterShowDialogB02(DialogButtonEvent event) {
        DcmLog.enter(TAG, "handleErrorBrandCenterShowDialogB02");
        DialogButtonEvent.ButtonType typeButton = event.getButtonType();
        if (typeButton == DialogButtonEvent.ButtonType.POSITIVE) {
            mUseCase.clearSession();
            handleRetry(event.getDialogId());
            DcmLog.exit(TAG, "handleErrorBrandCenterShowDialogB02");
            return R.id.dialog_none;
        } else {
            return handleClickNegativeB02();
        }
    }

    /**
     * OK handling for codes 805 and 806. Only an http_url_ifids04 action on a
     * CardSelectionActivity goes to the home tab. Every other case, including a null action,
     * retries with the pressed dialog's id. If no activity resolves, nothing happens.
     */
    private void handleHttpErrorClickOk(int dialogId) {
        FragmentActivity activity = mActivity;

        if (mFragment != null) {
            activity = mFragment.getActivity();
        }
        if (activity != null) {
            if (mResult.getAction() != null) {
                if (mResult.getAction().getPriority() == R.string.http_url_ifids04 && activity instanceof CardSelectionActivity) {
                    startTopBaseActivity();
                } else {
                    mCallback.onRetry(dialogId);
                }
            } else {
                mCallback.onRetry(dialogId);
            }
        }
    }

    /**
     * Every press fires exactly one callback: positive retries and any other button completes.
     */
    private int handleErrorBrandCenterShowDialogNI01(DialogButtonEvent event) {
        DcmLog.enter(TAG, "handleErrorBrandCenterShowDialogNI01");
        DialogButtonEvent.ButtonType typeButton = event.getButtonType();
        if (typeButton == DialogButtonEvent.ButtonType.POSITIVE) {
            handleRetry(event.getDialogId());
        } else {
            mCallback.onComplete(event.getDialogId());
        }
        DcmLog.exit(TAG, "handleErrorBrandCenterShowDialogNI01");
        return R.id.dialog_none;
    }

    /**
     * Unlike AplDialogEvent's retry, this refreshes no delegate and only forwards to the callback.
     */
    private void handleRetry(int dialogId) {
        DcmLog.enter(TAG, "handleRetry");
        mCallback.onRetry(dialogId);
        DcmLog.exit(TAG, "handleRetry");
    }

    /**
     * Used only by goToTabScreen. It sets no intent flags and always finishes the caller.
     */
    private void startTabBaseActivity(Activity activity, int tabId) {
        Intent intent = new Intent(activity, TabBaseActivity.class);
        intent.putExtra("INTENT_MOVE_TOP_WITH_TAB", tabId);

        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * An existing TabBaseActivity just switches to the home tab. Any other activity starts one on
     * the home tab, without the NEW_TASK and CLEAR_TOP flags that AplDialogEvent uses, and then
     * finishes.
     */
    private void startTopBaseActivity() {
        DcmLog.enter(TAG, "startTopBaseActivity");
        Activity activity = mActivity;

        if (mFragment != null) {
            activity = mFragment.getActivity();
        }
        if (activity != null) {
            if (activity instanceof TabBaseActivity) {
                ((TabBaseActivity) activity).selectNavigationMenu(R.id.navigation_home_tab);
            } else {
                Intent intent = new Intent(activity, TabBaseActivity.class);
                intent.putExtra("INTENT_MOVE_TOP_WITH_TAB", R.id.navigation_home_tab);

                activity.startActivity(intent);
                activity.finish();
            }
        }
        DcmLog.exit(TAG, "startTopBaseActivity");
    }

    /**
     * From a CardSelectionActivity, an INTENT_MOVE_FROM extra equal to
     * HomeCardTabKeys.fromCardTabKey picks the card tab, and other values pick home. Every other
     * activity goes home. A CardSelectionActivity with a null intent is left where it is.
     */
    private void goToTabScreen() {
        DcmLog.enter(TAG, "goToTabScreen");
        Activity activity = mActivity;

        if (mFragment != null) {
            activity = mFragment.getActivity();
        }

        if (activity != null) {
            if (activity instanceof CardSelectionActivity) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    String cameFrom = intent.getStringExtra("INTENT_MOVE_FROM");
                    if (HomeCardTabKeys.fromCardTabKey.equals(cameFrom)) {
                        startTabBaseActivity(activity, R.id.navigation_card_tab);
                    } else {
                        startTabBaseActivity(activity, R.id.navigation_home_tab);
                    }
                }
            } else {
                startTabBaseActivity(activity, R.id.navigation_home_tab);
            }
        }

        DcmLog.exit(TAG, "goToTabScreen");
    }

    /**
     * Finishes the resolved activity without starting another one.
     */
    private void finishActivity() {
        DcmLog.enter(TAG, "finishActivity");
        Activity activity = mActivity;

        if (mFragment != null) {
            activity = mFragment.getActivity();
        }
        if (activity != null) {
            activity.finish();
        }

        DcmLog.exit(TAG, "finishActivity");
    }
}
