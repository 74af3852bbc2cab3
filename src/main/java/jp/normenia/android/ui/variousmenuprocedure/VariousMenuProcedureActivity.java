/*
 * Shows the inquiry and procedure menu for one card that arrives in the launching Intent, and runs
 * that card's deletion flow. onCreate reads the card, binds the layouts, fills the two list
 * adapters from the ViewModel's item view and registers the observers. A delete tap or a
 * CARD_DELETE_START event opens a confirmation dialog, and its positive button calls deleteCard,
 * which shows a progress dialog and hands the cid to the ViewModel. Failures come back through
 * mDeleteCardEvent to ResultErrorHandler, with retries through mResultErrorHandlerCallback.
 * CARD_DELETE_DONE shows a completion dialog whose positive button returns to TabBaseActivity, and
 * the callbacks share mTargetCardInfo and mCurrentRunningTask.
 */
package jp.normenia.android.ui.variousmenuprocedure;

import app.card.register.TaskResultHolder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.customize.PhoneSpan;
import jp.normenia.android.ui.customize.WebLinkSpan;
import jp.normenia.android.ui.databinding.ActivityVariousMenuProcedureBinding;
import jp.normenia.android.ui.databinding.OtherIssuerVariousMenuProcedureBinding;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationActivity;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.variousmenuprocedure.adpater.CardActionListAdapter;
import jp.normenia.android.ui.variousmenuprocedure.adpater.InquiryMenuListAdapter;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

@AndroidEntryPoint
public class VariousMenuProcedureActivity extends Hilt_VariousMenuProcedureActivity {
    /**
     * Used as the log tag, and also passed as the screen class argument of every analytics call to
     * the ViewModel.
     */
    private static final String TAG = "VariousMenuProcedureActivity";

    /**
     * Injected before onCreate's body runs; it handles both the failed delete result and the
     * button events of the error dialogs it opens.
     */
    @Inject
    ResultErrorHandler mResultErrorHandler;

    private VariousMenuProcedureViewModel mViewModel;
    private DialogViewModel mDialogViewModel;
    /**
     * Its contents come only from the item view observer in observeLiveData.
     */
    private final InquiryMenuListAdapter mInquiryMenuListAdapter = new InquiryMenuListAdapter();

    // mTargetCardInfo は後で宣言されるため、ラムダ内では修飾して参照する
    private final CardActionListAdapter mCardActionListAdapter = new CardActionListAdapter(item -> {
        // The lambda runs only on a tap, long after onCreate has assigned mTargetCardInfo, so the
        // qualified field read gets the card and not the null it holds at construction time.
        DcmLog.enter(TAG, "itemView itemView : " + item);
        // A row with no card action does nothing, and any action other than DELETE or CANCEL is
        // ignored.
        if (item.getCardAction() != null) {
            switch (item.getCardAction()) {
                case DELETE:
                    // With an empty or null card name, neither the confirmation dialog nor the
                    // analytics event happens, so deletion cannot start from this row.
                    if (!TextUtils.isEmpty(VariousMenuProcedureActivity.this.mTargetCardInfo.getName())) {
                        DialogBuilder.Message.get(VariousMenuProcedureActivity.this)
                                .dialogId(R.id.dialog_l02)
                                .formatArgs(VariousMenuProcedureActivity.this.mTargetCardInfo.getName())
                                .show();

                        String screenEngName;
                        String screenId;
                        String screenName;
                        // For example, serviceKind 2 or 3 picks the Z30-15 labels, and every other
                        // value, including 0 and 1, picks the Z30-14 labels.
                        if (VariousMenuProcedureActivity.this.mTargetCardInfo.getServiceKind() != 2
                                && VariousMenuProcedureActivity.this.mTargetCardInfo.getServiceKind() != 3) {
                            screenEngName = "dpayment_information";
                            screenId = "Z30-14";
                            screenName = "d払い (iD)各種お問い合わせ／お手続き画面";
                        } else {
                            screenEngName = "dcard_information";
                            screenId = "Z30-15";
                            screenName = "dカード各種お問い合わせ／お手続き画面";
                        }
                        // Sent as soon as the dialog is shown, before the user answers; the actual
                        // deletion waits for a positive button on dialog_l02 in the dialog
                        // observer.
                        mViewModel.sendStartDeleteCardEvent(screenName, TAG, screenId, screenEngName,
                                VariousMenuProcedureActivity.this.mTargetCardInfo);
                    }
                    break;
                case CANCEL:
                    // The ViewModel decides what follows; this Activity opens the cancellation
                    // screen only when it receives TO_D_PAYMENT_CANCEL.
                    mViewModel.onDPaymentCancel();
                    break;
                default:
                    break;
            }
        }
        DcmLog.exit(TAG, "itemView");
    });

