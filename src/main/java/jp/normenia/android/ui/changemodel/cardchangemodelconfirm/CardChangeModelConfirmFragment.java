/*
 * Shows a confirmation screen for the card passed in the fragment arguments during a model change
 * and, when the user confirms, picks the next screen to add to ChangeModelActivity. onCreateView
 * builds the ViewModel from the arguments, binds it to the layout and starts observing. The
 * ViewModel's CONFIRM_ACTION event drives confirmAction, and dialog button events are routed by
 * dialog id to the DIG058, DIG059 and A05 handlers. Back presses go through a callback registered
 * again in each onResume. That callback either returns to the card change screen or shows DIG058
 * when no main card exists.
 */
package jp.normenia.android.ui.changemodel.cardchangemodelconfirm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.PackageUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.ChangeModelActivity;
import jp.normenia.android.ui.changemodel.DeleteCardFragment;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordFragment;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragment;
import jp.normenia.android.ui.databinding.FragmentCardChangeModelConfirmBinding;
import jp.normenia.android.ui.dcardminichangephone.DCardMiniChangePhoneFragment;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;

@AndroidEntryPoint
public class CardChangeModelConfirmFragment extends Hilt_CardChangeModelConfirmFragment {

    private static final String TAG = "CardChangeModelConfirmFragment";
    private CardChangeModelConfirmViewModel mViewModel;
    /**
     * Set in onCreateView; handleDig059 later uses it to check whether the Play Store is enabled.
     */
    private Context mContext;
    private FragmentCardChangeModelConfirmBinding mBinding;
    private DialogViewModel mDialogViewModel;
    /**
     * Kept so that onResume can remove the callback it added last time before adding a new one.
     */
    private OnBackPressedCallback mOnBackPressedCallback;

    /**
     * カード切り替えフラグメントUIに戻る
     */
    private void closeFragment() {
        // The host must be a ChangeModelActivity for this cast to succeed; with no activity
        // attached the method does nothing.
        ChangeModelActivity activity = (ChangeModelActivity) getActivity();
        if (null != activity) {
            activity.resetToChangeFragment();
        }
    }

