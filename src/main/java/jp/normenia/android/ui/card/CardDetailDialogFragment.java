/*
 * Shows one card's details in a bottom sheet with a menu of card actions, and routes the user's
 * choices and the ViewModel's results to other screens, message dialogs and retries. onCreateView
 * checks the arguments, configures the shared CustomizeModelGetter and registers the LiveData
 * observers. onViewCreated builds the menu list, and the show listener sizes the sheet and creates
 * the BottomSheetBehavior that setLoadingVisible relies on. Failures pass through handleError to
 * ResultErrorHandler with an option code and a callback. Dialog buttons come back through
 * DialogViewModel to observerDialog, which returns option-coded events to the handler and
 * dispatches the rest by dialog id.
 */
package jp.normenia.android.ui.card;

import static app.card.CardActions.CardAction.CONTACT;
import static app.card.CardActions.CardAction.DELETE;
import static app.card.CardActions.CardAction.OTHER;
import static app.card.CardActions.CardAction.UPDATE;
import static app.card.CardActions.CardAction.URL;
import static app.card.CardActions.CardAction.URLX;

import app.card.ConfirmIntentKeys;
import app.card.IntentFlags;

import app.card.register.CardListHolder;
import app.card.register.CardListResult;
import app.card.register.CardMenuCustomize;
import app.card.register.CardMenuListData;
import app.card.register.CustomMenuProvider;
import app.card.register.FeliCaResult;
import app.card.register.ResultHolder;
import app.card.register.TaskResultHolder;

import app.cardselect.CustomInfoResult;

import app.customize.CustomizeInfoEnvironment;

import app.processing.ProcessingResult;

import auth.usecase.AuthenticationResult;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.PackageUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.authentication.AuthenticationViewModel;
import jp.normenia.android.ui.authentication.Spsp2CookieUtils;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.cardupdate.CardUpdateActivity;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.databinding.DialogCardDetailBinding;
import jp.normenia.android.ui.dcardupdate.DCardUpdateActivity;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateActivity;
import jp.normenia.android.ui.permission.PhonePermissionActivity;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.utils.CustomizeIntentSchemeUtil;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureActivity;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.ProgressDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

/**
 * Bottom sheet dialog showing one card's details and its menu. The argument
 * "INTENT_TARGET_CARD_TYPE_INFO" must hold a DalteTecInfo with issuer code, pattern number and
 * publish app type. If any of these is missing, or there is no context, the dialog dismisses
 * itself and creates no view.
 */
@AndroidEntryPoint
public class CardDetailDialogFragment extends Hilt_CardDetailDialogFragment {

