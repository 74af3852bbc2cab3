/*
 * Drives the completion screen for card duplication: it lists the access codes of completed
 * duplications and the cards still waiting, and offers to continue with the next card.
 * onCreateView gets the view models, reads the input card from the arguments and inflates the
 * binding. initView then sets up both lists and sends a save event, and observeLiveData hooks
 * view-model LiveData to handlers that set the binding's visibility flags. Action events send the
 * access codes by mail, clipboard or share, each built by getAccessCodeForShare, or open the
 * confirm screen for the next card. Closing either clears the view-model lists at once or first
 * asks through dialog dig055, and back navigation is blocked while resumed.
 */
package jp.normenia.android.ui.changemodel.cardchangemodelcompletion;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.http.CustomNameValuePair;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.ChangeModelActivity;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelListAdapter;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmFragment;
import jp.normenia.android.ui.databinding.FragmentChangeModelCompletionBinding;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;

/**
 * カード複製完了画面 Fragment
 *
 */
@AndroidEntryPoint
public class CardChangeModelCompletionFragment extends Hilt_CardChangeModelCompletionFragment {
    private static final String TAG = "CardChangeModelCompletionFragment";

    /** ViewModel */
    private CardChangeModelCompletionViewModel mViewModel;
    /** Binding */
    private FragmentChangeModelCompletionBinding mBinding;
    /** アダプター: 複製完了アクセスコード */
    private final CardChangeCompletionAdapter mCardChangeCompletionAdapter = new CardChangeCompletionAdapter();
    /** アダプター: 複製リスト */
    private CardChangeModelListAdapter mCardChangeModelListAdapter;
    /** 入力カード情報 */
    private DalteTecInfo mDepositCardInfo;

    /** アクセスコード表示 */
    private boolean mIsDisplayAccessCode;

    /** DialogViewModel */
    private DialogViewModel mDialogViewModel;

    /** 戻るボタン抑止コールバック */
    private OnBackPressedCallback mBackPressedCallback;

    /**
     * 端末複製の続きを行う
     *
     */
    private void changeModelFollowingCard() {
        DcmLog.enter(TAG, "changeModelFollowingCard");
        // When no further card is pending this returns null, nothing is replaced and the
        // completion screen stays shown.
        DalteTecInfo cardInfo = mViewModel.getNextDepositCardInfo();
        if (null != cardInfo) {
            // The cast assumes the host is ChangeModelActivity. getActivity is null once the
            // fragment is detached, and then the step is skipped.
            ChangeModelActivity activity = (ChangeModelActivity) getActivity();
            if (null != activity) {
                Bundle args = new Bundle();
                // The same key is read back in onCreateView, so the confirm fragment is handed the
                // card under the key this class expects for its own input.
                args.putParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY", cardInfo);
                Fragment confirmFragment = new CardChangeModelConfirmFragment();
                confirmFragment.setArguments(args);
                // The activity swaps this fragment for the confirm screen, so the completion
                // screen is left and the next card's duplication begins.
                activity.replaceFragment(this, confirmFragment);
            }
        }
        DcmLog.exit(TAG, "changeModelFollowingCard");
    }

    /**
     * フラグメントを閉じる
     *
     */
    private void closeFragment() {
        // Closing is left to the host activity; this fragment does not pop itself.
        ChangeModelActivity activity = (ChangeModelActivity) getActivity();
        if (null != activity) {
            activity.handleCompletionFragmentCloseEvent();
        }
    }

    /**
     * クリップボードにコピーする
     *
     */
    private void copyToClipboard() {
        DcmLog.enter(TAG, "copyToClipboard");
        ClipboardManager cm = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The same formatted text is used as both clip label and content, so it is built twice.
        // With no completed entries both are empty, yet the toast below still shows.
        ClipData cd = ClipData.newPlainText(getAccessCodeForShare(), getAccessCodeForShare());
        cm.setPrimaryClip(cd);
        Toast.makeText(getContext(), R.string.toast_tst07_text, Toast.LENGTH_SHORT).show();
        DcmLog.exit(TAG, "copyToClipboard");
    }