    /**
     * 確認アクションにて画面遷移する
     */
    private void confirmAction() {
        DcmLog.enter(TAG, "confirmAction ");

        // Checks run in a fixed order and the first that applies wins: DIG059 for the blocked
        // card, then DeleteCardFragment, then a screen chosen by service kind.
        if (mViewModel.getConfirmationCard().getValue() != null) {
            DalteTecInfo confirmedCard = mViewModel.getConfirmationCard().getValue();
            if (confirmedCard == null) {
                DcmLog.exit(TAG, "confirmAction confirmedCard is null");
                return;
            }

            // A card with issuer code 30363 and pattern number 1002 stops here with DIG059, even
            // if it would also need deleting; the dialog's positive button is handled in
            // handleDig059.
            if (mViewModel.checkUnableDepositAndDeleteDCard()) {
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig059)
                        .formatArgs(confirmedCard.getName(),
                                mViewModel.getCustomizeModelGetter().getMessage(R.string.CT_TopMenu1Title))
                        .positiveButtonFormatArgs(confirmedCard.getName()).show();
                DcmLog.exit(TAG, "confirmAction show DIG059");
                return;
            }

            ChangeModelActivity activity = (ChangeModelActivity) getActivity();
            if (activity == null) {
                DcmLog.exit(TAG, "confirmAction ChangeModelActivity is null");
                return;
            }
            // Deletion takes priority over every service-kind screen; the negative flag passed
            // along is true when the card is not valid.
            if (mViewModel.needDeleteCard()) {
                Bundle deleteBundle = new Bundle();
                deleteBundle.putParcelable("INTENT_TARGET_CARD_TYPE_INFO", confirmedCard);
                deleteBundle.putBoolean("INTENT_ISSUER_CARD_NEGATIVE", !confirmedCard.isValid());
                DeleteCardFragment deleteCardFragment = new DeleteCardFragment();
                deleteCardFragment.setArguments(deleteBundle);
                activity.addFragment(deleteCardFragment);
                //画面遷移:
                //từ CardChangeModelConfirmFragment tới DeleteCardFragment
                DcmLog.exit(TAG, "confirmAction show DeleteCardFragment");
                return;
            }

            // Service kind 1 goes to IDCardChangePhoneFragment, 2 or 3 to
            // DCardMiniChangePhoneFragment, and any other value, for example 0 or 4, to
            // ProcedureCardPasswordFragment.
            if (confirmedCard.getServiceKind() == 1) {
                Bundle iDCardChangePhoneBundle = new Bundle();
                iDCardChangePhoneBundle.putParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY", confirmedCard);
                iDCardChangePhoneBundle.putBoolean("BUNDLE_FROM_CHANGE_MODEL_KEY", true);
                IDCardChangePhoneFragment iDCardChangePhoneFragment = new IDCardChangePhoneFragment();
                iDCardChangePhoneFragment.setArguments(iDCardChangePhoneBundle);
                activity.addFragment(iDCardChangePhoneFragment);
                //画面遷移:
                //từ CardChangeModelConfirmFragment tới IDCardChangePhoneFragment
                DcmLog.exit(TAG, "confirmAction show IDCardChangePhoneFragment");
            } else if (confirmedCard.getServiceKind() == 2 || confirmedCard.getServiceKind() == 3) {
                Bundle dCardMiniBundle = new Bundle();
                dCardMiniBundle.putParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY", confirmedCard);
                dCardMiniBundle.putBoolean("BUNDLE_FROM_CHANGE_MODEL_KEY", true);
                DCardMiniChangePhoneFragment dCardMiniChangePhoneFragment = new DCardMiniChangePhoneFragment();
                dCardMiniChangePhoneFragment.setArguments(dCardMiniBundle);
                activity.addFragment(dCardMiniChangePhoneFragment);
                //画面遷移:
                //từ CardChangeModelConfirmFragment tới DCardMiniChangePhoneFragment
                DcmLog.exit(TAG, "confirmAction show DCardMiniChangePhoneFragment");
            } else {
                // Unlike the two branches above, this bundle carries only the card, without the
                // from-change-model flag.
                Bundle procedureCardPasswordBundle = new Bundle();
                procedureCardPasswordBundle.putParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY", confirmedCard);
                ProcedureCardPasswordFragment procedureCardPasswordFragment = new ProcedureCardPasswordFragment();
                procedureCardPasswordFragment.setArguments(procedureCardPasswordBundle);
                activity.addFragment(procedureCardPasswordFragment);
                //画面遷移:
                //từ CardChangeModelConfirmFragment tới ProcedureCardPasswordFragment
                DcmLog.exit(TAG, "confirmAction show ProcedureCardPasswordFragment");
            }
        }
        // Reached when no card was set, and also after each of the three service-kind branches.
        DcmLog.exit(TAG, "confirmAction ");
    }

    /**
     * A05ボタンイベント処理：アプリを終了します
     *
     * @param aButtonEvent ボタンイベント
     */
    private void handleA05(DialogButtonEvent aButtonEvent) {
        DcmLog.enter(TAG, "handleA05 ");
        // Only the positive button closes the app; A05 is shown from handleDig059 when neither the
        // URI target nor the Play Store can be opened.
        if (DialogButtonEvent.ButtonType.POSITIVE == aButtonEvent.getButtonType() && getActivity() != null) {
            AppUtil.closeApplication(requireActivity());
        }
        DcmLog.exit(TAG, "handleA05 ");
    }

    /**
     * DIG058ボタンイベント処理
     *
     * @param aButtonEvent ボタンイベント
     */
    private void handleDig058(DialogButtonEvent aButtonEvent) {
        DcmLog.enter(TAG, "handleDig058 ");

        // 肯定ボタン: カードタブ画面へ遷移、それ以外: カード切り替え画面に戻る
        if (aButtonEvent.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
            if (getActivity() != null) {
                // The current activity is finished and TabBaseActivity is started with the card
                // tab id as an extra, so it opens on that tab.
                getActivity().finish();
                Intent intent = new Intent(getActivity(), TabBaseActivity.class);
                intent.putExtra("INTENT_MOVE_TOP_WITH_TAB", R.id.navigation_card_tab);
                startActivity(intent);
            }
        } else {
            closeFragment();
        }
        DcmLog.exit(TAG, "handleDig058 ");
    }


    /**
     * DIG059ボタンイベント処理
     *
     * @param aButtonEvent {@link DialogButtonEvent}
     */
    private void handleDig059(DialogButtonEvent aButtonEvent) {
        DcmLog.enter(TAG, "handleDig059 ");

        // The event when clicks the positive button in the dialog.
        if (aButtonEvent.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
            // Any exception here, such as no activity handling the URI, falls to the catch, which
            // tries the Play Store listing instead; the app is closed only after a start call
            // returns.
            try {
                Intent intentCallDcardSet = new Intent();
                intentCallDcardSet.setData(Uri.parse("dcard://iDApp_dcardSet"));
                intentCallDcardSet.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentCallDcardSet);
                // アプリ終了
                AppUtil.closeApplication(requireActivity());
            }
            // dcard アプリを起動できない場合
            catch (Exception ex) {
                // Google Play
                if (PackageUtil.isGooglePlayStoreEnabled(mContext)) {
                    Intent intentToGooglePlay = new Intent();
                    intentToGooglePlay.setAction(Intent.ACTION_VIEW);
                    intentToGooglePlay
                            .setData(Uri.parse("market://details?id=com.example.dcard"));
                    intentToGooglePlay.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentToGooglePlay);
                    // アプリ終了
                    AppUtil.closeApplication(requireActivity());
                } else {
                    // With no Play Store available, A05 is shown; its positive button closes the
                    // app through handleA05.
                    DialogBuilder.Message.get(this).dialogId(R.id.dialog_a05).show();
                }
            }
        }
        DcmLog.exit(TAG, "handleDig059 ");
    }

    private void observeLiveData() {
        // ViewModel data callback.
        mViewModel.mEvent.observeSingle(getViewLifecycleOwner(), action -> {
            DcmLog.enter(TAG, "Event.onChanged action : " + action);
            // The select-save-card analytics event is sent after confirmAction returns, whichever
            // path it took, including the DIG059 dialog and the early returns.
            if (action == CardChangeModelConfirmViewModel.CardChangeModelConfirmAction.CONFIRM_ACTION) {
                confirmAction();
                mViewModel.sendSelevtSaveCardEvent(mViewModel.getConfirmationCard().getValue());
            }
            DcmLog.exit(TAG, "Event.onChanged");
        });

        // The callback of button event of dialog.
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, buttonEvent -> {
            DcmLog.enter(TAG, "dialog event onChanged ");
            // Button events are matched by dialog id; ids other than DIG058, DIG059 and A05 are
            // ignored.
            int dialogId = buttonEvent.getDialogId();
            if (dialogId == R.id.dialog_dig058) {
                handleDig058(buttonEvent);
            } else if (dialogId == R.id.dialog_dig059) {
                handleDig059(buttonEvent);
            } else if (dialogId == R.id.dialog_a05) { // アプリ終了
                handleA05(buttonEvent);
            }
            DcmLog.exit(TAG, "dialog event onChanged ");
        });
    }

    /**
     * メインカードがあれば前の画面に戻り、なければDIG058ダイアログを表示します
     */
    private void popUpToPreviousScreen() {
        DcmLog.enter(TAG, "popUpToPreviousScreen ");

        // existMainCard checks the confirmed card first, then the stored card list from the use
        // case.
        if (mViewModel.existMainCard()) {
            closeFragment();
        } else {
            // If there is no main card, the DIG058 dialog pops up.
            DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig058).show();
        }
        DcmLog.exit(TAG, "popUpToPreviousScreen ");
    }

    /* LIFECYCLE */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);

        //ViewModel initialization.
        mViewModel = new ViewModelProvider(this).get(CardChangeModelConfirmViewModel.class);
        // Without arguments, initViewModel is never called, so the confirmation card stays empty
        // and confirmAction does nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            DalteTecInfo cardInfo = bundle.getParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY");
            mViewModel.initViewModel(cardInfo);
        }

        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);

        mContext = getContext();
        // Returning null leaves the fragment without a view and skips observeLiveData, so neither
        // the confirm event nor dialog events are handled.
        if (mContext == null) {
            DcmLog.exit(TAG, "onCreateView context is null");
            return null;
        }
        // The customize getter gets the context before binding, since the layout and the DIG059
        // message read text through it.
        mViewModel.getCustomizeModelGetter().setContext(mContext);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_change_model_confirm, container, false);

        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);
        mBinding.setCustomizeInfo(mViewModel.getCustomizeModelGetter());
        mBinding.setCardInfo(mViewModel.getDalteTecInfo());
        // Forces the bindings to evaluate now, so the card data is in place before the view is
        // returned.
        mBinding.executePendingBindings();

        observeLiveData();

        DcmLog.exit(TAG, "onCreateView");
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        DcmLog.enter(TAG, "onResume ");

        //　event of press back event
        if (mOnBackPressedCallback != null) {
            mOnBackPressedCallback.remove();
        }
        mOnBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.enter(TAG, "handleOnBackPressed ");
                popUpToPreviousScreen();
                DcmLog.exit(TAG, "handleOnBackPressed ");
            }
        };

        // Tied to this fragment's lifecycle, so the dispatcher drops the callback once the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, mOnBackPressedCallback);

        //firebase logging 機種変更画面(カード確認)
        mViewModel.sendScreenDisplayEvent("機種変更画面(カード確認)", "CardChangeModelConfirmFragment", "E31", "card_save_confirm");
        DcmLog.exit(TAG, "onResume ");
    }
}