    private static final String TAG = "CardDetailDialogFragment";
    /**
     * Menu entries in display order, filled once by setCardMenuList during onViewCreated and
     * passed to the adapter as this same list instance. Entries are appended, and only
     * addOtherMenu and sortCardMenuList remove or move one.
     */
    @NonNull
    private final List<CardMenuListData> mListData = new ArrayList<>();
    @Inject
    CustomMenuProvider mCustomMenuProvider;
    @Inject
    CustomizeInfoEnvironment mCustomizeRepository;
    @Inject
    ResultErrorHandler mResultErrorHandler;
    /**
     * Set when the proxy-request error's Wi-Fi confirmation dialog gets a POSITIVE or NEUTRAL
     * press. The next onResume then runs onPreCheck once for the target card and clears the flag.
     */
    private boolean mNeedPreCheck = false;
    /**
     * Card info carried by the most recent ViewModel event. observeEvent overwrites it for every
     * action, possibly with null, and the p04 and b18 button handlers read it later.
     */
    private DalteTecInfo mCustomizeVersionUpDalteTecInfo;
    private CardDetailDialogViewModel mViewModel;
    private DalteTecInfo mTargetCardInfo;
    private CardDetailMenuListAdapter mAdapter;
    /**
     * Assigned only in setupFullHeight, which runs when the dialog is shown. setLoadingVisible
     * dereferences it, so a loading-state change before the show would find it null.
     */
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    private DialogCardDetailBinding mBinding;
    private CustomizeModelGetter mCustomizeModelGetter;
    private Context mContext;
    private AuthenticationViewModel mAuthenticationViewModel;
    private DialogViewModel mDialogViewModel;
    /**
     * Non-null while the a03 progress dialog from showConnectingProgressDialog is up. It keeps
     * that dialog to a single instance, and dismissConnectingProgressDialog clears it.
     */
    private ProgressDialogFragment mConnectingProgressDialog;
    @NonNull
    private final List<View> mCardAreaRootViewList = new ArrayList<>();
    private Animation mCardLoadingAnimation;
    /**
     * Store URL of the URLX entry whose target could not be launched. It is saved just before
     * dialog cd01 is shown and opened if that dialog's POSITIVE button is pressed.
     */
    private String mCardGooglePlayUrl;
    /**
     * Created in onCreateView only on Vanilla Ice Cream and later, so it stays null on older
     * systems, where onStart and onStop return before touching it.
     */
    @RequiresApi(api = Build.VERSION_CODES.VANILLA_ICE_CREAM)
    @Nullable
    private Consumer<Integer> mCallback;
    /**
     * Receives the result of PhonePermissionActivity. Only a result with data whose onGranted
     * extra is true restarts the cookie task; no data or false leaves things as they are.
     */
    private final ActivityResultLauncher<Intent> mActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                final String methodName = "ActivityResultCallback";
                DcmLog.enter(TAG, methodName);
                if (result.getData() != null) {
                    boolean onGranted = result.getData().getBooleanExtra(
                            IntentFlags.onGranted, false);
                    if (onGranted) {
                        DcmLog.d(TAG, "ActivityResultCallback ON_GRANTED");
                        mAuthenticationViewModel.entrySpsp2CookieTask();
                    }
                }
                DcmLog.exit(TAG, methodName);
            }
    );
    /**
     * Callback for delete-card task results. A retry deletes the same target cid again, and
     * completion of dialog b23 closes the a03_2 delete progress dialog.
     */
    private final ResultErrorHandlerCallback mResultErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(final int errorCode) {
            deleteCard(mTargetCardInfo.getCid());
            DcmLog.d(TAG, "mResultErrorHandlerCallback onRetry");
        }

        @Override
        public void onComplete(final int dialogId) {
            if (dialogId == R.id.dialog_b23) {
                dismissDeleteCardProgressDialog();
            }
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {

        }
    };
    /**
     * Callback for enable-card failures. On retry the host is cast to TabBaseActivity, so the host
     * must be one; its operations are suppressed before the ViewModel retries.
     */
    private final ResultErrorHandlerCallback mOnEnableCardErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(final int errorCode) {
            final String methodName = "mOnEnableCardErrorHandlerCallback onRetry";
            DcmLog.enter(TAG, methodName);

            TabBaseActivity tabBaseActivity = (TabBaseActivity) getActivity();
            if (tabBaseActivity != null) {
                tabBaseActivity.suppressOperations();
            }
            mViewModel.doRetry();
            DcmLog.exit(TAG, "mOnEnableCardErrorHandlerCallback exit");
        }

        @Override
        public void onComplete(final int dialogId) {
            // 利用なし
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {

        }
    };
    /**
     * Callback for delete failures reported by mCardDetailDialogDeleteEvent; a retry only asks the
     * ViewModel to repeat that delete step.
     */
    private final ResultErrorHandlerCallback mCardDetailDialogDeleteErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(final int errorCode) {
            final String methodName = "mCardDetailDialogDeleteErrorHandlerCallback onRetry";
            DcmLog.enter(TAG, methodName);

            mViewModel.doCardDetailDialogDeleteRetry();
            DcmLog.exit(TAG, "mCardDetailDialogDeleteErrorHandlerCallback exit");
        }

        @Override
        public void onComplete(final int dialogId) {
            // 利用なし
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {

        }
    };
    /**
     * Callback for CID-list failures; a retry repeats only the CID-list request in the ViewModel.
     */
    private final ResultErrorHandlerCallback mCardDetailDialogGetCidListErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(final int errorCode) {
            final String methodName = "mCardDetailDialogGetCidListErrorHandlerCallback onRetry";
            DcmLog.enter(TAG, methodName);

            mViewModel.doCardDetailDialogGetCidListRetry();
            DcmLog.exit(TAG, "mCardDetailDialogGetCidListErrorHandlerCallback exit");
        }

        @Override
        public void onComplete(final int dialogId) {
            // 利用なし
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {

        }
    };
    /**
     * Callback for card-info failures; a retry repeats only the card-info request in the
     * ViewModel.
     */
    private final ResultErrorHandlerCallback mCardDetailDialogGetCardInfoErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(final int errorCode) {
            final String methodName = "mCardDetailDialogGetCardInfoErrorHandlerCallback onRetry";
            DcmLog.enter(TAG, methodName);

            mViewModel.doCardDetailDialogGetCardInfoRetry();
            DcmLog.exit(TAG, "mCardDetailDialogGetCardInfoErrorHandlerCallback exit");
        }

        @Override
        public void onComplete(final int dialogId) {
            // 利用なし
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {

        }

    };
    /**
     * Callback used for select-dcmx failures. A retry shows the connecting progress and suppresses
     * host operations before re-requesting for the target card, matching the state of the first
     * attempt.
     */
    private final ResultErrorHandlerCallback mOnRequestProxyErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(final int errorCode) {
            final String methodName = "mOnRequestProxyErrorHandlerCallback onRetry";
            DcmLog.enter(TAG, methodName);

            showConnectingProgressDialog();
            TabBaseActivity tabBaseActivity = (TabBaseActivity) getActivity();
            if (tabBaseActivity != null) {
                tabBaseActivity.suppressOperations();
            }
            mViewModel.doRetry(mTargetCardInfo);
            DcmLog.exit(TAG, "mOnRequestProxyErrorHandlerCallback exit");
        }

        @Override
        public void onComplete(final int dialogId) {
            // 利用なし
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            // Either of these two presses arms the pre-check for the next onResume; a NEGATIVE
            // press leaves the flag unchanged.
            if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == buttonType || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == buttonType) {
                mNeedPreCheck = true;
            }
        }
    };
    /**
     * Callback for custom-info failures. Only retry acts: it shows the connecting progress and
     * repeats the custom-info request for the target card, which is the same request
     * onConfirmUpdateCard makes.
     */
    private final ResultErrorHandlerCallback mOnGetCustomizeInfoErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onComplete(final int dialogId) {
            final String methodName = "mOnGetCustomizeInfoErrorHandlerCallback onComplete";
            DcmLog.enter(TAG, methodName);

            DcmLog.exit(TAG, "mOnGetCustomizeInfoErrorHandlerCallback exit");
        }

        @Override
        public void onRetry(final int errorCode) {
            final String methodName = "mOnGetCustomizeInfoErrorHandlerCallback onRetry";
            DcmLog.enter(TAG, methodName);

            showConnectingProgressDialog();
            mViewModel.requestGetCustomInfo(mTargetCardInfo);

            DcmLog.exit(TAG, "mOnGetCustomizeInfoErrorHandlerCallback exit");
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            final String methodName = "mOnGetCustomizeInfoErrorHandlerCallback onWifiConfirmationButtonClicked";
            DcmLog.enter(TAG, methodName);

            DcmLog.exit(TAG, "mOnGetCustomizeInfoErrorHandlerCallback exit");
        }

    };

    @Override
    public int getTheme() {
        return R.style.card_detail_bottom_sheet_dialog_theme;
    }

    /**
     * Returns the standard bottom-sheet dialog, but runs setupFullHeight from the show listener,
     * by which time the binding root sits inside the sheet container whose parent
     * BottomSheetBehavior.from needs.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(
            @Nullable Bundle savedInstanceState
    ) {
        final String methodName = "onCreateDialog";
        DcmLog.enter(TAG, methodName);

        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(
                dialogInterface -> {
                    setupFullHeight();
                }
        );
        DcmLog.exit(TAG, methodName);

        return dialog;
    }


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {

        final String methodName = "onCreateView";
        DcmLog.enter(TAG, methodName);

        super.onCreateView(inflater, container, savedInstanceState);

        // The three ViewModels are scoped to this fragment, so their state lasts as long as the
        // dialog fragment rather than the host activity.
        mViewModel = new ViewModelProvider(this).get(CardDetailDialogViewModel.class);
        mAuthenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);

        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_card_detail,
                container,
                false);

        mBinding.setViewModel(mViewModel);

        // Contextの取得
        mContext = getContext();
        // Every failed check dismisses the dialog and returns null, so no view is created, no
        // observers are registered and later callbacks never run with a missing target card.
        if (mContext == null) {
            DcmLog.exit(TAG, "onCreateView context is null");
            super.dismiss();
            return null;
        }

        // 引数の取得
        final Bundle args = getArguments();
        if (args == null) {
            DcmLog.exit(TAG, "onCreateView bundle is null");
            super.dismiss();
            return null;
        }
        mTargetCardInfo = args.getParcelable("INTENT_TARGET_CARD_TYPE_INFO");
        if (mTargetCardInfo == null) {
            DcmLog.exit(TAG, "onCreateView cardInfo is null");
            super.dismiss();
            return null;
        }

        // cidが空の場合はキャッシュのメインカードのcidを使う
        if (TextUtils.isEmpty(mTargetCardInfo.getCid())) {
            // The cid is filled here, before the required-field checks, so later delete requests
            // and intent extras use the cached main card's cid when the argument had none.
            final String mainCid = mViewModel.getMainCardCidFromCache();
            mTargetCardInfo.setCid(mainCid);
        }

        final String issuerCode = mTargetCardInfo.getIssuerCode();
        if (TextUtils.isEmpty(issuerCode)) {
            DcmLog.exit(TAG, "onCreateView issuerCode is null");
            super.dismiss();
            return null;
        }
        final String patternNumber = mTargetCardInfo.getPatternNumber();
        if (TextUtils.isEmpty(patternNumber)) {
            DcmLog.exit(TAG, "onCreateView patternNumber is null");
            super.dismiss();
            return null;
        }

        String publishAppType = mTargetCardInfo.getPublishAppType();
        if (TextUtils.isEmpty(publishAppType)) {
            DcmLog.exit(TAG, "onCreateView publishAppType is null");
            super.dismiss();
            return null;
        }

        // The getter held by the ViewModel gets this card's keys and context before it is bound,
        // so the layout and the menu lookups in onViewCreated read this card's customize data.
        // Observers are registered only after all checks have passed.
        mCustomizeModelGetter = mViewModel.getCustomizeModelGetter();
        mCustomizeModelGetter.setCardInfo(issuerCode, patternNumber, publishAppType);
        mCustomizeModelGetter.setContext(mContext);
        mBinding.setCustomizeModelGetter(mCustomizeModelGetter);
        mBinding.setDalteTecInfo(mTargetCardInfo);

        // ViewModelからのイベントのobserve
        observeLiveData();

        // The callback shows a toast only when the reported state equals
        // SCREEN_RECORDING_STATE_VISIBLE; every other state is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            mCallback = new Consumer<>() {
                @Override
                public void accept(Integer i) {
                    if (i == WindowManager.SCREEN_RECORDING_STATE_VISIBLE) {
                        showMessageOnToast();
                    }
                }
            };
        }

        DcmLog.exit(TAG, methodName);

        return mBinding.getRoot();
    }

    /**
     * 端末の高さを取得する.
     *
     * @return 高さ
     */
    private int getRealHeight() {
        // Returns the height the sheet's root should take, in pixels. setupFullHeight writes it
        // straight into the root's layout params.
        final String methodName = "getRealHeight";
        DcmLog.enter(TAG, methodName);

        // activity の取得
        final Activity activity = getActivity();
        // Without an activity the result is 0, and setupFullHeight then sets a layout height of 0.
        if (activity == null) {
            return 0;
        }

        // Display.getSize fills the point with the app's usable display size; only its y value is
        // used.
        final Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        final Point point = new Point();
        defaultDisplay.getSize(point);
        int nowDispHeight = point.y;

        final View scrollViewContent = mBinding.scrollView.getChildAt(0);

        // Content taller than the display keeps the root's current height, so the sheet scrolls;
        // otherwise the sheet is stretched to the display. Example: display 2000 px and content
        // 2400 px return the root height; content 1500 px returns 2000.
        if (scrollViewContent.getHeight() > nowDispHeight) {
            DcmLog.exit(TAG, methodName + "realHeight=" + mBinding.getRoot().getHeight());
            return mBinding.getRoot().getHeight();
        } else {
            DcmLog.exit(TAG, methodName + "realHeight=" + nowDispHeight);
            return nowDispHeight;
        }
    }

    @Override
    public void onResume() {
        final String methodName = "onResume";
        DcmLog.enter(TAG, methodName);
        super.onResume();

        // The flag is cleared after the check, so the pre-check runs only on the first resume
        // after it was armed.
        if (mNeedPreCheck) {
            mViewModel.onPreCheck(mTargetCardInfo);
            mNeedPreCheck = false;
        }

        // A screen-display analytics event for the target card is sent on every resume, including
        // returns from screens this dialog started.
        mViewModel.sendScreenDisplayEvent("カード詳細画面", "CardDetailDialogFragment", "E02", "card_info", mTargetCardInfo);

        DcmLog.exit(TAG, methodName);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }

        // The callback is registered on every start and removed in onStop, so toasts can only
        // appear while the fragment is started.
        WindowManager windowManager = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            DcmLog.e(TAG, "windowManager is null in onStart()");
            return;
        }

        if (mCallback != null) {
            // addScreenRecordingCallback returns the current state, which is passed straight to
            // the callback so a recording already under way also triggers the toast.
            int initialState = windowManager.addScreenRecordingCallback(requireActivity().getMainExecutor(), mCallback);
            mCallback.accept(initialState);
        } else {
            DcmLog.e(TAG, "mCallback is null in onStart()");
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }

        WindowManager windowManager = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            DcmLog.e(TAG, "windowManager is null in onStop()");
            return;
        }

        if (mCallback != null) {
            windowManager.removeScreenRecordingCallback(mCallback);
        } else {
            DcmLog.e(TAG, "mCallback is null in onStop()");
        }
    }

    /**
     * Posts to the UI thread before building the toast. requireActivity and requireContext throw
     * IllegalStateException if the fragment is no longer attached when this runs.
     */
    private void showMessageOnToast() {
        requireActivity().runOnUiThread(() -> {
            Toast.makeText(requireContext(), getString(R.string.toast_tst08_text), Toast.LENGTH_SHORT).show();
        });
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final String methodName = "onViewCreated";
        DcmLog.enter(TAG, methodName);

        super.onViewCreated(view, savedInstanceState);

        // Order matters: setCardMenuList creates mAdapter inside initDefaultCardMenuData, and
        // initLoadingView fills the view list and animation that setLoadingVisible uses later.
        setMembershipNumber();
        setCardMenuList();
        initLoadingView();

        DcmLog.exit(TAG, methodName);
    }

    private void setMembershipNumber() {
        final String methodName = "setMembershipNumber";
        DcmLog.enter(TAG, methodName);

        // Nothing is written when the card number is empty, so the layout keeps its own text. The
        // CP_Basic12 text is passed as a string when present and as null otherwise; the ViewModel
        // builds the displayed number from them.
        final String memberShipNumber = mTargetCardInfo.getCardNumber();
        final CharSequence cardNameType = mCustomizeModelGetter.getParameterText(R.array.CP_Basic12);

        if (!TextUtils.isEmpty(memberShipNumber)) {
            final String idMemberShipNumber;

            if (!TextUtils.isEmpty(cardNameType)
            ) {
                idMemberShipNumber = mViewModel.indicateIdMemberShipNumber(memberShipNumber, cardNameType.toString(), mTargetCardInfo);
            } else {
                idMemberShipNumber = mViewModel.indicateIdMemberShipNumber(memberShipNumber, null, mTargetCardInfo);
            }

            mBinding.idMembershipNumberContent.setText(idMemberShipNumber);
        }
        DcmLog.exit(TAG, methodName);
    }

    private void initLoadingView() {
        final String methodName = "initLoadingView";
        DcmLog.enter(TAG, methodName);

        // Cleared first so a recreated view does not keep references to views of an earlier
        // binding.
        mCardAreaRootViewList.clear();
        mCardAreaRootViewList.add(mBinding.settingMainCardButton);
        mCardAreaRootViewList.add(mBinding.settingMainCard);
        mCardAreaRootViewList.add(mBinding.loadingMainCard);

        mCardLoadingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.loading_rotate_right);
        DcmLog.exit(TAG, methodName);
    }

    private void setCardMenuList() {
        final String methodName = "settingCardMenuList";
        DcmLog.enter(TAG, methodName);

        // Default entries come first, then customized ones; the first DELETE entry is then moved
        // to the end before the list reaches the adapter.
        initDefaultCardMenuData();
        initCustomizeCardMenuData();
        sortCardMenuList(mListData);
        mAdapter.submitList(mListData);
        DcmLog.exit(TAG, methodName);
    }

    /**
     * 各カテゴリのカードメニューがカスタマイズされているかチェックし、
     * カスタマイズされている場合はメニューに追加する.
     */
    private void initCustomizeCardMenuData() {
        final String methodName = "initCustomizeCardMenuData";
        DcmLog.enter(TAG, methodName);

        final String issuerCode = mTargetCardInfo.getIssuerCode();
        final String patternNum = mTargetCardInfo.getPatternNumber();
        final String publishAppType = mTargetCardInfo.getPublishAppType();

        if (!TextUtils.isEmpty(issuerCode) &&
                !TextUtils.isEmpty(patternNum) &&
                !TextUtils.isEmpty(publishAppType)
        ) {
            // Customization is read only when all three card keys are present; the getter is set
            // to this card again before the slot lookups.
            mCustomizeModelGetter.setCardInfo(issuerCode, patternNum, publishAppType);
            // Slots 1 to 3 are checked in order. Each slot's menu item list holds resource ids
            // indexed by CardDetailMenuPatternId, and its PATTERN_ID entry gives the resource
            // whose text selects the slot's type.
            for (int i = 1; i <= 3; i++) {
                final CardMenuCustomize cardMenuCustomize = new CardMenuCustomize(i);
                if (cardMenuCustomize.getMenuItems() != null) {
                    final int patternIdRes = (Integer) cardMenuCustomize.getMenuItems().get(CardDetailMenuPatternId.PATTERN_ID.mPatternId);
                    final CharSequence messagePattern = mCustomizeModelGetter.getParameterText(patternIdRes);
                    // typeが取得できない場合は何もしない
                    if (!TextUtils.isEmpty(messagePattern)) {
                        // "1".contains matches only "1", "23".contains matches "2", "3" or "23",
                        // and "4" must match exactly. Any other type text adds nothing. Example:
                        // "3" goes to setMenuUrlData, which treats every value except "2" as URLX.
                        if ("1".contains(messagePattern)) {
                            setContactData(cardMenuCustomize);
                        } else if ("23".contains(messagePattern)) {
                            final String messagePatternStr = messagePattern.toString();
                            setMenuUrlData(cardMenuCustomize, messagePatternStr);
                        } else if ("4".equals(messagePattern.toString())) {
                            setOtherData(cardMenuCustomize);
                        }
                    }
                }
            }
        }
    }

    /**
     * 初期一覧表示データの設定.
     */
    private void initDefaultCardMenuData() {
        final String methodName = "initDefaultCardMenuData";
        DcmLog.enter(TAG, methodName);


        // Titles and contents come from two parallel string arrays: index 0 holds the update entry
        // and index 1 the delete entry, so both arrays must keep that order.
        final Resources resources = mContext.getResources();
        final String[] defaultMenuTitle =
                resources.getStringArray(R.array.card_menu_default_title_text);
        final String[] defaultMenuContent =
                resources.getStringArray(R.array.card_menu_default_content_text);

        // The adapter is created here, which is why setCardMenuList must call this method before
        // submitList.
        mAdapter = new CardDetailMenuListAdapter(mContext, mViewModel, mTargetCardInfo);

        // Each title is compared with the update and delete title strings, so an entry is added
        // only if its title matches one of them; other titles are skipped.
        for (String s : defaultMenuTitle) {
            if (s.equals(getString(R.string.card_detail_menu_title_update_card))) {
                // Update is offered only for a card that is neither TSP-supported nor issuer-SDK
                // and whose issuer card has not ended.
                if (!mTargetCardInfo.isTSPSupportCard() && !mTargetCardInfo.isIssuerSdkCard() && !mTargetCardInfo.getIssuerCardEnd()) {
                    mListData.add(new CardMenuListData(UPDATE, defaultMenuTitle[0], defaultMenuContent[0]));
                }
            } else if (s.equals(getString(R.string.card_detail_menu_title_delete_card))) {
                // Delete is hidden only when the card is an issuer-SDK card and
                // checkUnableDepositAndDeleteDCard returns true; every non-SDK card shows it.
                if (!mTargetCardInfo.isIssuerSdkCard() || !mTargetCardInfo.checkUnableDepositAndDeleteDCard()) {
                    mListData.add(new CardMenuListData(DELETE, defaultMenuTitle[1], defaultMenuContent[1]));
                }
            }
        }

        mBinding.cardMenu.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.cardMenu.setAdapter(mAdapter);
    }

    /**
     * Moves the first DELETE entry to the end and stops straight away; continuing the for-each
     * after changing the list would throw ConcurrentModificationException. Example: [UPDATE,
     * DELETE, CONTACT] becomes [UPDATE, CONTACT, DELETE]. A list without DELETE is left as is.
     */
    private void sortCardMenuList(@NonNull List<CardMenuListData> list) {
        for (CardMenuListData content : list) {
            if (content.getMenuType() == DELETE) {
                list.remove(content);
                list.add(list.size(), content);
                break;
            }
        }
    }

    /**
     * 連絡先メニューを設定する.
     */
    private void setContactData(CardMenuCustomize cardMenuCustomize) {
        final String methodName = "setContactData";
        DcmLog.enter(TAG, methodName);

        final List<Integer> pattern = cardMenuCustomize.getMenuItems();
        if (pattern == null) {
            DcmLog.exit(TAG, "setContactData");
            return;
        }
        // Title and content are message texts resolved through the getter, and the entry is added
        // only when both are non-empty. The contact entry carries no URL; tapping it passes the
        // whole target card to VariousMenuProcedureActivity.
        final int titlePatternRes = pattern.get(CardDetailMenuPatternId.TITLE_ID.mPatternId);
        final int contentPatternRes = pattern.get(CardDetailMenuPatternId.CONTENT_ID.mPatternId);
        final CharSequence title = mCustomizeModelGetter.getMessage(titlePatternRes);
        final CharSequence content = mCustomizeModelGetter.getMessage(contentPatternRes);

        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            mListData.add(new CardMenuListData(CONTACT, title.toString(), content.toString()));
        } else {
            DcmLog.exit(TAG, "setContactData title & content Empty.");
            return;
        }

        DcmLog.enter(TAG, methodName);
    }

    /**
     * リンク設定を行う.
     */
    private void setMenuUrlData(CardMenuCustomize cardMenuCustomize, String messagePattern) {
        final String methodName = "setMenuUrlData";
        DcmLog.enter(TAG, methodName);

        final List<Integer> pattern = cardMenuCustomize.getMenuItems();
        if (pattern == null) {
            DcmLog.exit(TAG, "setMenuUrlData");
            return;
        }
        // Four resource ids are read by position from the slot's item list; the list must
        // therefore hold at least five entries (indexes 0 to 4), or get throws
        // IndexOutOfBoundsException.
        final int titlePatternRes = pattern.get(CardDetailMenuPatternId.TITLE_ID.mPatternId);
        final int contentPatternRes = pattern.get(CardDetailMenuPatternId.CONTENT_ID.mPatternId);
        final int urlPatternRes = pattern.get(CardDetailMenuPatternId.URL_ID.mPatternId);
        final int urlGooglePlayPatternRes = pattern.get(CardDetailMenuPatternId.URL_GOOGLE_PLAY.mPatternId);

        final CharSequence title = mCustomizeModelGetter.getMessage(titlePatternRes);
        final CharSequence content = mCustomizeModelGetter.getMessage(contentPatternRes);
        final CharSequence url = mCustomizeModelGetter.getParameterText(urlPatternRes);
        final CharSequence urlGooglePlay = mCustomizeModelGetter.getParameterText(urlGooglePlayPatternRes);

        DcmLog.d(TAG, "setMenuUrlData" + "title: " + title);
        DcmLog.d(TAG, "setMenuUrlData" + "content: " + content);
        DcmLog.d(TAG, "setMenuUrlData" + "url: " + url);
        DcmLog.d(TAG, "setMenuUrlData" + "urlGooglePlay: " + urlGooglePlay);

        // Title, content and URL must all be non-empty. Type "2" adds a URL entry; any other type
        // adds a URLX entry, which also needs the store URL, and nothing is added without it.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(url)) {
            if ("2".equals(messagePattern)) {
                mListData.add(new CardMenuListData(URL, title.toString(), content.toString(), url.toString()));
            } else {
                if (TextUtils.isEmpty(urlGooglePlay)) {
                    DcmLog.exit(TAG, "setMenuUrlData urlGooglePlay is invalid.");
                    return;
                }
                mListData.add(new CardMenuListData(URLX, title.toString(), content.toString(), url.toString(), urlGooglePlay.toString()));
            }
        } else {
            DcmLog.exit(TAG, "setMenuUrlData includes invalid parameters.");
            return;
        }

        DcmLog.exit(TAG, methodName);
    }

    /**
     * その他メニューの設定を行う.
     */
    private void setOtherData(CardMenuCustomize cardMenuCustomize) {

        // Provider data is fetched before anything else, and any special data it already holds is
        // added as an OTHER entry before the update flag is examined.
        VariousAppData.CustomCardMenuData customCardMenuListData = mCustomMenuProvider.getCustomMenuData();

        final String methodName = "setOtherData";
        DcmLog.enter(TAG, methodName);

        addOtherMenu(customCardMenuListData.specialData, cardMenuCustomize);

        // When the provider asks for an update, the custom data is fetched for this card. Missing
        // issuer code or pattern number returns without fetching; empty data shows dialog b05 and
        // adds nothing more.
        if (customCardMenuListData.needUpdateMenu) {
            DcmLog.d(TAG, "need custom data.");

            final String issuerCode = mTargetCardInfo.getIssuerCode();
            final String patternNum = mTargetCardInfo.getPatternNumber();

            if ((issuerCode == null) ||
                    (issuerCode.isEmpty()) ||
                    (patternNum == null) ||
                    (patternNum.isEmpty())
            ) {
                DcmLog.exit(TAG, methodName);
                return;
            }

            final CharSequence customData = mCustomizeModelGetter.getCustomData(issuerCode, patternNum, cardMenuCustomize);

            if (TextUtils.isEmpty(customData)) {
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_b05).show();
                DcmLog.exit(TAG, methodName);
                return;
            }
            // The fetched text is stored back in the provider with the update flag cleared, and
            // the provider is asked to check the item before the text is added as a menu entry.
            customCardMenuListData.needUpdateMenu = false;
            customCardMenuListData.specialData = customData.toString();
            mCustomMenuProvider.checkMenuItem(customCardMenuListData);

            if (!TextUtils.isEmpty(customData)) {
                addOtherMenu(customData.toString(), cardMenuCustomize);
            }
        }


        DcmLog.exit(TAG, methodName);
    }

    /**
     * Adds one OTHER entry built from the slot's title message and the given text. Nothing is
     * added if the slot has no item list or either the title or the text is empty.
     */
    private void addOtherMenu(CharSequence customData, CardMenuCustomize cardMenuCustomize) {

        final String methodName = "addOtherMenu";
        DcmLog.enter(TAG, methodName);


        final List<Integer> pattern = cardMenuCustomize.getMenuItems();
        if (pattern == null) {
            DcmLog.exit(TAG, methodName);
            return;
        }

        final int titlePatternRes = pattern.get(CardDetailMenuPatternId.TITLE_ID.mPatternId);
        final CharSequence title = mCustomizeModelGetter.getMessage(titlePatternRes);

        DcmLog.d(TAG, "addOtherMenu() Called. customData = " + customData + ", title = " + title);
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(customData)) {
            DcmLog.exit(TAG, methodName);
            return;
        }

        //すでにある？
        final int index = cardMenuCustomize.getPatternNumber() - 1;
        // The index is the slot number minus one, so slots 1 to 3 give 0 to 2.
        DcmLog.d(TAG, "addOtherMenu(). mListData.size() = " + mListData.size() + ", menu.mIndex = " + cardMenuCustomize.getPatternNumber() + "index = " + index);
        // An entry is added only when the index is within the list or right after it. A DELETE
        // entry found exactly at that position is removed first, and the OTHER entry is then
        // appended at the end. Example: [UPDATE, DELETE] with slot 2 gives [UPDATE, OTHER]; slot 3
        // gives [UPDATE, DELETE, OTHER].
        if (index <= mListData.size()) {

            for (CardMenuListData data : mListData) {
                //同じ位置にあるDeleteメニューは置き換える
                if (DELETE == data.getMenuType()) {
                    final int w = mListData.indexOf(data);
                    if (w == index) {
                        DcmLog.d(TAG, "addOtherMenu() using already exists item. " + data);
                        mListData.remove(data);
                        break;
                    }
                }
            }

            mListData.add(new CardMenuListData(OTHER, title.toString(), customData.toString()));
        }

        DcmLog.exit(TAG, methodName);
    }

    /**
     * LiveData observe.
     */
    private void observeLiveData() {

        // Every observer is bound to the fragment as lifecycle owner, and each event type goes to
        // its own handler method below.
        mViewModel.mEvent.observeSingle(this, data -> {
            observeEvent(data);
        });


        mViewModel.mEnableCardEvent.observeSingle(this, data -> {
            observeEnableCardEvent(data);
        });


        mViewModel.mDeleteCardEvent.observeSingle(this, data -> {
            observeDeleteCardEvent(data);
        });

        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, result -> observerDialog(result));

        mAuthenticationViewModel.mAuthenticationEvent.observeSingle(this, result -> observerCookie(result));

        // A nonzero result code goes to handleError with the proxy-request callback, so its retry
        // repeats the proxy request for this card; code 0 does nothing here.
        mViewModel.mSelectDcmxEvent.observeSingle(this, (CustomInfoResult data) -> {
            final String methodName = "select dcmx event onChanged";
            DcmLog.enter(TAG, methodName + " result : " + data.getResult());

            final int errorCode = data.getResult().getCode();
            if (errorCode != 0) {
                handleError(data.getResult(),
                        mOnRequestProxyErrorHandlerCallback,
                        ResultHandlerOptionCode.RESULT_HANDLER_SELECT_DCMX_ERROR);
            }

            DcmLog.exit(TAG, methodName + " ");
        });

        mViewModel.mCardDetailDialogDeleteEvent.observeSingle(this, data -> {
            observeCardDetailDialogDeleteEvent(data);
        });

        mViewModel.mCardDetailDialogGetCidListEvent.observeSingle(this, data -> {
            observeCardDetailDialogGetCidListEvent(data);
        });

        mViewModel.mCardDetailDialogGetCardInfoEvent.observeSingle(this, data -> {
            observeCardDetailDialogGetCardInfoEvent(data);
        });
    }

    private void observeEvent(CardDetailDialogEvent event) {
        CardDetailDialogViewModel.ScreenAction action = event.getAction();

        // Stored for every action before the switch, so the p04 and b18 button handlers always use
        // the info of the latest event.
        mCustomizeVersionUpDalteTecInfo = event.getDalteTecInfo();

        final String methodName = "observeEvent";
        DcmLog.enter(TAG, methodName + " action: " + action);

        switch (action) {
            case CLOSE:
                super.dismiss();
                break;
            case CHANGE_MAIN_CARD_CLICK:
                // Shows only the loading view in the main-card area, which also starts the spin,
                // locks dragging and makes the dialog non-cancelable.
                setLoadingVisible(mBinding.loadingMainCard);
                break;
            case CARD_DETAIL_MENU_LIST_CLICK:
                final CardMenuListData data = event.getCardMenuListData();
                if (data != null) {
                    onClickView(data);
                }
                break;
            // Deletion finished: the delete progress is closed and the result message is chosen.
            // dig057 is used when no main card but a sub card exists, l03 otherwise. The dialog
            // itself is dismissed later, when that message is answered in observerDialog.
            case CARD_DELETE:
                dismissDeleteCardProgressDialog();

                // 「主カードが存在しない」 かつ「予備カードが存在する」場合
                final boolean existsMainCard = mViewModel.isExistsMainCard();
                final boolean existsSubCard = mViewModel.isExistsSubCard();

                if (!existsMainCard && existsSubCard) {
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_dig057)
                            .show();
                } else {
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_l03)
                            .show();
                }

                // The card list is reloaded through TabBaseActivity, analytics are sent, and the
                // user property value is the issuer code joined to the pattern number, for example
                // "A1" and "02" give "A102".
                startTabBaseActivityAndReload();
                mViewModel.sendFinishDeleteCardEvent(mTargetCardInfo);

                mViewModel.setUserPropertyParam("card_deleted_cid", mTargetCardInfo.getIssuerCode() + mTargetCardInfo.getPatternNumber());
                break;

            case TO_MINI_NOT_SUPPORT_MVNO_DIALOG:
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_k19)
                        .show();
                break;

            case TO_CONFIRM_DIALOG:
                dismissConnectingProgressDialog();
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_dig021)
                        .show();
                break;

            // The three update screens receive the same extras from createIntent and differ only
            // in the target activity.
            case TO_D_CARD_UPDATE_SCREEN:
                dismissConnectingProgressDialog();
                final Intent intentForDcard = createIntent(DCardUpdateActivity.class);
                startActivity(intentForDcard);
                break;

            case TO_D_BA_RAI_UPDATE_SCREEN:
                dismissConnectingProgressDialog();
                final Intent intentForDBarai = createIntent(CardUpdateActivity.class);
                startActivity(intentForDBarai);
                break;

            case TO_OTHER_UPDATE_SCREEN:
                dismissConnectingProgressDialog();
                final Intent intentForOtherIssue = createIntent(OtherIssueCardUpdateActivity.class);
                startActivity(intentForOtherIssue);
                break;

            case CONFIRM_VERSION_UP_CUSTOMIZE:
                dismissConnectingProgressDialog();
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_p04)
                        .show();
                break;

            case FORMAT_ERROR_CUSTOMIZE:
                dismissConnectingProgressDialog();
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_b18)
                        .show();
                break;

            case CONNECTION_ERROR_CUSTOMIZE:
                dismissConnectingProgressDialog();
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_a05)
                        .show();
                break;
            case CUSTOM_INFO_ERROR_HANDLER:
                dismissConnectingProgressDialog();
                if (event.getProcessingResult() != null) {
                    handleError(event.getProcessingResult(), mOnGetCustomizeInfoErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_CUSTOM_INFO_ERROR);
                }
                break;
            // Requests the cookie with argument 2; the outcome arrives through observerCookie.
            case TO_GET_COOKIE:
                mAuthenticationViewModel.requestSpsp2CookieBySync(2);
                break;
            case CONFIRM_APP_STARTUP_GUIDANCE_DIALOG:
                dismissConnectingProgressDialog();
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_dig064)
                        .show();
                break;
            default:
                // 何もしない
        }


        DcmLog.exit(TAG, methodName);
    }

    /**
     * Code 0 shows the set state. Any other code brings back the set button and routes the error
     * with the enable-card callback, whose retry calls doRetry.
     */
    private void observeEnableCardEvent(final CardListResult data) {
        final String methodName = "observeEnableCardEvent";
        DcmLog.enter(TAG, methodName);

        final int errorCode = data.getResultCode();
        if (errorCode == 0) {
            setLoadingVisible(mBinding.settingMainCard);
        } else {
            setLoadingVisible(mBinding.settingMainCardButton);
            handleError(data.getResult(), mOnEnableCardErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_ENABLE_CARD_ERROR);
        }

        DcmLog.exit(TAG, methodName);
    }

    /**
     * Unlike the other result handlers, this one calls processResult directly: progress dialogs
     * are not closed here, and a result with code 0 still reaches the handler. The delete progress
     * closes through the callback's onComplete for b23.
     */
    private void observeDeleteCardEvent(final TaskResultHolder data) {
        final String methodName = "observeDeleteCardEvent ";
        DcmLog.enter(TAG, methodName);

        if (data.getResult() != null) {
            mResultErrorHandler.processResult(this, data.getResult(), mResultErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_DELETE_CARD_ERROR);
        }

        DcmLog.exit(TAG, methodName);
    }

    /**
     * Only failures are handled; a successful result leaves the dialog unchanged.
     */
    private void observeCardDetailDialogDeleteEvent(final ResultHolder data) {
        final String methodName = "observeCardDetailDialogDeleteEvent";
        DcmLog.enter(TAG, methodName);

        if (!data.getResult().isSuccess()) {
            handleError(data.getResult(), mCardDetailDialogDeleteErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_DELETE_DETAIL_CARD_ERROR);
        }

        DcmLog.exit(TAG, methodName);
    }

    /**
     * Only failures are handled; a successful CID-list result leaves the dialog unchanged.
     */
    private void observeCardDetailDialogGetCidListEvent(final FeliCaResult data) {
        final String methodName = "observeCardDetailDialogGetCidListEvent";
        DcmLog.enter(TAG, methodName);

        if (!data.getResult().isSuccess()) {
            handleError(data.getResult(), mCardDetailDialogGetCidListErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_GET_CID_LIST_ERROR);
        }

        DcmLog.exit(TAG, methodName);
    }

    /**
     * Only failures are handled; a successful card-info result leaves the dialog unchanged.
     */
    private void observeCardDetailDialogGetCardInfoEvent(final CardListHolder data) {
        final String methodName = "observeCardDetailDialogGetCaInfo";
        DcmLog.enter(TAG, methodName);

        if (!data.getResult().isSuccess()) {
            handleError(data.getResult(), mCardDetailDialogGetCardInfoErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_INFO_EVENT_ERROR);
        }

        DcmLog.exit(TAG, methodName);
    }

    private void observerCookie(AuthenticationResult result) {
        final String methodName = "observerCookie";
        DcmLog.enter(TAG, methodName);

        AuthenticationResult.AuthenticationResultCode resultCode = result.getResult();
        DcmLog.d(TAG, methodName + ", resultCode: " + resultCode);
        // Starting the cookie fetch shows the connecting progress and opens the cookie web view.
        // OK keeps the progress up and requests the proxy status for this card; its failures
        // return through mSelectDcmxEvent.
        if (resultCode.equals(AuthenticationResult.AuthenticationResultCode.START_GET_SPSP2_COOKIE)) {
            showConnectingProgressDialog();
            Spsp2CookieUtils.startGetSpsp2CookieWebViewActivity(mContext, mAuthenticationViewModel);
        } else if (resultCode == AuthenticationResult.AuthenticationResultCode.OK) {
            showConnectingProgressDialog();
            mViewModel.requestProxyStatusCard(mTargetCardInfo);
        } else if (resultCode == AuthenticationResult.AuthenticationResultCode.SHOW_DIALOG_C19) {
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_c19)
                    .show();
        } else if (resultCode == AuthenticationResult.AuthenticationResultCode.CHECK_PERMISSION_PHONE) {
            // With phone permission the cookie task restarts at once; without it nothing happens
            // here.
            if (mAuthenticationViewModel.hasReadPhonePermission(getActivity())) {
                mAuthenticationViewModel.entrySpsp2CookieTask();
            }
        } else if (resultCode == AuthenticationResult.AuthenticationResultCode.REQUEST_PERMISSION_PHONE) {
            // The permission screen is started with notNeedInitial set to true, and its result
            // returns to mActivityResultLauncher.
            Intent intent = new Intent(requireActivity(), PhonePermissionActivity.class);
            intent.putExtra(IntentFlags.notNeedInitial, true);
            mActivityResultLauncher.launch(intent);
        } else if (resultCode == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR ||
                resultCode == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR_BOOTING) {
            // Both SSL codes close the connecting progress first; showSslCertErrorDialog shows
            // dig001 for the booting variant and dig045 otherwise. Result codes not listed here do
            // nothing.
            dismissConnectingProgressDialog();
            showSslCertErrorDialog(resultCode);
        }
        DcmLog.exit(TAG, methodName);
    }

    private void observerDialog(DialogButtonEvent event) {
        final String methodName = "observerDialog";
        DcmLog.enter(TAG, methodName);

        if (event == null) {
            DcmLog.exit(TAG, methodName + " event is null ");
            return;
        }

        final int optionCode = event.getOptionCode();

        // Buttons of dialogs raised through ResultErrorHandler carry one of the seven option codes
        // and are handed back to processDialogButton. Every other event falls through to the
        // dispatch by dialog id below.
        switch (optionCode) {
            case ResultHandlerOptionCode.RESULT_HANDLER_SELECT_DCMX_ERROR:
            case ResultHandlerOptionCode.RESULT_HANDLER_DELETE_CARD_ERROR:
            case ResultHandlerOptionCode.RESULT_HANDLER_ENABLE_CARD_ERROR:
            case ResultHandlerOptionCode.RESULT_HANDLER_DELETE_DETAIL_CARD_ERROR:
            case ResultHandlerOptionCode.RESULT_HANDLER_GET_CID_LIST_ERROR:
            case ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_INFO_EVENT_ERROR:
            case ResultHandlerOptionCode.RESULT_HANDLER_CUSTOM_INFO_ERROR:
                mResultErrorHandler.processDialogButton(event);
                DcmLog.exit(TAG, methodName + " optionCode = " + optionCode);
                return;
            default:
                break;
        }

        final int dialogId = event.getDialogId();
        final DialogButtonEvent.ButtonType type = event.getButtonType();
        if (dialogId == R.id.dialog_p04) {
            onConfirmCustomizeVersionUpDialogEvent(type);
        } else if (dialogId == R.id.dialog_b18) {
            onCustomizeFormatErrorDialogEvent(type);
        } else if ((dialogId == R.id.dialog_a05) || (dialogId == R.id.dialog_a18)) {
            // For a05 and a18 every button closes the app, because onFinishDialogEvent ignores the
            // button type.
            onFinishDialogEvent(type);
        } else if (dialogId == R.id.dialog_dig021) {
            onConfirmUpdateCard(type);
        } else if (dialogId == R.id.dialog_l02) {
            // Delete confirmation: POSITIVE with a cid sends a user action chosen by service kind
            // (2, 1 or 0; any other kind sends none). It then sends the delete analytics, shows
            // the a03_2 progress and starts the deletion.
            if ((type == DialogButtonEvent.ButtonType.POSITIVE) && (mTargetCardInfo.getCid() != null)) {
                if (mTargetCardInfo.getServiceKind() == 2) {
                    mViewModel.sendUserActionParamEvent("click_delete_dcard");
                } else if (mTargetCardInfo.getServiceKind() == 1) {
                    mViewModel.sendUserActionParamEvent("click_delete_dpayment");
                } else if (mTargetCardInfo.getServiceKind() == 0) {
                    mViewModel.sendUserActionParamEvent("click_delete_other");
                }

                mViewModel.sendSelectDeleteCardEvent(mTargetCardInfo);

                showDeleteCardProgressDialog();

                deleteCard(mTargetCardInfo.getCid());
            }
        } else if (dialogId == R.id.dialog_dig064) {
            onConfirmAppStartupGuidance(type);
        } else if (dialogId == R.id.dialog_cd01) {
            // The saved store URL is opened only on POSITIVE and only when the Play Store is
            // enabled; every other case does nothing.
            if ((type == DialogButtonEvent.ButtonType.POSITIVE) && (PackageUtil.isGooglePlayStoreEnabled(requireContext()))) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mCardGooglePlayUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else if (dialogId == R.id.dialog_c19) {
            DcmLog.d(TAG, "observerDialog" + "type: " + type);
            if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                AppUtil.closeApplication(requireActivity());
            }
        } else if (dialogId == R.id.dialog_dig001) { /* 証明書エラー */
            DcmLog.d(TAG, "observerDialog" + "type: " + type);
            if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                AppUtil.closeApplication(requireActivity());
            }
        } else if ((dialogId == R.id.dialog_l03) || (dialogId == R.id.dialog_dig057)) { /* カード削除後のダイアログ */
            // Any button on the post-delete message dismisses this dialog; the card list was
            // already reloaded when the message was shown.
            this.dismiss();
        }

        DcmLog.exit(TAG, methodName);
    }

    /**
     * メニュー項目に合わせた処理を実行.
     */
    private void onClickView(CardMenuListData cardMenuListData) {
        final String methodName = "onClickView";
        DcmLog.enter(TAG, methodName);

        DcmLog.d(TAG, "onClickView MenuKind: " + cardMenuListData.getMenuType());
        switch (cardMenuListData.getMenuType()) {
            case UPDATE:
                mViewModel.onUpdateCard(mTargetCardInfo);
                break;
            // Confirmation l02 is shown only when the card has a name, which is formatted into its
            // message. With an empty name, tapping delete does nothing.
            case DELETE:
                if (!TextUtils.isEmpty(mTargetCardInfo.getName())) {
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_l02)
                            .formatArgs(mTargetCardInfo.getName())
                            .show();
                    mViewModel.sendStartDeleteCardEvent("カード詳細画面", "CardDetailDialogFragment", "E02", "card_info", mTargetCardInfo);
                }
                break;
            case CONTACT:
                final Intent launchContactIntent = new Intent(getContext(), VariousMenuProcedureActivity.class);
                launchContactIntent.putExtra("INTENT_TARGET_CARD_TYPE_INFO", mTargetCardInfo);
                startActivity(launchContactIntent);
                break;
            case URL:
                // The text is first parsed as a launch scheme; when that returns null it is used
                // as a plain URI. ACTION_VIEW is set in both cases, and a missing handler shows
                // b41 instead of crashing.
                final String launchUrlString = cardMenuListData.getExtraText();
                Intent launchUrlIntent = CustomizeIntentSchemeUtil.parseLaunchScheme(launchUrlString);
                if (launchUrlIntent == null) {
                    launchUrlIntent = new Intent();
                    launchUrlIntent.setData(Uri.parse(launchUrlString));
                }
                launchUrlIntent.setAction(Intent.ACTION_VIEW);
                try {
                    startActivity(launchUrlIntent);
                } catch (ActivityNotFoundException e) {
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_b41)
                            .formatArgs(getString(R.string.otherapp_disable_browser))
                            .show();
                    DcmLog.e(TAG, "onClickView browser app is not found");
                }
                break;
            case URLX:
                final String launchUrlxString = cardMenuListData.getExtraText();
                Intent launchUrlxIntent = CustomizeIntentSchemeUtil.parseLaunchScheme(launchUrlxString);
                if (launchUrlxIntent == null) {
                    launchUrlxIntent = new Intent();
                    launchUrlxIntent.setData(Uri.parse(launchUrlxString));
                }

                // This branch sets no action itself, and it launches with NEW_TASK only when the
                // ViewModel reports a handler. Otherwise the store URL is saved and cd01 offers
                // the store page.
                boolean isIntentAvailable = mViewModel.isIntentAvailable(mContext, launchUrlxIntent);
                if (isIntentAvailable) {
                    launchUrlxIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchUrlxIntent);
                } else {
                    mCardGooglePlayUrl = cardMenuListData.getExtraValue();
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_cd01)
                            .show();
                }
                break;
            default:
                // 何もしない
        }
        DcmLog.enter(TAG, methodName);
    }

    /**
     * CLEAR_TOP brings an existing TabBaseActivity forward and finishes the activities above it;
     * the reload-card-list extra is set to true.
     */
    private void startTabBaseActivityAndReload() {
        final Intent backTabBaseIntent = new Intent(mContext, TabBaseActivity.class);
        backTabBaseIntent.putExtra("INTENT_MOVE_TO_TAB_BASE_RELOAD_CARD_LIST", true);
        backTabBaseIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backTabBaseIntent);
    }

    private void dismissConnectingProgressDialog() {
        final String methodName = "dismissConnectingProgressDialog";
        DcmLog.enter(TAG, methodName);

        if (mConnectingProgressDialog != null) {
            mConnectingProgressDialog.dismiss();
            mConnectingProgressDialog = null;
        }
        DcmLog.exit(TAG, methodName);
    }

    /**
     * The a03_2 progress has no field and is looked up by its tag in the child fragment manager.
     * Nothing happens when there is no activity or no such dialog.
     */
    private void dismissDeleteCardProgressDialog() {
        final String methodName = "dismissDeleteCardProgressDialog";
        DcmLog.enter(TAG, methodName);

        if (getActivity() == null) {
            DcmLog.exit(TAG, methodName);
            return;
        }

        final DialogFragment deleteProgress =
                (DialogFragment) getChildFragmentManager().findFragmentByTag(DialogBuilder.getDialogTag(getActivity(), R.id.dialog_a03_2));
        if (deleteProgress != null) {
            deleteProgress.dismiss();
        }
        DcmLog.exit(TAG, methodName);
    }

    private void dismissLoadingAnimation() {
        final String methodName = "dismissLoadingAnimation";
        DcmLog.enter(TAG, methodName);

        if (mCardLoadingAnimation != null) {
            mCardLoadingAnimation.cancel();
        }
        DcmLog.exit(TAG, methodName);
    }

    /**
     * Shows exactly the given view of the main-card area and derives the lock state from it. It
     * needs mBottomSheetBehavior, so it must run after the dialog is shown, and it casts the host
     * to TabBaseActivity.
     */
    private void setLoadingVisible(View view) {
        final String methodName = "setLoadingVisible";
        DcmLog.enter(TAG, methodName + " view: " + view);

        boolean bShowLoading = false;

        TabBaseActivity activity = (TabBaseActivity) getActivity();

        // Every other view is set to GONE. For the loading view, each pass starts the spin and
        // disables dragging; for any other view, each pass cancels the animation and enables
        // dragging again.
        for (View viewControlView : mCardAreaRootViewList) {
            viewControlView.setVisibility(view.equals(viewControlView) ? View.VISIBLE : View.GONE);

            if (view.equals(mBinding.loadingMainCard)) {
                mBinding.loadingImage.startAnimation(mCardLoadingAnimation);
                mBottomSheetBehavior.setDraggable(false);
                bShowLoading = true;
                continue;
            }

            dismissLoadingAnimation();
            mBottomSheetBehavior.setDraggable(true);
        }

        // While loading, host operations are suppressed and the dialog cannot be cancelled; any
        // other state releases both. Without an activity only the views change.
        if (null != activity) {
            if (bShowLoading) {
                activity.suppressOperations();
                setCancelable(false);
            } else {
                activity.releaseOperations();
                setCancelable(true);
            }
        }
        DcmLog.exit(TAG, methodName);
    }

    /**
     * The field keeps a single a03 dialog; calling again while it is showing does nothing.
     */
    private void showConnectingProgressDialog() {
        final String methodName = "showProgressDialog";
        DcmLog.enter(TAG, methodName);

        if (mConnectingProgressDialog == null) {
            mConnectingProgressDialog = DialogBuilder.Progress.get(this)
                    .dialogId(R.id.dialog_a03)
                    .show();
        }
        DcmLog.exit(TAG, methodName);
    }

    /**
     * Not kept in a field, so each call shows a new a03_2 dialog; dismissDeleteCardProgressDialog
     * finds it again by tag.
     */
    private void showDeleteCardProgressDialog() {
        final String methodName = "showDeleteCardProgressDialog";
        DcmLog.enter(TAG, methodName);

        DialogBuilder.Progress.get(this)
                .dialogId(R.id.dialog_a03_2)
                .show();
        DcmLog.exit(TAG, methodName);
    }

    private void deleteCard(final String cid) {
        final String methodName = "deleteCard";
        DcmLog.enter(TAG, methodName + " cid : " + cid);

        mViewModel.deleteCard(cid);
        DcmLog.exit(TAG, methodName);
    }

    /**
     * Builds the intent for an update screen. The issuer code goes under the CID key and the card
     * cid under CID2. The confirm flag is true exactly when no main card exists.
     */
    private Intent createIntent(final Class<?> next) {
        final String methodName = "createIntent";
        DcmLog.enter(TAG, methodName);

        final Intent intent = new Intent(mContext, next);

        intent.putExtra("INTENT_CARD_CID_STRING", mTargetCardInfo.getIssuerCode());
        intent.putExtra("INTENT_CARD_PNO_STRING", mTargetCardInfo.getPatternNumber());
        intent.putExtra("INTENT_CARD_CID2_STRING", mTargetCardInfo.getCid());
        intent.putExtra(ConfirmIntentKeys.needConfirmMainCardKey, !mViewModel.isExistsMainCard());
        intent.putExtra("INTENT_CARD_PUBLISH_APP_TYPE_STRING", mTargetCardInfo.getPublishAppType());
        DcmLog.exit(TAG, methodName);
        return intent;
    }

    /**
     * Closes the app whatever button was pressed; without an activity it only logs and returns.
     */
    private void onFinishDialogEvent(DialogButtonEvent.ButtonType type) {
        final String methodName = "onFinishDialogEvent";
        DcmLog.enter(TAG, methodName);
        DcmLog.d(TAG, methodName + "type: " + type);

        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            DcmLog.d(TAG, "activity is null");
            return;
        }

        AppUtil.closeApplication(activity);
        DcmLog.exit(TAG, methodName);
    }

    private void onConfirmCustomizeVersionUpDialogEvent(DialogButtonEvent.ButtonType type) {
        final String methodName = "onConfirmCustomizeVersionUpDialogEvent";
        DcmLog.enter(TAG, methodName);
        DcmLog.d(TAG, methodName + "type: " + type);

        // POSITIVE confirms the version-up with the latest event's info. NEGATIVE shows a05, whose
        // button then closes the app through onFinishDialogEvent.
        switch (type) {
            case POSITIVE:
                mViewModel.onConfirmCustomizedVersionUp(mCustomizeVersionUpDalteTecInfo);
                break;
            case NEGATIVE:
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_a05)
                        .show();
                break;
            default:
                // 何もしない
        }
        DcmLog.exit(TAG, methodName);
    }

    private void onCustomizeFormatErrorDialogEvent(DialogButtonEvent.ButtonType type) {
        final String methodName = "onCustomizeFormatErrorDialogEvent";
        DcmLog.enter(TAG, methodName);
        DcmLog.d(TAG, methodName + "type: " + type);

        // The latest event's service kind picks the screen: 2 opens DCardUpdateActivity, 1 opens
        // CardUpdateActivity and any other value opens OtherIssueCardUpdateActivity. The extras
        // still come from mTargetCardInfo.
        if (DialogButtonEvent.ButtonType.POSITIVE == type) {
            int serviceType = mCustomizeVersionUpDalteTecInfo.getServiceKind();
            if (2 == serviceType) {
                Intent intent = createIntent(DCardUpdateActivity.class);
                startActivity(intent);
            } else if (1 == serviceType) {
                Intent intent = createIntent(CardUpdateActivity.class);
                startActivity(intent);
            } else {
                Intent intent = createIntent(OtherIssueCardUpdateActivity.class);
                startActivity(intent);
            }
        }
        DcmLog.exit(TAG, methodName);
    }

    private void onConfirmUpdateCard(DialogButtonEvent.ButtonType type) {
        final String methodName = "onConfirmUpdateCard";
        DcmLog.enter(TAG, methodName);
        DcmLog.d(TAG, methodName + "type: " + type);

        // POSITIVE shows the connecting progress and requests custom info for the target card; the
        // other buttons do nothing.
        if (DialogButtonEvent.ButtonType.POSITIVE == type) {
            showConnectingProgressDialog();
            mViewModel.requestGetCustomInfo(mTargetCardInfo);
        }
        DcmLog.exit(TAG, methodName);
    }

    private void onConfirmAppStartupGuidance(DialogButtonEvent.ButtonType type) {
        final String methodName = "onConfirmAppStartupGuidance";
        DcmLog.enter(TAG, methodName);
        DcmLog.d(TAG, methodName + "type: " + type);

        if (DialogButtonEvent.ButtonType.POSITIVE == type) {
            //連携アプリの起動
            try {
                // The intent has only a custom-scheme URI and no action, and the app is closed
                // only after startActivity returns without throwing.
                Intent intent = new Intent();
                intent.setData(Uri.parse("walletapp://launch"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                AppUtil.closeApplication(requireActivity());
            } catch (Exception e) {
                //起動に失敗した場合はストアへ遷移、ストアが使えない場合はエラーダイアログ出力
                if (PackageUtil.isGooglePlayStoreEnabled(mContext)) {
                    // The store page is opened as a market URI with NEW_TASK, and the app is
                    // closed after it starts.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + "com.example.walletapp"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    AppUtil.closeApplication(requireActivity());
                } else {
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_a05)
                            .show();
                }
            }
        }
        DcmLog.exit(TAG, methodName);
    }

    /**
     * Runs from the show listener. It sizes the root, opens the sheet fully expanded and scrolls
     * back to the top on every show.
     */
    private void setupFullHeight() {
        final String methodName = "setupFullHeight";
        DcmLog.enter(TAG, methodName);

        // レイアウトの高さ
        ViewGroup.LayoutParams params = mBinding.getRoot().getLayoutParams();

        // 端末の高さを求める
        int realHeight = getRealHeight();

        // Null params skip the height assignment; the params object is written back either way.
        if (params != null) {
            params.height = realHeight;
        }

        // レイアウトの高さを端末の高さとする
        mBinding.getRoot().setLayoutParams(params);

        // ボトムシートの動作を指定
        View bottomSheet = (View) mBinding.getRoot().getParent();
        // The sheet view is the binding root's parent. The behavior starts expanded and skips the
        // collapsed state, so dragging down goes straight to hidden instead of a half-height
        // state.
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetBehavior.setSkipCollapsed(true);
        mBottomSheetBehavior.setDraggable(true);

        mBinding.scrollView.scrollTo(0, 0);
        DcmLog.exit(TAG, methodName);
    }

    /**
     * エラーハンドリング処理.
     */
    private void handleError(
            ProcessingResult result,
            ResultErrorHandlerCallback callback,
            int optionCode
    ) {
        // Both progress dialogs are closed even for code 0. A nonzero code goes to
        // ResultErrorHandler with the callback and the option code that observerDialog later
        // matches to route the dialog's buttons back.
        final int errorCode = result.getCode();
        final String methodName = "handleError()";
        DcmLog.enter(TAG, methodName + ", errorCode: " + errorCode);

        // ダイアログ表示などなんらかの処理を実施するにあたり、
        // 全てのProgressDialogを閉じる処理を最初に行う
        dismissConnectingProgressDialog();
        dismissDeleteCardProgressDialog();
        if (errorCode == 0) {
            DcmLog.d(TAG, methodName + " not need to handle");
        } else {
            mResultErrorHandler.processResult(this, result, callback, optionCode);
        }

        DcmLog.exit(TAG, "handleError()");
    }

    /**
     * SSL証明書エラー処理.
     */
    private void showSslCertErrorDialog(
            final AuthenticationResult.AuthenticationResultCode resultCode
    ) {
        final String methodName = "showSslCertErrorDialog";
        DcmLog.enter(TAG, methodName);

        // The booting variant gets dig001, whose POSITIVE button closes the app in observerDialog;
        // the other SSL code gets dig045.
        if (resultCode == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR_BOOTING) {
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_dig001)
                    .show();
        } else {
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_dig045)
                    .show();
        }
        DcmLog.exit(TAG, methodName);
    }

    /**
     * Tags for dialogs raised through ResultErrorHandler. The values must stay distinct, and each
     * must be listed in observerDialog's switch, or its buttons fall through to the dispatch by
     * dialog id.
     */
    private static class ResultHandlerOptionCode {
        /**
         * エラーハンドル時に渡す OptionCode.
         */
        private static final int RESULT_HANDLER_SELECT_DCMX_ERROR = 1;
        private static final int RESULT_HANDLER_DELETE_CARD_ERROR = 2;
        private static final int RESULT_HANDLER_ENABLE_CARD_ERROR = 3;
        private static final int RESULT_HANDLER_DELETE_DETAIL_CARD_ERROR = 4;
        private static final int RESULT_HANDLER_GET_CID_LIST_ERROR = 5;
        private static final int RESULT_HANDLER_GET_CARD_INFO_EVENT_ERROR = 6;
        private static final int RESULT_HANDLER_CUSTOM_INFO_ERROR = 7;
    }

    /**
     * Positions in a CardMenuCustomize item list: 0 is the title message id, 1 the content message
     * id, 2 the type parameter id, 3 the URL parameter id and 4 the store URL parameter id.
     */
    private enum CardDetailMenuPatternId {
        TITLE_ID(0),
        CONTENT_ID(1),
        PATTERN_ID(2),
        URL_ID(3),
        URL_GOOGLE_PLAY(4),
        ;//URL-Playストア

        final public int mPatternId;

        CardDetailMenuPatternId(int id) {
            this.mPatternId = id;
        }
    }
}