    /**
     * 共有用アクセスコード取得
     *
     * @return アクセスコード
     */
    private String getAccessCodeForShare() {
        DcmLog.enter(TAG, "getAccessCodeForShare");
        StringBuilder builder = new StringBuilder();
        // Three guards in turn (missing LiveData, null value, empty list) each return an empty
        // string, so callers always get non-null text.
        if (null == mViewModel.getCardChangeModelCompletedList()) {
            DcmLog.exit(TAG, "no data");
            return "";
        }

        if (null == mViewModel.getCardChangeModelCompletedList().getValue()) {
            DcmLog.exit(TAG, "no data");
            return "";
        }

        if (mViewModel.getCardChangeModelCompletedList().getValue().isEmpty()) {
            DcmLog.exit(TAG, "no data");
            return "";
        }

        for (CustomNameValuePair entry : mViewModel.getCardChangeModelCompletedList().getValue()) {
            String key = entry.getName();
            String value = entry.getValue();
            // Each name/value pair becomes one line from the format resource, filled with the
            // sent-email string, the name and the value. Two pairs give two lines, each ending in
            // a newline, trailing one included.
            builder.append(String.format(getString(R.string.change_model_completion_access_code_format), getString(R.string.device_change_complete_sent_email), key, value));
            builder.append("\n");
        }
        DcmLog.exit(TAG, "getAccessCodeForShare");
        return builder.toString();
    }


    /**
     * 画面設定
     *
     */
    private void initView() {
        DcmLog.enter(TAG, "initView");
        // Without a context this returns before either adapter is set, so the lists stay without
        // adapters.
        Context context = getContext();
        if (null == context) {
            DcmLog.exit(TAG, "initView context is null");
            return;
        }
        // セパレーターの作成
        int margin = (int)TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX,
        requireContext().getResources().getDimension(jp.normenia.android.ui.R.dimen.change_model_list_card_divider_height),
        getResources().getDisplayMetrics()
        );
        // アダプター: 複製完了アクセスコード
        mBinding.rvCardChangeModelCompleted.addItemDecoration(new CardChangeCompletionAdapter.VerticalSpaceItemDecoration(margin));
        // The decoration above spaces rows by margin, the divider height dimension in pixels.
        // Converting from COMPLEX_UNIT_PX returns the value unchanged and the cast truncates it,
        // so 8.7 px gives 8.
        mBinding.rvCardChangeModelCompleted.setAdapter(mCardChangeCompletionAdapter);
        // アダプター: 複製リスト
        mCardChangeModelListAdapter = new CardChangeModelListAdapter(context, mViewModel, false);
        // The waiting-card adapter is built here and not at field time because it needs the
        // context and the view model.
        mBinding.rvChangeModelCardList.setAdapter(mCardChangeModelListAdapter);

