/*
 * Shows the card-deletion screen and drives it from the events its view model posts. onCreate
 * reads the target DalteTecInfo and the negative-pattern flag from the arguments. onCreateView
 * obtains DeleteCardViewModel and DialogViewModel, binds the layout and starts observing, and
 * onViewCreated fills the bindings. A delete request shows a progress dialog through LOADING. Its
 * outcome comes back either as a ScreenAction (go to a completion fragment or open a contact page)
 * or as a failed TaskResultHolder, which goes to ResultErrorHandler, whose retry callback sends
 * the deletion again.
 */
package jp.normenia.android.ui.changemodel;

import app.card.register.TaskResultHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionFragment;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.databinding.CardHeaderBinding;
import jp.normenia.android.ui.databinding.FragmentDeleteCardBinding;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;
import jp.normenia.android.ui.webview.WebClientActivity;

@AndroidEntryPoint
public class DeleteCardFragment extends Hilt_DeleteCardFragment {

    /**
     * Log tag for every DcmLog call here, also sent as the class name with the screen-view
     * analytics event.
     */
    private final String TAG = "DeleteCardFragment";

    private DeleteCardViewModel mViewModel;

    private DialogViewModel mDialogViewModel;

    /**
     * Target card; its cid, issuer code, pattern number and main-card flag make up the delete
     * request, and it is the parcel given to the completion screen.
     */
    private DalteTecInfo mDalteTecInfo;

    /**
     * Taken from the view model in onViewCreated, so it is null before then; TO_CONTACT_COMPANY
     * reads the card info URL from it.
     */
    private CustomizeModelGetter mCustomizeModelGetter;

    private FragmentDeleteCardBinding mBinding;

    /**
     * Selects the negative variant of the layout and of the analytics screen name, id and action;
     * true when the bundle lacks the key.
     */
    private boolean mIsNegativePattern;

    private CardHeaderBinding mCardHeaderBinding;

    /**
     * Set through DeleteCardFragment_MembersInjector; handles failed delete results and the button
     * events of their dialogs.
     */
    @Inject
    ResultErrorHandler mResultErrorHandler;

    /**
     * Tags the error dialogs raised for a failed delete, so handleDialogButtonEvent reacts only to
     * buttons from those dialogs.
     */
    private static class ResultHandlerOptionCode {
        private static final int RESULT_HANDLER_DELETE_CARD_ERROR = 1;
    }

    /**
     * Passed to ResultErrorHandler.processResult; only retry acts, by sending the delete request
     * again, which posts LOADING and reopens the progress dialog.
     */
    private final ResultErrorHandlerCallback mResultErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onComplete(final int dialogId) {

        }

        @Override
        public void onRetry(final int dialogId) {
            deleteCard();
            DcmLog.d(TAG, "mResultErrorHandlerCallback onRetry");
        }

