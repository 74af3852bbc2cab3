/*
 * Drives the card selection screen: it binds the layout to CardSelectionViewModel and turns
 * LiveData events from that ViewModel, from DialogViewModel and from AuthenticationViewModel into
 * progress dialogs, message dialogs, hint bottom sheets or the start of another Activity. onCreate
 * wires things in a fixed order (ViewModels, binding, insets listener, filter chips, adapters,
 * observers) and then posts the first issuer list load with the saved or default filter code.
 * Progress dialogs are shown when a request starts and dismissed when list data, a navigation
 * event or an error event arrives. Failed results go to ResultErrorHandler with an option code
 * kept in mOptionCode, which retry handling reads back later. Two flags set by the Wi-Fi
 * confirmation callback put off a cookie request or a pre-check until the next onResume.
 */
package jp.normenia.android.ui.cardselect;

import app.card.IntentFlags;
import app.card.LineType;

import app.processing.ProcessingResult;

import auth.usecase.AuthenticationResult;

import android.content.Intent;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Browser;
import android.view.View;
import android.view.WindowInsets;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.chip.Chip;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.PackageUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.authentication.AuthenticationViewModel;
import jp.normenia.android.ui.authentication.Spsp2CookieUtils;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.card.cardselect.TransitionDcardAppActivity;
import jp.normenia.android.ui.cardregist.RegistCardActivity;
import jp.normenia.android.ui.databinding.ActivityCardSelectionBinding;
import jp.normenia.android.ui.dcardregister.DCardRegisterActivity;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterActivity;
import jp.normenia.android.ui.permission.PhonePermissionActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogFragment;
import jp.normenia.android.ui.view.dialog.ProgressDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

/**
 * カード選択画面。
 */
@AndroidEntryPoint
public class CardSelectionActivity extends Hilt_CardSelectionActivity {
    /**
     * Bundle key under which onSaveInstanceState stores the LineType code of the checked filter
     * chip, and from which onCreate reads it back to reload the list with the same filter.
     */
    private static final String BUNDLE_KEY_SAVE_FILTER_KEY = "bundle_filter_key";
    private static final String TAG = "CardSelectionActivity";
    /**
     * Two separate progress dialogs. mIssuerProgressDialog (dialog_h13) covers issuer list loading
     * and filtering. mProgressDialog (dialog_a03) covers customize info, cookie and card requests.
     * Each field is null when this class holds no shown dialog.
     */
    private ProgressDialogFragment mIssuerProgressDialog;
    private ProgressDialogFragment mProgressDialog;

    /**
     * カード選択画面の ViewModel.
     */
    private CardSelectionViewModel mCardSelectionViewModel;

    /**
     * カード選択画面の DataBinding.
     */
    private ActivityCardSelectionBinding mBinding;

    /**
     * Dialog の ViewModel.
     */
    private DialogViewModel mDialogViewModel;
    /**
     * 絞り込みボタンのリスト。
     */
    private final List<Chip> mFilterButtonList = new ArrayList<>();
    /**
     * iD カード用のアダプタ。
     */
    private CardSelectionListAdapter mCardListAdapterForId;
    /**
     * ハウスカード用のアダプタ。
     */
    private CardSelectionListAdapter mCardListAdapterForHouse;
    /**
     * カスタマイズ情報のバージョンアップ確認・フォーマットエラー時のカード種別情報。
     */
    private CardTypeInfo mCustomizeVersionUpCardTypeInfo;

    /**
     * Receives failed ProcessingResults from handleError, together with mOnErrorHandlerCallback.
     * It also receives the button events of dialogs whose option code is one of the
     * ResultHandlerOptionCode values. It must be set before either of those paths runs.
     */
    ResultErrorHandler mResultErrorHandler;
    /**
     * カードのタイプ.
     */
    private int mCardType;

    /**
     * 認証の ViewModel.
     */
    private AuthenticationViewModel mAuthenticationViewModel;
    /**
     * Deferred-action flags set by the Wi-Fi confirmation callback. onResume consumes each one and
     * then resets it, so each button press triggers its action at most once, even when the
     * Activity is resumed several times.
     */
    private boolean mNeedGetCookie = false;
    private boolean mNeedPreCheck = false;