        // The deposited list is read straight from the use case. Null or empty means nothing is
        // left to save, so the finish event is sent; otherwise only the card passed in the
        // arguments is saved once.
        List<?> list = mViewModel.mDepositCardUseCase.getDepositedCardList();
        if (null == list || list.isEmpty()) {
            mViewModel.sendFinishSaveCardEvent();
        } else {
            // 入力カード情報がない場合は何もしない
            if (null != mDepositCardInfo) {
                mViewModel.sendOnceSaveCardEvent(mDepositCardInfo);
            }
        }
        DcmLog.exit(TAG, "initView");
    }

    /**
     * BrowserからのLaunchか
     *
     * @return true: Browser, false: Device
     */
    private boolean isFromBrowser() {
        DcmLog.enter(TAG, "isFromBrowser");
        Bundle bundle = getArguments();
        boolean result;
        if (bundle != null) {
            // A missing key yields false, the same as a device launch.
            result = bundle.getBoolean("BUNDLE_CARD_CHANGE_MODEL_LAUNCHER_FROM_BROWSER_KEY");
        } else {
            result = false;
        }
        DcmLog.exit(TAG, "isFromBrowser result: " + result);
        return result;
    }

    /**
     * CardChangeModelCompletedList Observer
     *
     * @param list リスト
     */
    private void onCardChangeModelCompletedListChanged(List<CustomNameValuePair> list) {
        DcmLog.enter(TAG, "CardChangeModelCompletedList.onChanged" + "cardChangeModelCompletedList : " + list);
        // The flag is true for a browser launch or a non-empty list. A browser launch with an
        // empty list gives true and submits that empty list; a device launch with a null list
        // gives false, so the adapter keeps its old rows and only the binding hides them.
        mIsDisplayAccessCode = isFromBrowser();
        // Browserからの起動、または完了リストがある場合true
        mIsDisplayAccessCode |= ((null != list) && !list.isEmpty());
        DcmLog.d(TAG, "CardChangeModelCompletedList.onChanged" + "mIsDisplayAccessCode : " + mIsDisplayAccessCode);

        // リスト変更時 アダプター更新
        if (mIsDisplayAccessCode) {
            mCardChangeCompletionAdapter.submitList(list);
        }
        // リスト表示用フラグ
        mBinding.setIsCompletedListDisplay(mIsDisplayAccessCode);

        DcmLog.exit(TAG, "CardChangeModelCompletedList.onChanged");
    }

    /**
     * CardChangeModelList Observer
     *
     * @param list リスト
     */
    private void onCardChangeModelListChanged(List<DalteTecInfo> list) {
        DcmLog.enter(TAG, "CardChangeModelList.onChanged" + "cardChangeModelList : " + list);
        // When the list is null or empty the adapter is not updated; the section is only hidden
        // through the binding flag.
        boolean isDisplay = ((null != list) && !list.isEmpty());
        // リスト変更時 アダプター更新
        if (isDisplay) {
            mCardChangeModelListAdapter.submitList(list);
        }

        // 複製リスト
        mBinding.setIsWaitListDisplay(isDisplay);

        DcmLog.exit(TAG, "CardChangeModelList.onChanged");
    }

    /**
     * CardList Observer
     *
     * @param list リスト
     */
    private void onCardListChanged(List<DalteTecInfo> list) {
        // The continue button is shown only while the card list has at least one entry.
        DcmLog.enter(TAG, "CardList.onChanged" + "CardList : " + list);
        // 「続けて行う」ボタン表示フラグ
        mBinding.setIsContinueDisplay((null != list) && !list.isEmpty());
        DcmLog.exit(TAG, "CardList.onChanged");

    }

    /**
     * アクション別処理
     *
     * @param action アクション
     */
    private void onActionChanged(CardChangeModelCompletionViewModel.CardChangeModelCompletedAction action) {
        DcmLog.enter(TAG, "Event.onChanged" + "action : " + action);
        // Only four actions are handled; any other value only logs entry and exit.
        switch (action) {
            case SEND_MAIL_ACCESS_CODE_ACTION:
                // メール送信
                sendMailAction();
                break;
            case COPY_ACCESS_CODE_ACTION:
                // クリップボードにコピー
                copyToClipboard();
                break;
            case SHARE_ACCESS_CODE_ACTION:
                // アクセスコードの共有
                shareAction();
                break;
            case CHANGE_MODEL_FOLLOWING_CARD_ACTION:
                // 端末複製の続き
                changeModelFollowingCard();
                break;
            default:
                break;
        }
        DcmLog.exit(TAG, "Event.onChanged");
    }

    /**
     * ダイアログボタンイベント処理
     *
     * @param event ダイアログボタンイベント
     */
    private void onDialogButtonEvent(DialogButtonEvent event) {
        DcmLog.enter(TAG, "dialog event onChanged " + " buttonEvent: " + event);

        // Only the positive button of dialog dig055 closes the screen; every other dialog or
        // button is ignored.
        if (event.getDialogId() == R.id.dialog_dig055
                && event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
            // クローズイベント
            deleteCardInfoAndCloseFragment();
        }

        DcmLog.exit(TAG, "dialog event onChanged ");
    }

    /**
     * LiveData Observer登録
     *
     */
    private void observeLiveData() {
        // 登録: 複製完了アクセスコード一覧
        mViewModel.getCardChangeModelCompletedList().observe(getViewLifecycleOwner(), this::onCardChangeModelCompletedListChanged);
        // 登録: 複製リスト
        mViewModel.getCardChangeModelWaitList().observe(getViewLifecycleOwner(), this::onCardChangeModelListChanged);
        // 登録: カードリスト
        mViewModel.getCardList().observe(getViewLifecycleOwner(), this::onCardListChanged);
        // 登録: アクション
        mViewModel.mEvent.observeSingle(getViewLifecycleOwner(), this::onActionChanged);

        // 登録: ダイアログ ボタン押下
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, this::onDialogButtonEvent);
    }

    /**
     * メール送信
     *
     */
    private void sendMailAction() {
        DcmLog.enter(TAG, "sendMailAction");
        // ACTION_SENDTO with a bare mailto URI limits the choice to mail apps and sets no
        // recipient, leaving the address to the user.
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
        mailIntent.setData(Uri.parse("mailto:"));

        mailIntent.putExtra(Intent.EXTRA_TEXT, getAccessCodeForShare());
        startActivity(mailIntent);
        DcmLog.exit(TAG, "sendMailAction");
    }

    /**
     * 共有処理
     *
     */
    private void shareAction() {
        DcmLog.enter(TAG, "shareAction");
        // ACTION_SEND with type text/plain offers the text to any app that accepts plain text.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getAccessCodeForShare());
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
        DcmLog.exit(TAG, "shareAction");
    }

    /**
     * クローズ処理
     *
     */
    public void deleteCardInfoAndCloseFragment() {
        // Both view-model lists are reset before the activity is asked to close, so the next
        // screen does not see the finished cards.
        mViewModel.resetDeleteNeedInfoList();
        mViewModel.resetDepositDoneCardInfoList();
        closeFragment();
    }

    /**
     * クローズボタンクリック処理
     *
     */
    public void onCloseButtonClicked() {
        DcmLog.enter(TAG, "onCloseButtonClicked");
        // A browser launch, or no access codes shown, closes at once. Otherwise dialog dig055 asks
        // first, and its positive button reaches deleteCardInfoAndCloseFragment through
        // onDialogButtonEvent. mIsDisplayAccessCode stays false until the completed-list observer
        // first runs.
        if (isFromBrowser() || !mIsDisplayAccessCode) {
            // 直クローズ
            deleteCardInfoAndCloseFragment();
            DcmLog.exit(TAG, "onCloseButtonClicked");

            return;
        }
        // ダイアログ表示
        DialogBuilder.Message.get(this)
            .dialogId(R.id.dialog_dig055)
            .show();
        DcmLog.exit(TAG, "onCloseButtonClicked");

    }

    /**
     * Fragement処理: onCreateView
     *
     * @param inflater  レイアウトインフレータ
     * @param container コンテナ
     * @param savedInstanceState セーブインスタンス
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);

        // ViewModel生成
        mViewModel = new ViewModelProvider(this).get(CardChangeModelCompletionViewModel.class);
        // The view model is kept across view recreation, yet initViewModel runs on each
        // onCreateView.
        mViewModel.initViewModel();
        // ViewModel DialogViewModel生成
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        // 入力カード情報の取得
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments mDepositCardInfo stays null, and initView then skips the
            // single-card save event.
            mDepositCardInfo =  args.getParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY");
        }
        // Binding生成
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_model_completion, container, false);
        // Binding: LifecycleOwnerを設定
        mBinding.setLifecycleOwner(this);
        // Binding: ViewModelを設定
        mBinding.setViewModel(mViewModel);
        // 保留中のバインディングを反映
        mBinding.executePendingBindings();
        // 画面表示設定
        initView();
        // LiveData Observerセットアップ
        observeLiveData();
        DcmLog.exit(TAG, "onCreateView");
        // initView runs before observeLiveData, so the waiting-list adapter already exists when
        // the first LiveData value reaches its handler.
        return mBinding.getRoot();
    }

    /**
     * 戻るボタンの抑止
     *
     */
    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        // An enabled callback whose handler does nothing stops back navigation on this screen. It
        // is bound to the view lifecycle and replaces the one from the previous resume.
        if (null != mBackPressedCallback) {
            mBackPressedCallback.remove();
        }
        mBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // The handler only logs. Because the callback is enabled, the activity's
                    // default back handling never runs while it is registered.
                    DcmLog.enter(TAG, "handleOnBackPressed");
                    // Handle the back button event
                    // do nothing
                    DcmLog.exit(TAG, "handleOnBackPressed, do nothing");
                }
            };
        requireActivity().getOnBackPressedDispatcher().addCallback(
            getViewLifecycleOwner(),
            mBackPressedCallback);
        DcmLog.exit(TAG, "onResume");
    }
}