    private ActivityVariousMenuProcedureBinding mBinding;
    private OtherIssuerVariousMenuProcedureBinding mOtherBinding;

    /**
     * Read from the Intent in onCreate and dereferenced without null checks by onResume,
     * setCustomInfo and the observers; only onRetry checks it.
     */
    private DalteTecInfo mTargetCardInfo;
    /**
     * Set only when a delete result fails, and read only by onRetry to pick what to run again; it
     * stays null until the first failure.
     */
    private TaskResultHolder.TaskType mCurrentRunningTask;

    private static class ResultHandlerOptionCode {
        /**
         * Passed to ResultErrorHandler with the failed result, so that button events from the
         * error dialogs carry this code and are routed back to the handler before any dialog id
         * checks.
         */
        private static final int RESULT_HANDLER_DELETE_CARD_ERROR = 1;
    }

    /**
     * エラーハンドラーのコールバック.
     */
    private final ResultErrorHandlerCallback mResultErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(int dialogId) {
            DcmLog.enter(TAG, "mResultErrorHandlerCallback onRetry");

            // A retry is ignored when no failure has been recorded yet.
            if (mCurrentRunningTask == null) {
                DcmLog.exit(TAG, "mResultErrorHandlerCallback onRetrymCurrentRunningTask is null");
                return;
            }

            // The cid check guards all three branches, so even the list retries are skipped when
            // the card has no cid.
            if (mTargetCardInfo == null || TextUtils.isEmpty(mTargetCardInfo.getCid())) {
                DcmLog.exit(TAG, "mResultErrorHandlerCallback onRetrymTargetCardInfo is invalid");
                return;
            }

            // DELETE_CARD_TASK goes through deleteCard again, so the progress dialog reappears
            // before the ViewModel call.
            switch (mCurrentRunningTask) {
                case DELETE_CARD_TASK:
                    deleteCard(mTargetCardInfo.getCid());
                    break;
                case GET_CLOUD_CARD_LIST_TASK:
                    mViewModel.doGetCardInfoRetry();
                    break;
                case GET_CID_LIST_TASK:
                    mViewModel.doGetCidListRetry();
                    break;
                default:
                    DcmLog.d(TAG, "mResultErrorHandlerCallback onRetrymCurrentRunningTask is invalid");
                    break;
            }
            DcmLog.exit(TAG, "mResultErrorHandlerCallback onRetry");
        }