    /**
     * Option code of the most recent handleError call, which onRetry reads to choose a progress
     * dialog. It starts at 0, which matches no ResultHandlerOptionCode value, so a retry before
     * any handled error shows the general progress dialog.
     */
    protected int mOptionCode = 0;
    /**
     * 画面イベントで受け取ったイシュア情報.
     */
    private IssuerInfo mIssuerInfo;
    /**
     * 端末権限取得のActivityResultLauncher.
     */
    private final ActivityResultLauncher<Intent> mActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                DcmLog.enter(TAG, "ActivityResultCallback");
                // Result of the PhonePermissionActivity launched for REQUEST_PERMISSION_PHONE.
                // Only an onGranted extra of true starts the cookie task. A result with no data
                // intent, or with the extra absent or false, does nothing.
                if (result.getData() != null && result.getData().getBooleanExtra(IntentFlags.onGranted, false)) {
                    DcmLog.d(TAG, "ActivityResultCallback ON_GRANTED");
                    mAuthenticationViewModel.entrySpsp2CookieTask();
                }
                DcmLog.exit(TAG, "ActivityResultCallback");
            });

    /**
     * エラーハンドラのコールバック。
     */
    private final ResultErrorHandlerCallback mOnErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onComplete(int dialogId) {
            DcmLog.d(TAG, "mOnErrorHandlerCallback onComplete");
            // Runs when an error dialog finishes. For dialog_ni01, dialog_ni06 and dialog_ni07 it
            // opens the shop page in a browser, which also closes the app if a browser is found.
            // Any other dialog id does nothing.
            if (dialogId == R.id.dialog_ni01 ||
                    dialogId == R.id.dialog_ni06 ||
                    dialogId == R.id.dialog_ni07) {
                goShop();
            }
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            // Only a flag is set here, and the work runs in the next onResume. POSITIVE asks for
            // the cookie and NEUTRAL for the pre-check. Any other button type leaves both flags
            // unchanged.
            if (WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == buttonType) {
                DcmLog.d(TAG, "onWifiConfirmationButtonClicked() button type = " + buttonType);
                // Cookie発行を行う
                mNeedGetCookie = true;
            } else if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == buttonType) {
                DcmLog.d(TAG, "onWifiConfirmationButtonClicked() button type = " + buttonType);
                // 事前チェックを行う
                mNeedPreCheck = true;
            }
        }

        @Override
        public void onRetry(int dialogId) {
            DcmLog.d(TAG, "mOnErrorHandlerCallback onRetry");
            // The dialog is chosen from mOptionCode, which holds the option code of the latest
            // handleError call, and not from the dialogId argument.
            if (mOptionCode == ResultHandlerOptionCode.RESULT_HANDLER_ISSUER_INFO_ERROR) {
                showIssuerProgressDialog();
            } else {
                showProgressDialog();
            }
            // The progress dialog is shown before the retry, because the retried result comes back
            // through the observed LiveData, and those observers or the error events are what
            // dismiss it.
            mCardSelectionViewModel.doRetry();
        }
    };

    /**
     * エラー処理のオプションコード
     */
    private static class ResultHandlerOptionCode {
        /**
         * Option codes passed to ResultErrorHandler and carried back in dialog button events. The
         * dialog-button observer returns events with any of these three values to the handler
         * instead of routing them by dialog id. Only ISSUER_INFO_ERROR changes which progress
         * dialog onRetry shows.
         */
        private static final int RESULT_HANDLER_ISSUER_INFO_ERROR = 1;
        private static final int RESULT_HANDLER_CUSTOM_INFO_ERROR = 2;
        private static final int RESULT_HANDLER_SELECT_DCMX_ERROR = 3;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes all three ViewModels to this Activity. They therefore
        // outlive a configuration change, and the recreated Activity observes the same instances.
        mCardSelectionViewModel = new ViewModelProvider(this).get(CardSelectionViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        mAuthenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_card_selection);
        // The ViewModel is bound before the lifecycle owner is set. Setting the owner lets
        // LiveData expressions in the layout update the views on their own.
        mBinding.setViewModel(mCardSelectionViewModel);
        mBinding.setLifecycleOwner(this);
        View cardSelectLayout = findViewById(R.id.card_selection_layout_id);
        // Applies system bar padding to the root layout through the listener defined below, so the
        // content is not drawn under the status or navigation bar.
        cardSelectLayout.setOnApplyWindowInsetsListener(listener);

        // initData must run before observeLiveData, because the filter-button observer indexes
        // mFilterButtonList, which initData fills. initAdapter must also come before the
        // observers, because the list observers submit data to its adapters.
        initData();

        initAdapter();
        observeLiveData();
        // カード絞り込み情報の表示
        if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_KEY_SAVE_FILTER_KEY)) {
            int code = savedInstanceState.getInt(BUNDLE_KEY_SAVE_FILTER_KEY);
            // The load is posted to the main looper rather than called inline, so it runs after
            // onCreate returns and all observers are registered. A restored code, such as the code
            // of LINE_K after a rotation, reloads that filter. Without saved state, LineType.ALL
            // is used.
            new Handler(Looper.getMainLooper()).post(() -> mCardSelectionViewModel.loadIssuerInfoList(code));
        } else {
            new Handler(Looper.getMainLooper()).post(() -> mCardSelectionViewModel.loadIssuerInfoList(LineType.ALL.getCode()));
        }
        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        //  wifi接続確認ダイアログにおいて、WIFI OKがクリックされた場合、cookie発行を行う
        if (mNeedGetCookie) {
            mAuthenticationViewModel.requestSpsp2CookieBySync(2);
            // Cleared right after the request, so a later resume, for example returning from a
            // screen started here, does not ask for the cookie again. The pre-check flag below is
            // handled the same way.
            mNeedGetCookie = false;
        }
        if (mNeedPreCheck) {
            mCardSelectionViewModel.onPreCheck();
            mNeedPreCheck = false;
        }
        // Sent on every resume, including returns from screens started from here, not only on the
        // first display.
        mCardSelectionViewModel.sendScreenDisplayEvent("カード選択画面", TAG, "B31-01", "card_select");
        DcmLog.exit(TAG, "onResume");
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the code of the LineType mapped from the checked chip id. If no chip is checked,
        // getCheckedChipId returns View.NO_ID, which maps to OTHER, so OTHER's code is saved.
        super.onSaveInstanceState(outState);
        // 選択中のFilterKeyを保存
        outState.putInt(BUNDLE_KEY_SAVE_FILTER_KEY,
                getCurrentFilterKeyChecked(mBinding.findKeyGroup.getCheckedChipId()).getCode());
    }

    /**
     * Issuer処理のProgressダイアログをshowする。
     */
    protected void showIssuerProgressDialog() {
        DcmLog.enter(TAG, "showIssuerProgressDialog");
        // Shown only when no instance is held, so repeated PROGRESS events or filter clicks reuse
        // one dialog. The field is cleared only in dismissIssuerProgressDialog.
        if (mIssuerProgressDialog == null) {
            mIssuerProgressDialog = DialogBuilder.Progress.get(this)
                    .dialogId(R.id.dialog_h13)
                    .show();
        }
        DcmLog.exit(TAG, "showIssuerProgressDialog");
    }

    /**
     * Progressダイアログをshowする。
     */
    protected void showProgressDialog() {
        DcmLog.enter(TAG, "showProgressDialog");
        // Unlike the issuer dialog, a held instance whose dialog is missing or no longer showing
        // is replaced with a new one. A dialog that went away some other way therefore does not
        // block the next request.
        if (mProgressDialog == null || mProgressDialog.getDialog() == null || !mProgressDialog.getDialog().isShowing()) {
            mProgressDialog = DialogBuilder.Progress.get(this)
                    .dialogId(R.id.dialog_a03)
                    .show();
        }
        DcmLog.exit(TAG, "showProgressDialog");
    }

    /**
     * システムバー分のパディングを設定する.
     */
    final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener() {
        @NonNull
        @Override
        public WindowInsets onApplyWindowInsets(@NonNull View v, @NonNull WindowInsets insets) {
            // Below API 30, the system-window insets give all four paddings. From API 30, the top
            // padding comes from the status bars, and left, right and bottom come from all system
            // bars. The insets are returned unconsumed, so child views still receive them.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                return insets;
            }
            Insets statusInsets = insets.getInsets(WindowInsets.Type.statusBars());
            Insets navInsets = insets.getInsets(WindowInsets.Type.systemBars());
            v.setPadding(navInsets.left, statusInsets.top, navInsets.right, navInsets.bottom);
            return insets;
        }
    };


    /**
     * Maps a checked chip id to its LineType. find_key_all and find_key_a through find_key_w map
     * one to one, and any other id, including View.NO_ID, yields OTHER. onSaveInstanceState and
     * the chip listener both depend on this mapping.
     */
    private LineType getCurrentFilterKeyChecked(int chipId) {
        DcmLog.enter(TAG, "getCurrentFilterKeyChecked");
        final LineType keyFounded;
        if (chipId == R.id.find_key_all) {
            keyFounded = LineType.ALL;
        } else if (chipId == R.id.find_key_a) {
            keyFounded = LineType.LINE_A;
        } else if (chipId == R.id.find_key_k) {
            keyFounded = LineType.LINE_K;
        } else if (chipId == R.id.find_key_s) {
            keyFounded = LineType.LINE_S;
        } else if (chipId == R.id.find_key_t) {
            keyFounded = LineType.LINE_T;
        } else if (chipId == R.id.find_key_n) {
            keyFounded = LineType.LINE_N;
        } else if (chipId == R.id.find_key_h) {
            keyFounded = LineType.LINE_H;
        } else if (chipId == R.id.find_key_m) {
            keyFounded = LineType.LINE_M;
        } else if (chipId == R.id.find_key_y) {
            keyFounded = LineType.LINE_Y;
        } else if (chipId == R.id.find_key_r) {
            keyFounded = LineType.LINE_R;
        } else if (chipId == R.id.find_key_w) {
            keyFounded = LineType.LINE_W;
        } else {
            keyFounded = LineType.OTHER;
        }
        DcmLog.exit(TAG, "getCurrentFilterKeyChecked keyFounded: " + keyFounded);
        return keyFounded;
    }

    /**
     * お店のページをブラウザで開く
     */
    private void goShop() {
        DcmLog.enter(TAG, "goShop");
        mCardSelectionViewModel.sendInterfaceParamEvent("a20", "", null);
        VariousAppData.NetSettleInfo appData = mCardSelectionViewModel.getNetSettleInfo();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URL resource used is whatever exchangeInterfaceId returns for
        // R.string.http_url_ifa20 and 3. The query built from the NetSettleInfo fields is appended
        // to that string.
        int intentUrlResId = mCardSelectionViewModel.exchangeInterfaceId(R.string.http_url_ifa20, 3);
        //URI設定
        Uri uri = Uri.parse(getApplicationContext().getString(intentUrlResId) +
                "?idm=" + appData.seqno + "&no=" + appData.shopName + "&result=" + appData.seqno);
        DcmLog.d(TAG, ", uri: " + uri);

        intent.setDataAndType(uri, "text/html");
        // The intent is started only when some Activity can handle it, tagged with
        // EXTRA_APPLICATION_ID, and the application is then closed. Otherwise dialog_b40 is shown
        // with the browser name, and the app stays open.
        if (PackageUtil.isIntentAvailable(this, intent)) {
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, PackageUtil.getPackageName(this, intent));
            startActivity(intent);
            AppUtil.closeApplication(this);
        } else {
            //  ダイアログにブラウザ名をセットする。
            final String browserName = getString(R.string.otherapp_disable_browser);
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_b40)
                    .formatArgs(browserName)
                    .show();
        }
        DcmLog.exit(TAG, "goShop");
    }

    /**
     * エラー処理.
     *
     * @param processingResult 処理結果
     * @param optionCode       オプションコード
     */
    private void handleError(ProcessingResult processingResult, int optionCode) {
        DcmLog.enter(TAG, "handleError()");
        DcmLog.d(TAG, "handleError()" + " optionCode = " + optionCode);
        // Recorded before the success check, so even a successful result changes which progress
        // dialog onRetry shows later.
        mOptionCode = optionCode;
        // Successful results are ignored. Failed ones go to ResultErrorHandler with
        // mOnErrorHandlerCallback, whose onComplete, onRetry and Wi-Fi callbacks then act on this
        // screen.
        if (!processingResult.isSuccess()) {
            mResultErrorHandler.processResult(this, processingResult,
                    mOnErrorHandlerCallback, optionCode);
        } else {
            DcmLog.d(TAG, "handleError() not need to handle");
        }
        DcmLog.exit(TAG, "handleError()");
    }

    /**
     * Issuerのprogressダイアログをdismiss.
     *
     */
    private void dismissIssuerProgressDialog() {
        DcmLog.enter(TAG, "dismissIssuerProgressDialog");
        if (mIssuerProgressDialog != null) {
            // Dismiss
            mIssuerProgressDialog.dismiss();
            // Nulled after dismiss so that showIssuerProgressDialog creates a fresh dialog next
            // time. Calling this when nothing is held does nothing.
            mIssuerProgressDialog = null;
        }
        DcmLog.exit(TAG, "dismissIssuerProgressDialog");
    }

    /**
     * @brief progressダイアログをdismissする。
     */
    private void dismissProgressDialog() {
        DcmLog.enter(TAG, "dismissProgressDialog");
        if (mProgressDialog != null) {
            // Dismiss
            mProgressDialog.dismiss();
            // Same reset as for the issuer dialog: the next showProgressDialog call builds a new
            // dialog.
            mProgressDialog = null;
        }
        DcmLog.exit(TAG, "dismissProgressDialog");
    }

    /**
     * AdapterとRecyclerViewをバインドする。
     */
    private void initAdapter() {
        DcmLog.enter(TAG, "initAdapter");
        // Both adapters share the one ViewModel. Each RecyclerView gets its own
        // LinearLayoutManager, because a layout manager can be attached to only one RecyclerView
        // at a time.
        mCardListAdapterForId = new CardSelectionListAdapter(this, mCardSelectionViewModel);
        mCardListAdapterForHouse = new CardSelectionListAdapter(this, mCardSelectionViewModel);
        mBinding.idCardList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.idCardList.setAdapter(mCardListAdapterForId);
        mBinding.houseCardList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.houseCardList.setAdapter(mCardListAdapterForHouse);
        DcmLog.exit(TAG, "initAdapter");
    }

    /**
     * Initialize the member data. {@link #mFilterButtonList}
     * is initialized.
     */
    private void initData() {
        DcmLog.enter(TAG, "initData");

        // カードの絞込みを行う
        mBinding.findKeyGroup.setOnCheckedStateChangeListener((group, checkedIds) -> {
            showIssuerProgressDialog();
            LineType key = getCurrentFilterKeyChecked(checkedIds.get(0));
            mCardSelectionViewModel.onClickFilter(key.getCode());
        });
        //  絞り込みボタンのリストを作成
        final int filterButtonLength = mBinding.findKeyGroup.getChildCount();
        // Chips are collected in child order, so list index i is the i-th child of findKeyGroup.
        // The filter-button observer compares these indexes with the index the ViewModel emits.
        for (int i = 0; i < filterButtonLength; i++) {
            mFilterButtonList.add((Chip) mBinding.findKeyGroup.getChildAt(i));
        }
        DcmLog.exit(TAG, "initData");
    }

    /**
     * LiveDataの監視を開始する。
     */
    private void observeLiveData() {
        DcmLog.enter(TAG, "observeLiveData");

        // 絞込ボタンクリックイベント監視
        mCardSelectionViewModel.mFilterButton.observeSingle(this, idx -> {
            DcmLog.enter(TAG, "onChanged button index : " + idx);
            // Gives the chip at the emitted index the checked stroke width and every other chip
            // the unchecked width. For example, index 2 thickens the third chip and thins the
            // rest. An index outside the list leaves every chip unchecked.
            for (int i = 0; i < mFilterButtonList.size(); i++) {
                Chip filterButton = mFilterButtonList.get(i);
                if (i != idx) {
                    filterButton.setChipStrokeWidth(getResources().getDimension
                            (R.dimen.card_selection_filter_button_border_unchecked));
                } else {
                    filterButton.setChipStrokeWidth(getResources().getDimension
                            (R.dimen.card_selection_filter_button_border_checked));
                }
            }
            DcmLog.exit(TAG, "onChanged button index");
        });
        mCardSelectionViewModel.mIssuerIdCardList.observeSingle(this, data -> {
            DcmLog.d(TAG, "onChanged issuer info list for id card");
            mCardListAdapterForId.submitList(data);
            // An empty list hides the RecyclerView and shows the empty view, and a non-empty list
            // does the reverse. Either way the issuer progress dialog is dismissed, so whichever
            // of the two lists arrives first closes it.
            mBinding.idCardEmpty.setVisibility(!data.isEmpty() ? View.GONE : View.VISIBLE);
            mBinding.idCardList.setVisibility(!data.isEmpty() ? View.VISIBLE : View.GONE);

            dismissIssuerProgressDialog();
        });
        mCardSelectionViewModel.mIssuerHouseCardList.observeSingle(this, data -> {
            DcmLog.d(TAG, "onChanged issuer info list for house card");
            mCardListAdapterForHouse.submitList(data);
            mBinding.houseCardEmpty.setVisibility(!data.isEmpty() ? View.GONE : View.VISIBLE);
            mBinding.houseCardList.setVisibility(!data.isEmpty() ? View.VISIBLE : View.GONE);

            dismissIssuerProgressDialog();
        });
        // 画面イベント監視
        mCardSelectionViewModel.mScreenEvent.observeSingle(this, event -> {
            CardSelectionViewModel.ScreenAction action = event.getAction();
            // イシュア情報を保持
            mIssuerInfo = event.getIssuerInfo();
            DcmLog.enter(TAG, "onChanged screen action : " + action);
            switch (action) {
                case PROGRESS:
                    showIssuerProgressDialog();
                    break;
                case HINT_ID_CARD:
                    showBottomSheet(HintBottomSheetDialogFragment.HintKind.ID_CARD);
                    break;
                case HINT_HOUSE_CARD:
                    showBottomSheet(HintBottomSheetDialogFragment.HintKind.HOUSE_CARD);
                    break;
                case CLOSE:
                    finish();
                    break;
                // Each navigation case closes the general progress dialog and then starts its
                // target Activity with the event's IssuerInfo. The issuer must be non-null here,
                // because makeIntentCustomizeInfo reads its codes for logging.
                case TO_REGISTER_DCMX:
                    dismissProgressDialog();
                    startActivity(makeIntentCustomizeInfo(DCardRegisterActivity.class, mIssuerInfo));
                    break;
                case TO_REGISTER_MINI:
                    dismissProgressDialog();
                    startActivity(makeIntentCustomizeInfo(RegistCardActivity.class, mIssuerInfo));
                    break;
                case TO_WITHDRAW_DCMX:
                    dismissProgressDialog();
                    startActivity(makeIntentCustomizeInfo(MenusDCardRegisterActivity.class, mIssuerInfo));
                    break;
                case TO_D_CARD_APP:
                    dismissProgressDialog();
                    startActivity(makeIntentCustomizeInfo(TransitionDcardAppActivity.class, mIssuerInfo));
                    break;
                case REQUEST_CUSTOMIZE_INFO_OTHER:
                    showProgressDialog();
                    break;
                case CONFIRM_VERSION_UP_CUSTOMIZE:
                    dismissProgressDialog();
                    // Keeps the event's card type info so that a POSITIVE press on dialog_p04 can
                    // pass it to onConfirmCustomizedVersionUp.
                    mCustomizeVersionUpCardTypeInfo = event.getCardTypeInfo();
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_p04)
                            .show();
                    break;
                case FORMAT_ERROR_CUSTOMIZE:
                    dismissProgressDialog();
                    mCustomizeVersionUpCardTypeInfo = event.getCardTypeInfo();
                    // Only stored here. The buttons of dialog_b18 are handled by
                    // onCustomizeFormatErrorDialogEvent.
                    mCardType = event.getCardType();
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_b18)
                            .show();
                    break;
                case CONNECTION_ERROR_CUSTOMIZE:
                    dismissProgressDialog();
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_a05)
                            .show();
                    break;
                case TO_GET_COOKIE:
                    // Requests the cookie at once. The Wi-Fi confirmation path makes the same call
                    // but puts it off until onResume.
                    mAuthenticationViewModel.requestSpsp2CookieBySync(2);
                    break;
                case ISSUER_INFO_ERROR_HANDLER:
                    // The progress dialog that matches the failed request is closed first. A null
                    // ProcessingResult then ends the event without any error dialog.
                    dismissIssuerProgressDialog();
                    if (event.getProcessingResult() != null) {
                        handleError(event.getProcessingResult(), ResultHandlerOptionCode.RESULT_HANDLER_ISSUER_INFO_ERROR);
                    }
                    break;
                case CUSTOM_INFO_ERROR_HANDLER:
                    dismissProgressDialog();
                    if (event.getProcessingResult() != null) {
                        handleError(event.getProcessingResult(), ResultHandlerOptionCode.RESULT_HANDLER_CUSTOM_INFO_ERROR);
                    }
                    break;
                case CLICKED_INVALID_SELECT_CARD:
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_dig066)
                            .show();
                    break;
                default:
                    break;
            }
            DcmLog.exit(TAG, "onChanged screen action");
        });
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, event -> {
            DcmLog.enter(TAG, "dialog event onChanged ");
            // A null event is dropped. Events tagged with an error option code belong to dialogs
            // raised by ResultErrorHandler, so they go back to it and stop here. The rest are
            // routed by dialog id to this class's handlers, and unknown ids are ignored.
            if (event == null) {
                DcmLog.exit(TAG, "dialog event onChanged  event is null ");
                return;
            }
            int optionCode = event.getOptionCode();
            if (optionCode == ResultHandlerOptionCode.RESULT_HANDLER_ISSUER_INFO_ERROR ||
                    optionCode == ResultHandlerOptionCode.RESULT_HANDLER_CUSTOM_INFO_ERROR ||
                    optionCode == ResultHandlerOptionCode.RESULT_HANDLER_SELECT_DCMX_ERROR) {
                mResultErrorHandler.processDialogButton(event);
                DcmLog.exit(TAG, "dialog event onChanged  optionCode = " + optionCode);
                return;
            }
            int dialogId = event.getDialogId();
            if (dialogId == R.id.dialog_p04) {
                onConfirmCustomizeVersionUpDialogEvent(event);
            } else if (dialogId == R.id.dialog_b18) {
                onCustomizeFormatErrorDialogEvent(event);
            } else if (dialogId == R.id.dialog_a05) {
                onFinishDialogEvent(event);
            } else if (dialogId == R.id.dialog_c19) {
                onFinishPermissionEvent(event);
            }

            DcmLog.exit(TAG, "dialog event onChanged ");
        });
        mCardSelectionViewModel.mSelectDcmxEvent.observeSingle(this, result -> {
            DcmLog.enter(TAG, "select dcmx event onChanged result : "
                    + result.getResult().getCode());
            // A result code of 0 is treated as success and ignored. Any other code closes the
            // general progress dialog and goes through handleError with SELECT_DCMX_ERROR.
            if (result.getResult().getCode() != 0) {
                dismissProgressDialog();
                handleError(result.getResult(), ResultHandlerOptionCode.RESULT_HANDLER_SELECT_DCMX_ERROR);
            }
            DcmLog.exit(TAG, "select dcmx event onChanged ");
        });
        //認証イベントの取得
        mAuthenticationViewModel.mAuthenticationEvent.observeSingle(this, result -> {
            DcmLog.enter(TAG, "auth result event onChanged ");
            //結果取得
            AuthenticationResult.AuthenticationResultCode res = result.getResult();
            // A null code ends handling. START_GET_SPSP2_COOKIE and OK show the progress dialog
            // while the cookie web view or the proxy status request runs. CHECK_PERMISSION_PHONE
            // starts the cookie task only if the phone permission is already held.
            // REQUEST_PERMISSION_PHONE opens PhonePermissionActivity, whose result reaches
            // mActivityResultLauncher. Both SSL codes close the progress dialog before showing a
            // certificate error dialog.
            if (res == null) {
                DcmLog.exit(TAG, "auth result event onChanged ");
                return;
            }
            //Cookie取得開始
            if (res == AuthenticationResult.AuthenticationResultCode.START_GET_SPSP2_COOKIE) {
                showProgressDialog();
                Spsp2CookieUtils.startGetSpsp2CookieWebViewActivity(this, mAuthenticationViewModel);
                //認証完了
            } else if (res == AuthenticationResult.AuthenticationResultCode.OK) {
                showProgressDialog();
                mCardSelectionViewModel.requestProxyStatusCard();
            } else if (res == AuthenticationResult.AuthenticationResultCode.SHOW_DIALOG_C19) {
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_c19)
                        .show();
                //パーミッション確認
            } else if (res == AuthenticationResult.AuthenticationResultCode.CHECK_PERMISSION_PHONE) {
                if (mAuthenticationViewModel.hasReadPhonePermission(this)) {
                    mAuthenticationViewModel.entrySpsp2CookieTask();
                }
            } else if (res == AuthenticationResult.AuthenticationResultCode.REQUEST_PERMISSION_PHONE) {
                Intent intent = new Intent(this, PhonePermissionActivity.class);
                intent.putExtra(IntentFlags.notNeedInitial, true);
                mActivityResultLauncher.launch(intent);
                //サーバ証明書エラー
            } else if (res == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR
                    || res == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR_BOOTING) {

                dismissProgressDialog();
                showSslCertErrorDialog(res);
            }
            DcmLog.exit(TAG, "auth result event onChanged ");
        });
        DcmLog.exit(TAG, "observeLiveData");
    }

    /**
     * showSslCertErrorDialog.
     *
     * @param res AuthenticationResultCode
     */
    private void showSslCertErrorDialog(AuthenticationResult.AuthenticationResultCode res) {
        DcmLog.enter(TAG, "showSslCertErrorDialog");

        // SSL_CERT_ERROR_BOOTING shows dialog_dig001. Every other code passed in, which from the
        // caller is SSL_CERT_ERROR, shows dialog_dig045.
        if (res == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR_BOOTING) {
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_dig001)
                    .show();
        } else {
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_dig045)
                    .show();
        }

        DcmLog.exit(TAG, "showSslCertErrorDialog");
    }

    /**
     * Handles dialog_p04. POSITIVE passes the saved mCustomizeVersionUpCardTypeInfo to the
     * ViewModel. NEGATIVE shows dialog_a05, whose POSITIVE press then closes the app through
     * onFinishDialogEvent. Other button types do nothing.
     */
    private void onConfirmCustomizeVersionUpDialogEvent(DialogButtonEvent event) {
        DcmLog.enter(TAG, "onConfirmCustomizeVersionUpDialogEvent");

        DialogButtonEvent.ButtonType type = event.getButtonType();
        DcmLog.d(TAG, "onConfirmCustomizeVersionUpDialogEvent" + "type: " + type);
        switch (type) {
            case POSITIVE:
                mCardSelectionViewModel.onConfirmCustomizedVersionUp(mCustomizeVersionUpCardTypeInfo);
                break;
            case NEGATIVE:
                //  通信エラーダイアログを表示
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_a05)
                        .show();
                break;
            default:
                break;
        }
        DcmLog.exit(TAG, "onConfirmCustomizeVersionUpDialogEvent");
    }

    /**
     * Handles dialog_b18. POSITIVE leads to dialog_a05, so a format error ends in the same dialog
     * that can close the application. Other buttons only log.
     */
    private void onCustomizeFormatErrorDialogEvent(DialogButtonEvent event) {
        DcmLog.enter(TAG, "onCustomizeFormatErrorDialogEvent");
        DialogButtonEvent.ButtonType type = event.getButtonType();

        DcmLog.d(TAG, "onCustomizeFormatErrorDialogEvent" + "type: " + type);

        if (DialogButtonEvent.ButtonType.POSITIVE == type) {
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_a05)
                    .show();
        }
        DcmLog.exit(TAG, "onCustomizeFormatErrorDialogEvent");
    }

    /**
     * Handles dialog_a05. Only POSITIVE closes the application, and other buttons leave the screen
     * as it is.
     */
    private void onFinishDialogEvent(DialogButtonEvent event) {
        DcmLog.enter(TAG, "onFinishDialogEvent");
        DialogButtonEvent.ButtonType type = event.getButtonType();

        DcmLog.d(TAG, "onFinishDialogEvent" + "type: " + type);

        if (DialogButtonEvent.ButtonType.POSITIVE == type) {
            AppUtil.closeApplication(this);
        }
        DcmLog.exit(TAG, "onFinishDialogEvent");

    }

    /**
     * 権限許可に失敗した場合、アプリを終了する。
     *
     * @param event ダイアログイベント
     */
    private void onFinishPermissionEvent(DialogButtonEvent event) {
        DcmLog.enter(TAG, "onFinishPermissionEvent");
        DialogButtonEvent.ButtonType type = event.getButtonType();

        DcmLog.d(TAG, "onFinishPermissionEvent" + "type: " + type);

        // dialog_c19 is raised by the SHOW_DIALOG_C19 authentication result, and only its POSITIVE
        // button closes the app.
        if (DialogButtonEvent.ButtonType.POSITIVE == type) {
            AppUtil.closeApplication(this);
        }
        DcmLog.exit(TAG, "onFinishPermissionEvent");
    }

    /**
     * 下部ダイアログを表示する。
     *
     * @param intentType    ダイアログ種類
     */
    private void showBottomSheet(HintBottomSheetDialogFragment.HintKind intentType) {
        DcmLog.enter(TAG, "showBottomSheet kind : " + intentType);
        Bundle args = new Bundle();
        // The kind is passed as a serializable argument under bottom_sheet_kind. Its toString also
        // serves as the fragment tag, so the ID card sheet and the house card sheet get distinct
        // tags.
        args.putSerializable("bottom_sheet_kind", intentType);
        HintBottomSheetDialogFragment fragment = new HintBottomSheetDialogFragment();
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), intentType.toString());
        DcmLog.exit(TAG, "showBottomSheet");
    }

    /**
     * Builds an explicit intent for cls with the issuer under INTENT_ISSUER_CARD_INFO. issinfo
     * must be non-null, because its issuer code and pattern number are logged first.
     */
    private Intent makeIntentCustomizeInfo(Class<?> cls, IssuerInfo issinfo) {
        DcmLog.enter(TAG, "makeIntent, issuerCode: " + issinfo.getIssuerCode()
                + ", patternNumber: " + issinfo.getPatternNumber());
        Intent intent = new Intent(this, cls);
        intent.putExtra("INTENT_ISSUER_CARD_INFO", issinfo);
        DcmLog.exit(TAG, "makeIntent");
        return intent;
    }
}