        @Override
        public void onWifiConfirmationButtonClicked(
                final WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
        }
    };

    /**
     * With a null cid no request is sent, so no LOADING event and no progress dialog follow.
     */
    private void deleteCard() {
        DcmLog.enter(TAG, "deleteCard");
        final String cid = mDalteTecInfo.getCid();
        if (cid != null) {
            mViewModel.deleteCard(cid, mDalteTecInfo.getIssuerCode(), mDalteTecInfo.getPatternNumber(), mDalteTecInfo.isMainCard());
        }
        DcmLog.enter(TAG, "deleteCard");
    }

    /**
     * Finds the progress dialog in the child fragment manager under the tag DialogBuilder derives
     * from dialog_a03_2, the id used when showing it; it does nothing when detached or when no
     * such dialog exists.
     */
    private void dismissDeleteCardProgressDialog() {
        DcmLog.enter(TAG, "dismissDeleteCardProgressDialog");
        if (getActivity() == null) {
            DcmLog.exit(TAG, "dismissDeleteCardProgressDialog");
            return;
        }
        final DialogFragment dialogFragment = (
                DialogFragment) getChildFragmentManager().findFragmentByTag(
                DialogBuilder.getDialogTag(getActivity(), R.id.dialog_a03_2));
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        DcmLog.exit(TAG, "dismissDeleteCardProgressDialog");
    }

    /**
     * Actions that arrive while no activity is attached are dropped; the host is cast to
     * ChangeModelActivity, so this fragment must live in that activity.
     */
    private void handleScreenAction(final DeleteCardViewModel.ScreenAction action) {
        DcmLog.enter(TAG, "Event.onChanged, action: " + action);
        final ChangeModelActivity activity = (ChangeModelActivity) getActivity();
        if (activity == null) {
            DcmLog.exit(TAG, "Event.onChanged activity is null");
            return;
        }

        switch (action) {
            case ON_DELETE:
                deleteCard();
                break;

            // The progress dialog is closed first; an empty card info URL opens nothing.
            case TO_CONTACT_COMPANY: {
                dismissDeleteCardProgressDialog();
                final String cardInfoUrl = mCustomizeModelGetter.getCardInfoUrl(
                        R.string.CP_CardInfomationUrl);
                DcmLog.d(TAG, "Event.onChangedcardInfoUrl: " + cardInfoUrl);
                if (cardInfoUrl.isEmpty()) {
                    DcmLog.d(TAG, "Event.onChanged card information url is invalid");
                    return;
                }
                showWebContents(activity, cardInfoUrl);
                break;
            }
            // Chosen when the deposit use case still lists error cards: the card is recorded as
            // deleted, the completed screen replaces this one, and issuer code joined with pattern
            // number goes out as card_deleted_cid, e.g. "A1" and "02" give "A102".
            case TO_DELETE_COMPLETE_CARD_EXIST_SCREEN: {
                dismissDeleteCardProgressDialog();
                if (mDalteTecInfo != null) {
                    mViewModel.addDeletedInfoList(mDalteTecInfo);
                }
                final Fragment fragment = new DeleteCardCompletedFragment();
                activity.replaceFragment(this, fragment);

                String cid = mDalteTecInfo.getIssuerCode() + mDalteTecInfo.getPatternNumber();
                mViewModel.setUserPropertyParam("card_deleted_cid", cid);
                break;
            }
            // The completion fragment gets the target card in its arguments under
            // BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY.
            case TO_COMPLETE_SCREEN: {
                dismissDeleteCardProgressDialog();
                if (mDalteTecInfo != null) {
                    mViewModel.addDeletedInfoList(mDalteTecInfo);
                }
                final Fragment fragment = new CardChangeModelCompletionFragment();
                final Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY",
                        mDalteTecInfo);
                fragment.setArguments(bundle);
                activity.replaceFragment(this, fragment);
                break;
            }

            case LOADING: {
                showDeleteCardProgressDialog();
                break;
            }

            default:
                break;
        }

        DcmLog.exit(TAG, "Event.onChanged");
    }

    /**
     * Null events and events without the delete-error option code are ignored; matching ones close
     * the progress dialog before ResultErrorHandler handles the button.
     */
    private void handleDialogButtonEvent(final DialogButtonEvent buttonEvent) {
        DcmLog.enter(TAG, "DialogViewModel onChange");
        if (buttonEvent == null) {
            DcmLog.exit(TAG, "DialogViewModel onChange event is null ");
            return;
        }

        if (buttonEvent.getOptionCode() != ResultHandlerOptionCode.RESULT_HANDLER_DELETE_CARD_ERROR) {
            DcmLog.exit(TAG, "DialogViewModel onChange");
            return;
        }
        dismissDeleteCardProgressDialog();
        mResultErrorHandler.processDialogButton(buttonEvent);
    }

    /**
     * Only failures arrive here, because the view model posts to mDeleteCardEvent only for a
     * nonzero result code; a null result is skipped.
     */
    private void observeDeleteCardEvent(final TaskResultHolder event) {
        DcmLog.enter(TAG, "observeDeleteCardEvent ");
        if (event.getResult() != null) {
            mResultErrorHandler.processResult(this, event.getResult(), mResultErrorHandlerCallback,
                    ResultHandlerOptionCode.RESULT_HANDLER_DELETE_CARD_ERROR);
        }
        DcmLog.exit(TAG, "observeDeleteCardEvent ");
    }

    /**
     * Runs from onCreateView after both view models are obtained, and subscribes with
     * observeSingle to delete results, screen actions and dialog buttons.
     */
    private void observeLiveData() {
        mViewModel.mDeleteCardEvent.observeSingle(this,
                event -> observeDeleteCardEvent(event));
        mViewModel.mEvent.observeSingle(this,
                action -> handleScreenAction(action));
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this,
                event -> handleDialogButtonEvent(event));
    }

    private void popUpToPreviousScreen() {
        DcmLog.enter(TAG, "popUpToPreviousScreen");
        final ChangeModelActivity activity = (ChangeModelActivity) getActivity();
        if (activity != null) {
            activity.popupToPreviousScreen();
        }
        DcmLog.exit(TAG, "popUpToPreviousScreen");
    }

    private void showDeleteCardProgressDialog() {
        DcmLog.enter(TAG, "showDeleteCardProgressDialog");
        DialogBuilder.Progress.get(this)
                .dialogId(R.id.dialog_a03_2)
                .show();
        DcmLog.exit(TAG, "showDeleteCardProgressDialog");
    }

    /**
     * The URL reaches WebClientActivity in the INTENT_WEBVIEW_CONTENTS_URL extra; a null URL is
     * ignored.
     */
    private void showWebContents(final Context context, final String url) {
        DcmLog.enter(TAG, "showWebContents url : " + url);
        if (url == null) {
            DcmLog.exit(TAG, "showWebContents url is null");
            return;
        }

        final Intent intent = new Intent(context, WebClientActivity.class);
        intent.putExtra("INTENT_WEBVIEW_CONTENTS_URL", url);
        startActivity(intent);
        DcmLog.exit(TAG, "showWebContents");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        final Bundle args = this.getArguments();
        // Without arguments, mDalteTecInfo stays null and mIsNegativePattern stays false.
        if (args == null) {
            DcmLog.exit(TAG, "onCreate bundle is null");
            return;
        }
        mDalteTecInfo = args.getParcelable("INTENT_TARGET_CARD_TYPE_INFO");
        // A bundle without INTENT_ISSUER_CARD_NEGATIVE yields true, the negative pattern.
        mIsNegativePattern = args.getBoolean("INTENT_ISSUER_CARD_NEGATIVE", true);
        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateView");
        // Both view models are scoped to this fragment; DeleteCardViewModel leaves EventBus when
        // it is cleared.
        mViewModel = new ViewModelProvider(this).get(DeleteCardViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_card,
                container, false);
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);
        mCardHeaderBinding = mBinding.cardHeader;

        observeLiveData();

        DcmLog.exit(TAG, "onCreateView");
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        DcmLog.enter(TAG, "onResume ");

        // Tied to this fragment's lifecycle, the callback gets back presses only while the
        // fragment is at least started and sends them to the previous screen.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.enter(TAG, "handleOnBackPressed ");
                popUpToPreviousScreen();
                DcmLog.exit(TAG, "handleOnBackPressed ");
            }
        });

        // The analytics name, id and action follow the negative flag; the card name is null when
        // no target card was supplied.
        String screenName = mIsNegativePattern ? "カード削除画面(ネガパターン)" : "カード削除画面";
        String screenId = mIsNegativePattern ? "E34-01" : "E34-02";
        String action = mIsNegativePattern ? "card_delete_negative" : "card_delete";
        mViewModel.sendScreenDisplayEvent(screenName, TAG, screenId, action, mDalteTecInfo == null ? null : mDalteTecInfo.getConvertNameForFirebase());

        DcmLog.exit(TAG, "onResume ");
    }

    @Override
    public void onViewCreated(final View view,
                              final Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        if (context == null) {
            DcmLog.exit(TAG, "onViewCreated context is null");
            return;
        }

        mCustomizeModelGetter = mViewModel.getCustomizeModelGetter();
        // The getter and bindings get card data only when issuer code, pattern number and publish
        // app type are all non-empty; otherwise the bindings are left unset.
        if (TextUtils.isEmpty(mDalteTecInfo.getIssuerCode())
                || (TextUtils.isEmpty(mDalteTecInfo.getPatternNumber()))
                || (TextUtils.isEmpty(mDalteTecInfo.getPublishAppType()))) {
            DcmLog.d(TAG, "onViewCreatedIssuerInfo empty");
            return;
        }

        mCustomizeModelGetter.setCardInfo(mDalteTecInfo.getIssuerCode(),
                mDalteTecInfo.getPatternNumber(),
                mDalteTecInfo.getPublishAppType());
        mCustomizeModelGetter.setContext(context);
        mCardHeaderBinding.setCustomizeModelGetter(mCustomizeModelGetter);
        mCardHeaderBinding.setCardInfo(mDalteTecInfo);
        mBinding.setIsNegative(mIsNegativePattern);
        mBinding.setCustomizeModelGetter(mCustomizeModelGetter);
        // Applies the new binding variables at once instead of on the next frame.
        mBinding.executePendingBindings();
        DcmLog.exit(TAG, "onViewCreated");
    }
}