        // Both callbacks are left as no-ops for this screen.
        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType type) {
        }

        @Override
        public void onComplete(int dialogId) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // The key must match what the launcher used; the same key is reused when forwarding the
        // card to DcardCancellationActivity. A missing extra leaves the field null, and later
        // calls would fail.
        mTargetCardInfo = getIntent().getParcelableExtra("INTENT_TARGET_CARD_TYPE_INFO");
        mViewModel = new ViewModelProvider(this).get(VariousMenuProcedureViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        // The lifecycle owner lets LiveData expressions in the layout update, and
        // executePendingBindings applies the ViewModel at once, before the views are read below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_various_menu_procedure);
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);
        mBinding.executePendingBindings();

        // Must be assigned before setCustomInfo and setCustomLayout, which both read views and
        // variables of this included layout.
        mOtherBinding = mBinding.other;

        findViewById(R.id.various_menu_procedure_layout_id).setOnApplyWindowInsetsListener(listener);

        // Order matters: setCustomInfo gives mCustomizeModelGetter its card info and context,
        // which setCustomLayout then uses to fetch link texts.
        setCustomInfo();
        setCustomLayout();

        mBinding.dcmx.inquiryList.setAdapter(mInquiryMenuListAdapter);
        mBinding.dcmx.cardActionList.setAdapter(mCardActionListAdapter);

        // The binding variable is computed once from the Intent card; it is not recomputed if the
        // ViewModel state changes later.
        mBinding.setIsOtherCard(mViewModel.isOtherCard(mTargetCardInfo));
        // Called before observeLiveData, so the item view observer receives the current value when
        // it starts observing.
        mViewModel.initItemViewList(mTargetCardInfo);
        setBackPressedListener();
        observeLiveData();
        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        DcmLog.enter(TAG, "onDestroy");
        // Dropping the binding reference happens before the framework teardown in super.onDestroy.
        mBinding = null;
        super.onDestroy();
        DcmLog.exit(TAG, "onDestroy");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        // Each resume resends the screen event, for example after coming back from the
        // cancellation screen. serviceKind 2, 1 and 0 map to the Z30-15, Z30-14 and Z30-16 labels,
        // and any other value sends nothing.
        if (mTargetCardInfo.getServiceKind() == 2) {
            mViewModel.sendScreenDisplayEvent("dカード各種お問い合わせ／お手続き画面", TAG, "Z30-15", "dcard_information", mTargetCardInfo);
        } else if (mTargetCardInfo.getServiceKind() == 1) {
            mViewModel.sendScreenDisplayEvent("d払い (iD)各種お問い合わせ／お手続き画面", TAG, "Z30-14", "dpayment_information", mTargetCardInfo);
        } else if (mTargetCardInfo.getServiceKind() == 0) {
            mViewModel.sendScreenDisplayEvent("他イシュア各種お問い合わせ／お手続き画面", TAG, "Z30-16", "other_card_information", mTargetCardInfo);
        }
        DcmLog.exit(TAG, "onResume");
    }

    final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener() {
        public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
            // Before API 30 the deprecated system window getters give one combined inset for each
            // side, and it is applied as padding.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                view.setPadding(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
                return windowInsets;
            }
            // From API 30, the top padding uses only the status bar inset, while the sides and
            // bottom use the system bars. The insets are returned unconsumed so children still
            // receive them.
            Insets statusBar = windowInsets.getInsets(WindowInsets.Type.statusBars());
            Insets navBar = windowInsets.getInsets(WindowInsets.Type.systemBars());
            view.setPadding(navBar.left, statusBar.top, navBar.right, navBar.bottom);
            return windowInsets;
        }
    };

    private void setCustomInfo() {
        DcmLog.enter(TAG, "setCustomInfo");
        // カード情報を設定
        String companyCode = mTargetCardInfo.getIssuerCode();
        String cardType = mTargetCardInfo.getPatternNumber();
        String type = mTargetCardInfo.getPublishAppType();
        DcmLog.enter(TAG, companyCode + cardType);
        // All three values are needed; if any is null, the getter keeps whatever card info it
        // already had and the included layout gets no customize info, but the context is set
        // either way.
        if (companyCode != null && cardType != null && type != null) {
            mViewModel.mCustomizeModelGetter.setCardInfo(companyCode, cardType, type);
            mOtherBinding.setCustomizeInfo(mViewModel.mCustomizeModelGetter);
        }
        mViewModel.mCustomizeModelGetter.setContext(this);
        DcmLog.exit(TAG, "setCustomInfo");
    }

    private void setCustomLayout() {
        // Five fixed slots, and index i in link, guidance, viewMore and viewButton refers to the
        // same entry; the guidance texts are fetched but not used below.
        CharSequence[] link = new CharSequence[5];
        CharSequence[] guidance = new CharSequence[5];

        link[0] = mViewModel.mCustomizeModelGetter.getParameterText(R.array.CS_CardInformationLink_1);
        link[1] = mViewModel.mCustomizeModelGetter.getParameterText(R.array.CS_CardInformationLink_2);
        link[2] = mViewModel.mCustomizeModelGetter.getParameterText(R.array.CS_CardInformationLink_3);
        link[3] = mViewModel.mCustomizeModelGetter.getParameterText(R.array.CS_CardInformationLink_4);
        link[4] = mViewModel.mCustomizeModelGetter.getParameterText(R.array.CS_CardInformationLink_5);

        guidance[0] = mViewModel.mCustomizeModelGetter.getParameterText(R.array.CS_CardInformationGuidance_1);
        guidance[1] = mViewModel.mCustomizeModelGetter.getParameterText(R.array.CS_CardInformationGuidance_2);
        guidance[2] = mViewModel.mCustomizeModelGetter.getParameterText(R.array.CS_CardInformationGuidance_3);
        guidance[3] = mViewModel.mCustomizeModelGetter.getParameterText(R.array.CS_CardInformationGuidance_4);
        guidance[4] = mViewModel.mCustomizeModelGetter.getParameterText(R.array.CS_CardInformationGuidance_5);

        TextView[] viewMore = {
                mOtherBinding.CSCardInformationLink1,
                mOtherBinding.CSCardInformationLink2,
                mOtherBinding.CSCardInformationLink3,
                mOtherBinding.CSCardInformationLink4,
                mOtherBinding.CSCardInformationLink5
        };
        Button[] viewButton = {
                mOtherBinding.btnCardInformationLink1,
                mOtherBinding.btnCardInformationLink2,
                mOtherBinding.btnCardInformationLink3,
                mOtherBinding.btnCardInformationLink4,
                mOtherBinding.btnCardInformationLink5
        };

        // Makes any link spans in the title respond to taps.
        if (mOtherBinding.CSCardInformationTitle.getText() != null)
            mOtherBinding.CSCardInformationTitle.setMovementMethod(LinkMovementMethod.getInstance());

        // A null link text leaves its button and text view at the visibility set in the layout.
        for (int i = 0; i < 5; i++) {
            if (link[i] != null) {
                SpannableString spannableString = new SpannableString(link[i]);
                // 電話ボタンかWEBリンクを設定する
                Object[] _span = spannableString.getSpans(0, spannableString.length(), Object.class);
                setPhoneButtonAndLinkLayout(_span, spannableString, viewButton[i], viewMore[i]);
            }
        }
    }

    /**
     * 電話ボタンかWEBリンクを設定する
     */
    private void setPhoneButtonAndLinkLayout(Object[] span, SpannableString spannableString, Button viewButton,
            TextView viewMore) {
        // Each matching span applies the whole text to its view, so a text that holds both a
        // PhoneSpan and a WebLinkSpan shows both the button and the link view with the same text.
        for (Object object : span) {
            if (object instanceof PhoneSpan) {
                // The span covers the whole text and turns the underline off when drawn, so the
                // phone number reads as button text and not as a link; every PhoneSpan adds
                // another copy.
                UnderlineSpan underlineSpan = new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                viewButton.setText(spannableString);
                viewButton.setHighlightColor(Color.TRANSPARENT); // 選択時のハイライト色を透明に設定
                // Without LinkMovementMethod, the clickable spans on the button text would not
                // react to taps.
                viewButton.setMovementMethod(LinkMovementMethod.getInstance());
                viewButton.setVisibility(View.VISIBLE);

            } else if (object instanceof WebLinkSpan) {
                viewMore.setText(spannableString);
                viewMore.setMovementMethod(LinkMovementMethod.getInstance());
                viewMore.setVisibility(View.VISIBLE);
            }
        }
    }

    private void observeLiveData() {
        // ViewModel.deleteCardのイベントを監視する
        mViewModel.mDeleteCardEvent.observeSingle(this, taskResultHolder -> observeDeleteCardEvent(taskResultHolder));
        // itemViewを監視する
        mViewModel.getItemView().observe(this, itemView -> {
            DcmLog.enter(TAG, "itemView.onChanged itemView : " + itemView);
            // A null item view is ignored, and both lists keep their previous contents.
            if (itemView != null) {
                mInquiryMenuListAdapter.submitList(itemView.getInquiryMenu());
                mCardActionListAdapter.submitList(itemView.getCardAction());
            }
            DcmLog.exit(TAG, "itemView.onChanged");
        });
        // Eventを監視する
        mViewModel.mEvent.observeSingle(this, action -> {
            DcmLog.enter(TAG, "Event.onChanged action : " + action);
            switch (action) {
                case POP_UP_TO_PREVIOUS_SCREEN:
                    // 一つ前の画面に戻る
                    popUpToPreviousScreen();
                    break;
                case CARD_DELETE_START:
                    // カードの削除確認ダイアログを表示
                    if (!TextUtils.isEmpty(mTargetCardInfo.getName())) {
                        DialogBuilder.Message.get(VariousMenuProcedureActivity.this)
                                .dialogId(R.id.dialog_l02)
                                .formatArgs(mTargetCardInfo.getName())
                                .show();

                        mViewModel.sendStartDeleteCardEvent("他イシュア各種お問い合わせ／お手続き画面", TAG, "Z30-16", "other_card_information",
                                mTargetCardInfo);
                    }
                    break;
                case CARD_DELETE_DONE:
                    // カード削除プログレスダイアログを削除
                    dismissDeleteCardProgressDialog();
                    // The dialog depends on the cards that are left: with no main card but a sub
                    // card it shows dialog_dig057, and otherwise, even with neither, it shows
                    // dialog_l03. Both lead to the same positive action.
                    boolean isMainCardExists = mViewModel.isExistsMainCard();
                    boolean isSubCardExists = mViewModel.isExistsSubCard();
                    if (!isMainCardExists && isSubCardExists) {
                        // サブカード削除ダイアログを表示
                        DialogBuilder.Message.get(VariousMenuProcedureActivity.this)
                                .dialogId(R.id.dialog_dig057)
                                .show();
                    } else {
                        // カード削除完了ダイアログを表示
                        DialogBuilder.Message.get(VariousMenuProcedureActivity.this)
                                .dialogId(R.id.dialog_l03)
                                .show();
                    }
                    // Analytics run after the dialog is shown. The user property value is issuer
                    // code followed by pattern number, so codes "A1" and "07" give "A107".
                    mViewModel.sendFinishDeleteCardEvent(mTargetCardInfo);

                    mViewModel.setUserPropertyParam("card_deleted_cid",
                            mTargetCardInfo.getIssuerCode() + mTargetCardInfo.getPatternNumber());
                    mViewModel.setUserPropertyByRegisteredCardList();
                    break;
                case TO_D_PAYMENT_CANCEL:
                    // The same card object is forwarded under the key this Activity was launched
                    // with.
                    Intent intent = new Intent(VariousMenuProcedureActivity.this, DcardCancellationActivity.class);
                    intent.putExtra("INTENT_TARGET_CARD_TYPE_INFO", mTargetCardInfo);
                    startActivity(intent);
                    break;
                case OPEN_CARD_SELECTION_DISABLED_DIALOG:
                    DialogBuilder.Message.get(VariousMenuProcedureActivity.this)
                            .dialogId(R.id.dialog_k19)
                            .show();
                    break;
                default:
                    break;
            }
            DcmLog.exit(TAG, "Event.onChanged");
        });

        // ダイアログのイベントを監視する
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, event -> {
            DcmLog.enter(TAG, "Event.onChanged event : " + event);
            if (event == null) {
                DcmLog.exit(TAG, "Event.onChanged event is null");
                return;
            }
            // The option code check runs first, so a button event from an error dialog is never
            // taken for one from the confirm or done dialogs. Dismissing again does nothing if the
            // progress dialog is already gone.
            if (event.getOptionCode() == ResultHandlerOptionCode.RESULT_HANDLER_DELETE_CARD_ERROR) {
                dismissDeleteCardProgressDialog();
                // エラーをハンドリング
                mResultErrorHandler.processDialogButton(event);
                DcmLog.exit(TAG, "Event.onChanged optionCode: " + event.getOptionCode());
                return;
            }

            DialogButtonEvent.ButtonType type = event.getButtonType();
            if (event.getDialogId() == R.id.dialog_l02) {
                // カード削除確認ダイアログのイベントを処理
                if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                    // With a null issuer code, the positive button does nothing at all, and no
                    // deletion starts.
                    if (mTargetCardInfo.getIssuerCode() != null) {
                        // serviceKind 2, 1 and 0 pick the user-action name; any other value sends
                        // none but still deletes.
                        if (mTargetCardInfo.getServiceKind() == 2) {
                            mViewModel.sendUserActionParamEvent("click_delete_dcard");
                        } else if (mTargetCardInfo.getServiceKind() == 1) {
                            mViewModel.sendUserActionParamEvent("click_delete_dpayment");
                        } else if (mTargetCardInfo.getServiceKind() == 0) {
                            mViewModel.sendUserActionParamEvent("click_delete_other");
                        }
                        mViewModel.sendSelectDeleteCardEvent(mTargetCardInfo);
                        // カードを削除する
                        deleteCard(mTargetCardInfo.getCid());
                    }
                }
            } else if (event.getDialogId() == R.id.dialog_l03 || event.getDialogId() == R.id.dialog_dig057) {
                // カード削除完了ダイアログのイベントを処理
                if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                    // TabBaseActivityに戻る
                    startTabBaseActivity();
                }
            }
            DcmLog.exit(TAG, "Event.onChanged");
        });
    }

    private void setBackPressedListener() {
        // The callback is enabled from the start and tied to this lifecycle, so back always simply
        // finishes the Activity.
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        DcmLog.enter(TAG, "handleOnBackPressed");
                        popUpToPreviousScreen();
                        DcmLog.exit(TAG, "handleOnBackPressed");
                    }
                });
    }

    private void popUpToPreviousScreen() {
        DcmLog.enter(TAG, "popUpToPreviousScreen");
        finish();
        DcmLog.exit(TAG, "popUpToPreviousScreen");
    }

    /**
     * カード削除プログレスダイアログを表示.
     */
    private void showDeleteCardProgressDialog() {
        DcmLog.enter(TAG, "showDeleteCardProgressDialog");
        // The dialog_a03_2 id is the one dismissDeleteCardProgressDialog uses to find this dialog
        // again.
        DialogBuilder.Progress.get(this)
                .dialogId(R.id.dialog_a03_2)
                .show();
        DcmLog.exit(TAG, "showDeleteCardProgressDialog");
    }

    /**
     * カード削除プログレスダイアログを閉じる.
     */
    private void dismissDeleteCardProgressDialog() {
        DcmLog.enter(TAG, "dismissDeleteCardProgressDialog");
        // The fragment is found by the tag DialogBuilder derives from the same id; when none is
        // shown the lookup gives null and the call does nothing, so callers may call it more than
        // once.
        String tag = DialogBuilder.getDialogTag(this, R.id.dialog_a03_2);
        DialogFragment dialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog != null) {
            dialog.dismiss();
        }
        DcmLog.exit(TAG, "dismissDeleteCardProgressDialog");
    }

    private void startTabBaseActivity() {
        DcmLog.enter(TAG, "startTabBaseActivity");
        Intent intent = new Intent(this, TabBaseActivity.class);
        intent.putExtra("INTENT_MOVE_TO_TAB_BASE_DISMISS_CARD_DETAIL", true);
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing TabBaseActivity in the
        // task, this one included, instead of stacking a new screen on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        DcmLog.exit(TAG, "startTabBaseActivity");
    }

    /**
     * mDeleteCardEventのイベントを処理する.
     *
     * @param taskResultHolder イベント情報
     */
    private void observeDeleteCardEvent(TaskResultHolder taskResultHolder) {
        DcmLog.enter(TAG, "observeDeleteCardEvent ");
        // The progress dialog is closed whatever the outcome; a non-zero code counts as failure,
        // and code 0 leaves the next UI to other events.
        dismissDeleteCardProgressDialog();
        if (taskResultHolder.getResult().getCode() != 0) {
            // Recorded before handing off, so a retry from the error dialog knows which task to
            // rerun.
            mCurrentRunningTask = taskResultHolder.getTaskType();
            mResultErrorHandler.processResult(VariousMenuProcedureActivity.this,
                    taskResultHolder.getResult(),
                    mResultErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_DELETE_CARD_ERROR);
        } else {
            DcmLog.d(TAG, "observeDeleteCardEvent  not need to handle");
            // nothing to do
        }
        DcmLog.exit(TAG, "observeDeleteCardEvent ");
    }

    /**
     * カードを削除する.
     *
     * @param cid cid
     */
    private void deleteCard(String cid) {
        DcmLog.enter(TAG, "deleteCard cid : " + cid);
        // プログレスダイアログを表示
        showDeleteCardProgressDialog();
        mViewModel.deleteCard(cid);
        DcmLog.exit(TAG, "deleteCard");
    }
}
