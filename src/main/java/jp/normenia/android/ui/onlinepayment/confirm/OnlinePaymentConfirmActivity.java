/*
 * Shows a payment confirmation screen opened through a data URI, lets the user see or pick the
 * usable cards, and then either moves on to a completion screen or returns to the calling shop
 * through a browser URL. onCreate binds the layout, restores saved slot state into
 * OnlinePaymentConfirmViewModel, registers the LiveData observers, turns the intent's URI into the
 * view model's parameter map and then calls start. The observers are registered before start so
 * that the events start posts reach this screen. The view model drives the screen through screen
 * events, a loading flag, a valid-card list and error results, while DialogViewModel relays dialog
 * button presses back to observeDialogEvent. Every exit towards the shop goes through
 * goShop(String), which builds the notice URL from the parameter map and mIDm.
 */
package jp.normenia.android.ui.onlinepayment.confirm;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import app.payment.ResultEvent;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import javax.inject.Inject;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.FormatUtil;
import jp.normenia.android.shared.utils.PackageUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.databinding.ActivityOnlinePaymentConfirmBinding;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.utils.ParameterUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.PaymentPasswordDialogFragment;
import jp.normenia.android.ui.view.dialog.ProgressDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

/**
 * Hilt injects mResultErrorHandler during super.onCreate, so the error handler and every field set
 * in onCreate are ready before any observer registered here can fire.
 */
@AndroidEntryPoint
public class OnlinePaymentConfirmActivity extends Hilt_OnlinePaymentConfirmActivity {
    private static final String TAG = "OnlinePaymentConfirmActivity";
    /**
     * Bundle key for the main slot number; it is written only when the view model holds at least
     * one card, so loadDataFromBundle falls back to -1 otherwise.
     */
    private static final String SAVED_KEY_MAIN_SLOT_NUMBER = "saved_key_main_slot_number";
    /**
     * Option code attached to dialogs raised through mResultErrorHandler, so observeDialogEvent
     * can hand their button presses back to that handler instead of matching them by dialog id.
     */
    private static class ResultHandlerOptionCode {
        private static final int RESULT_HANDLER_ONLINE_PAYMENT_ERROR = 1;
    }

    private DialogViewModel mDialogViewModel;
    private OnlinePaymentConfirmViewModel mViewModel;
    // データバインディング
    private ActivityOnlinePaymentConfirmBinding mBinding;

    /**
     * Sent as the idm query value in goShop and as an extra to the completion screen; it starts
     * empty and is carried across recreation through the saved bundle.
     */
    private String mIDm = "";

    // 実行中表示オブジェクト
    private ProgressDialogFragment mExecPaymentProgressLoading;

    private boolean mInitDisp = true;

    /**
     * Guards the screen display event in setLayoutForNetSettle so it is sent once per activity
     * instance, even when the card list is posted again after a card error; it is not saved, so a
     * recreated activity sends it again.
     */
    private boolean mIsSentEvent = false;

    @Inject
    ResultErrorHandler mResultErrorHandler;

    /**
     * エラーハンドラ動作時、のコールバックオブジェクト
     */
    private final ResultErrorHandlerCallback mOnErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onComplete(final int dialogId) {
            DcmLog.d(TAG, "mOnErrorHandlerCallback onComplete");
            // When the NB09 dialog completes, the failing slot is dropped and usable cards are
            // checked again, the same path as that dialog's positive button in observeDialogEvent.
            if (dialogId == R.id.dialog_nb09) {
                checkUsableCardWhenNGCardError();
            }
        }

        @Override
        public void onRetry(final int dialogId) {
            DcmLog.d(TAG, "mOnErrorHandlerCallback onRetry");
            // Retrying is left entirely to the view model; its outcome comes back through the
            // observed LiveData.
            mViewModel.onRetry();
        }

        @Override
        public void onWifiConfirmationButtonClicked(final WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
        }
    };

    /**
     * 決済処理中表示Dlgを削除する
     */
    private void dismissExecPaymentProgressDialog() {
        DcmLog.enter(TAG, "dismissExecPaymentProgressDialog");
        // 処理中表示を削除する
        if (mExecPaymentProgressLoading != null) {
            // Clearing the reference after dismissing lets showExecPaymentProgressDialog create a
            // new dialog next time; calling this with no dialog open does nothing.
            mExecPaymentProgressLoading.dismiss();
            mExecPaymentProgressLoading = null;
        }

        DcmLog.exit(TAG, "dismissExecPaymentProgressDialog");
    }

    /**
     * タイトルバーの設定処理
     */
    private void initToolbar() {
        DcmLog.enter(TAG, "initToolbar");
        // タイトルを設定する
        setSupportActionBar(mBinding.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("    " + getString(R.string.window_title_nf));
            actionBar.setDisplayShowTitleEnabled(true);
            // アイコンを透明に設定し、アイコン表示を無くす
            actionBar.setIcon(android.R.color.transparent);
            // The back arrow raises android.R.id.home, which onOptionsItemSelected routes to
            // goShop like the device back key.
            actionBar.setHomeAsUpIndicator(R.drawable.icon_arrow_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        DcmLog.exit(TAG, "initToolbar");
    }

    /**
     * 保存されたデータを読み込みビューモデルに設定する
     *
     * @param savedInstanceState 保存されたデータ
     */
    private void loadDataFromBundle(final Bundle savedInstanceState) {
        DcmLog.enter(TAG, "loadDataFromBundle");
        DcmLog.d(TAG, "savedInstanceState: " + savedInstanceState);

        // 保存データが存在する場合
        if (savedInstanceState != null) {
            // Keys here must match those written in onSaveInstanceState; missing keys give false,
            // null or the -1 default, so mIDm can be null after restoring a bundle without that
            // key.
            mInitDisp = savedInstanceState.getBoolean("OnlinePaymentConfirmActivity.mInitDisp");
            mIDm = savedInstanceState.getString("OnlinePaymentConfirmActivity.mIDm");
            int[] errorSlotList = savedInstanceState.getIntArray("OnlinePaymentConfirmActivity.mErrorSlotList");
            if (errorSlotList != null) {
                // The list is replaced before refilling so restored slots are not appended to
                // whatever the view model already holds; for example a saved array {2} becomes the
                // list [2]. When the array is absent the existing list is kept.
                mViewModel.setErrorSlotList(new ArrayList<>());
                for (int errorSlot : errorSlotList) {
                    mViewModel.addErrorSlotList(errorSlot);
                }
            }
            mViewModel.setTargetSlotNumber(savedInstanceState.getInt("OnlinePaymentConfirmActivity.mTargetSlotNumber", -1));
            mViewModel.setMainSlotNumber(savedInstanceState.getInt(SAVED_KEY_MAIN_SLOT_NUMBER, -1));
        }

        DcmLog.exit(TAG, "loadDataFromBundle");
    }

    /**
     * インテントからパラメーターを読み込みビューモデルに設定する
     *
     * @param intent インテント
     * @return {@code true}: インテントからパラメーターを読み込み成功
     */
    private boolean loadIntentParameter(Intent intent) {
        DcmLog.enter(TAG, "loadIntentParameter");
        Uri data = intent.getData();
        // Without a data URI the screen has no parameters to work with, and onCreate finishes the
        // activity on this false result.
        if (data == null) {
            return false;
        }

        // Every later lookup of keys such as pm, km, st, bt, tb, kt, uk and zs reads this map, so
        // it must be set before start runs or the layout is built.
        mViewModel.setParameterMap(ParameterUtil.makeStartParameter(data));

        DcmLog.exit(TAG, "loadIntentParameter, load intent is true");
        return true;
    }
    /**
     * ダイアログフラグメントのイベントを受け取る
     *
     * @param buttonEvent イベント
     */
    private void observeDialogEvent(DialogButtonEvent buttonEvent) {
        DcmLog.enter(TAG, "observeDialogEvent");
        if (buttonEvent == null) {
            DcmLog.exit(TAG, "observeDialogEvent buttonEvent is null ");
            return;
        }
        // Events carrying RESULT_HANDLER_ONLINE_PAYMENT_ERROR belong to dialogs opened through
        // mResultErrorHandler in observeHandleError and go back to it; all other events are
        // matched by dialog id below.
        switch (buttonEvent.getOptionCode()) {
            case ResultHandlerOptionCode.RESULT_HANDLER_ONLINE_PAYMENT_ERROR:
                mResultErrorHandler.processDialogButton(buttonEvent);
                DcmLog.exit(TAG, "observeDialogEvent optionCode: " + buttonEvent.getOptionCode());
                return;
            default:
                final int dialogId = buttonEvent.getDialogId();
                final DialogButtonEvent.ButtonType type = buttonEvent.getButtonType();
                // NB09 checks cards again only on the positive button; B06 and NK01 return to the
                // shop only on the negative button; NB07, NB06, NK02 and NB10 return on any
                // button; B18 closes the app on positive; any other id, such as B40 from goShop,
                // leads to no action here.
                if (dialogId == R.id.dialog_nb09) {
                    if (type == DialogButtonEvent.ButtonType.POSITIVE) {
                        checkUsableCardWhenNGCardError();
                    }
                } else if (dialogId == R.id.dialog_b06) {
                    if (type == DialogButtonEvent.ButtonType.NEGATIVE) {
                        goShop();
                    }
                } else if (dialogId == R.id.dialog_b18) {
                    onFinishDialogEvent(buttonEvent);
                } else if (dialogId == R.id.dialog_nb07) {
                    goShop();
                } else if (dialogId == R.id.dialog_nb06) {
                    goShop();
                } else if (dialogId == R.id.dialog_nk02) {
                    goShop();
                } else if (dialogId == R.id.dialog_nb10) {
                    goShop();
                } else if (dialogId == R.id.dialog_nk01) {
                    if (type == DialogButtonEvent.ButtonType.NEGATIVE) {
                        goShop();
                    }
                }
        }

        DcmLog.exit(TAG, "observeDialogEvent");
    }

    private void observeHandleError(ResultEvent result) {
        DcmLog.enter(TAG, "observeHandleError result : " + result.getResult());
        // Passes this class's option code and callback, so dialog events carrying that code are
        // routed back to the handler by observeDialogEvent and completion or retry reaches
        // mOnErrorHandlerCallback.
        mResultErrorHandler.processResult(this, result.getResult(), mOnErrorHandlerCallback,
                ResultHandlerOptionCode.RESULT_HANDLER_ONLINE_PAYMENT_ERROR);

        DcmLog.exit(TAG, "observeHandleError");
    }

    /**
     * LiveDataを監視する
     */
    private void observeLiveData() {
        // 画面表示関連のLiveData監視
        mViewModel.mScreenEventLiveData.observeSingle(this, this::observerScreenEvent);
        // ローディングダイアログ表示のFlagを監視
        mViewModel.mShowLoadingDialogLiveData.observeSingle(this, this::observerShowLoading);
        // The valid-card list both hides the loading dialog and builds the card layout; all
        // observers are bound to this activity's lifecycle and must be in place before
        // mViewModel.start is called in onCreate.
        mViewModel.mValidCardInfoListLiveData.observeSingle(this, this::observerValidCardListEvent);
        // DialogViewModel ダイアログボタン押下のLiveData監視
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, this::observeDialogEvent);
        // API実行失敗時のイベント処理
        mViewModel.mErrorPaymentEvent.observeSingle(this, this::observeHandleError);
    }

    /**
     * ViewModelから通知される画面イベントを監視する
     *
     * @param screenEvent 画面イベント
     */
    private void observerScreenEvent(OnlinePaymentConfirmViewModel.ScreenEvent screenEvent) {
        DcmLog.enter(TAG, "observerScreenEvent");
        OnlinePaymentConfirmViewModel.ScreenAction screenAction = screenEvent.getScreenAction();
        // A null action is logged and ignored.
        if (screenAction != null) {
            // Each shop-name dialog reads NET_SHOP_NAME_KEY from the event data, defaulting to an
            // empty string, and passes it as the message format argument.
            String shopName = "";
            switch (screenAction) {
                case SHOW_DIALOG_NK01:
                    DcmLog.d(TAG, "observerScreenEvent screenAction SHOW_DIALOG_NK01");
                    shopName = screenEvent.getData().getString("NET_SHOP_NAME_KEY", "");
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_nk01)
                            .formatArgs(shopName).show();
                    break;
                case SHOW_DIALOG_NK02:
                    DcmLog.d(TAG, "observerScreenEvent screenAction SHOW_DIALOG_NK02");
                    shopName = screenEvent.getData().getString("NET_SHOP_NAME_KEY", "");
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_nk02)
                            .formatArgs(shopName).show();
                    break;
                case SHOW_DIALOG_NG01:
                    DcmLog.d(TAG, "observerScreenEvent screenAction SHOW_DIALOG_NG01");
                    // NG01 is the password entry dialog rather than a message dialog.
                    showDialogNG01();
                    break;
                case SHOW_DIALOG_NK03:
                    DcmLog.d(TAG, "observerScreenEvent screenAction SHOW_DIALOG_NK03");
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_nk03).show();
                    break;
                case SHOW_DIALOG_NB09:
                    DcmLog.d(TAG, "observerScreenEvent screenAction SHOW_DIALOG_NB09");
                    shopName = screenEvent.getData().getString("NET_SHOP_NAME_KEY", "");
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_nb09)
                            .formatArgs(shopName).show();
                    break;
                case SHOW_DIALOG_B06:
                    DcmLog.d(TAG, "observerScreenEvent screenAction SHOW_DIALOG_B06");

                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_b06).show();
                    break;
                case SHOW_DIALOG_NB10:
                    DcmLog.d(TAG, "observerScreenEvent screenAction SHOW_DIALOG_NB10");
                    shopName = screenEvent.getData().getString("NET_SHOP_NAME_KEY", "");
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_nb10)
                            .formatArgs(shopName).show();
                    break;
                case SHOW_DIALOG_NB07:
                    DcmLog.d(TAG, "observerScreenEvent screenAction SHOW_DIALOG_NB07");
                    shopName = screenEvent.getData().getString("NET_SHOP_NAME_KEY", "");
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_nb07)
                            .formatArgs(shopName).show();
                    break;
                case SHOW_DIALOG_NB06:
                    DcmLog.d(TAG, "observerScreenEvent screenAction SHOW_DIALOG_NB06");
                    shopName = screenEvent.getData().getString("NET_SHOP_NAME_KEY", "");
                    DialogBuilder.Message.get(this)
                            .dialogId(R.id.dialog_nb06)
                            .formatArgs(shopName).show();
                    break;
                case GO_TO_PAYMENT_COMPLETE:
                    DcmLog.d(TAG, "observerScreenEvent screenAction GO_TO_PAYMENT_COMPLETE");
                    // The progress dialog is dismissed before leaving, since
                    // showPaymentCompleteScreen finishes this activity.
                    dismissExecPaymentProgressDialog();
                    showPaymentCompleteScreen();
                    break;
                case ON_BACK:
                    DcmLog.d(TAG, "observerScreenEvent screenAction ON_BACK");
                    // ON_BACK takes the same route as the back key and the home arrow.
                    goShop();
                    break;
                default:
                    DcmLog.d(TAG, "observerScreenEvent invalid type");
            }
        } else {
            DcmLog.exit(TAG, "observerScreenEvent error screenAction null");
            return;
        }

        DcmLog.exit(TAG, "observerScreenEvent");
    }

    /**
     * 処理中表示Dlgを表示する/隠すように指示する
     *
     * @param show ダイアログ表示フラグ
     */
    private void observerShowLoading(Boolean show) {
        DcmLog.enter(TAG, "observerShowLoading" + show);
        // show is unboxed here, so the posted value must not be null.
        if (show) {
            showExecPaymentProgressDialog();
        } else {
            dismissExecPaymentProgressDialog();
        }

        DcmLog.exit(TAG, "observerShowLoading");
    }

    /**
     * アプリで使用可能なカード情報を設定し画面表示するように指示する
     *
     * @param validCardInfoList 使用可能なカード情報
     */
    private void observerValidCardListEvent(List<OnlinePaymentConfirmViewModel.ValidCardInfo> validCardInfoList) {
        DcmLog.enter(TAG, "observerValidCarInfoEvent");
        // postValue delivers later on the main thread, so the loading dialog disappears after the
        // layout below has been set.
        mViewModel.mShowLoadingDialogLiveData.postValue(false);
        setLayoutForNetSettle(validCardInfoList);

        DcmLog.exit(TAG, "observerValidCarInfoEvent");
    }

    /**
     * ダイアログが非表示された時の処理を行う。
     *
     * @param buttonEvent イベント
     */
    private void onFinishDialogEvent(DialogButtonEvent buttonEvent) {
        DcmLog.enter(TAG, "onFinishDialogEvent");
        // Only the positive button closes the application; any other button leaves the app
        // running.
        DialogButtonEvent.ButtonType type = buttonEvent.getButtonType();
        DcmLog.d(TAG, "onFinishDialogEventtype: " + type);
        // 終了ダイアログのOKボタンが押された場合
        if (DialogButtonEvent.ButtonType.POSITIVE == type) {

            // アプリ側の終了処理を実行する
            AppUtil.closeApplication(this);
        }

        DcmLog.exit(TAG, "onFinishDialogEvent");
    }

    /**
     * 端末の戻るボタン押下時の処理を設定する
     */
    private void setBackPressedListener() {
        DcmLog.enter(TAG, "setBackPressedListener");
        // 端末のBackキーを押下された場合
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.d(TAG, " handleOnBackPressed() Called");
                // The callback is enabled from creation and tied to this activity's lifecycle, so
                // every back press returns to the shop instead of simply finishing this screen.
                goShop();
            }
        });

        DcmLog.exit(TAG, "setBackPressedListener");
    }
    /**
     * NG01ダイヤログを表示する
     */
    private void showDialogNG01() {
        DcmLog.enter(TAG, "showDialogNG01");
        // パスワード入力画面表示
        PaymentPasswordDialogFragment paymentPasswordDialog = PaymentPasswordDialogFragment.newInstance();
        // The dialog is shown with the support fragment manager under a fixed tag.
        paymentPasswordDialog.show(getSupportFragmentManager(), "PaymentPasswordDialogFragment");
        DcmLog.exit(TAG, "showDialogNG01");
    }
    /**
     * 決済処理中画面を表示する
     */
    private void showExecPaymentProgressDialog() {
        DcmLog.enter(TAG, "showExecPaymentProgressDialog");

        // The null check keeps this method to at most one progress dialog, so repeated true values
        // on the loading flag do not stack dialogs.
        if (mExecPaymentProgressLoading == null) {
            mExecPaymentProgressLoading = DialogBuilder.Progress.get(this)
                    .dialogId(R.id.dialog_a03)
                    .show();
        }

        DcmLog.exit(TAG, "showExecPaymentProgressDialog");
    }
    /**
     * 決済完了画面へ遷移する
     */
    private void showPaymentCompleteScreen() {
        DcmLog.enter(TAG, "showPaymentCompleteScreen");

        // pm must hold a hexadecimal string, because Integer.parseInt with radix 16 throws
        // NumberFormatException otherwise; for example "1F" parses to 31, which FormatUtil then
        // expands into a 12-bit BitSet.
        String shopName = mViewModel.getParameterMap().get("km");
        String shopNameString = "";
        BitSet messageFlag = FormatUtil.toReverseBitSet(
                Integer.parseInt(mViewModel.getParameterMap().get("pm"), 16), 12);
        // When bit 6 is set the km value is wrapped between the two escaped characters; otherwise
        // the completion screen receives an empty shop name.
        if (messageFlag.get(6)) {
            shopNameString = "\u300C" + shopName + "\u300D";
        }

        Intent intent = new Intent(this, OnlinePaymentCompleteActivity.class);
        intent.putExtra("INTENT_NET_SETTLE_SEQUENCE", mViewModel.getParameterMap().get("st"));
        intent.putExtra("INTENT_NET_SETTLE_SHOP_NAME", shopNameString);
        // 戻りコードに値を設定する
        intent.putExtra("INTENT_NET_SETTLE_RETURN_CODE", "00000000");
        intent.putExtra("INTENT_NET_SETTLE_IDM", mIDm);
        startActivity(intent);
        // Finishing removes this screen, so backing out of the completion screen does not return
        // to confirmation.
        finish();
        DcmLog.exit(TAG, "showPaymentCompleteScreen");
    }
    /**
     * NGカードエラー時、使用可能カードをリクエストする
     */
    public void checkUsableCardWhenNGCardError() {
        DcmLog.enter(TAG, "checkStartupWhenNGCard");
        // 選択されたスロット番号を、エラースロットリストに追加する
        mViewModel.addErrorSlotList(mViewModel.getTargetSlotNumber());

        // For example, with slot 2 as the target, 2 joins the error list before checkUsableCard
        // runs. If no usable card remains nothing is posted and the current layout stays;
        // otherwise posting the list rebuilds the layout through observerValidCardListEvent.
        List<OnlinePaymentConfirmViewModel.ValidCardInfo> checkValidCardList = mViewModel.checkUsableCard();
        if (0 < checkValidCardList.size()) {
            mViewModel.validCardInfoPostValue(checkValidCardList);
        }
        DcmLog.exit(TAG, "checkStartupWhenNGCard");
    }
    /**
     * 加盟店アプリに遷移するデータを設定する
     */
    public void goShop(String result) {
        // The a20 interface event below is sent before the intent is built, so it goes out even
        // when no browser is found.
        DcmLog.enter(TAG, "goShop");

        // インターフェース実施ログを出力する
        mViewModel.sendInterfaceParamEvent("a20", "", null);
        // 加盟店アプリに返却の為、他アプリにIntentを実行する。
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 加盟店アプリ通知先を取得
        int stringId = mViewModel.exchangeInterfaceId(R.string.http_url_ifa20, 3);
        // The URL is the resource string chosen by exchangeInterfaceId followed by three query
        // values in this order; for example a base B, an empty mIDm, st of 12 and the default
        // result ET000001 give B?idm=&no=12&result=ET000001.
        String noticeUrl =
                getApplicationContext().getString(stringId) + "?idm=" + mIDm
                        + "&no=" + mViewModel.getParameterMap().get("st")
                        + "&result=" + result;

        Uri uri = Uri.parse(noticeUrl);
        DcmLog.d(TAG, ", uri: " + uri);

        // The intent is a VIEW of this URI typed as text/html, and PackageUtil decides from it
        // whether any app can handle it.
        intent.setDataAndType(uri, "text/html");
        // ブラウザアプリが存在する場合
        if (PackageUtil.isIntentAvailable(this, intent)) {
            // The package name PackageUtil resolves is placed in the browser application id extra,
            // and the application is closed right after the hand-off.
            intent.putExtra("com.android.browser.application_id", PackageUtil.getPackageName(this, intent));
            startActivity(intent);
            // アプリ終了
            AppUtil.closeApplication(this);
        } else {
            // ブラウザアプリがない場合
            String showGiveUpBrowserMessage =
                    this.getString(R.string.otherapp_disable_browser);
            // Without a browser the app stays open and shows B40; observeDialogEvent has no branch
            // for B40, so its buttons cause no further action here.
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_b40)
                    .formatArgs(showGiveUpBrowserMessage).show();
        }
        DcmLog.exit(TAG, "goShop");
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Both view models are obtained first because loadDataFromBundle writes into mViewModel
        // and observeLiveData reads both.
        mViewModel = new ViewModelProvider(this).get(OnlinePaymentConfirmViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_online_payment_confirm);
        // The lifecycle owner lets the layout's bindings to mViewModel follow LiveData changes.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        // 保存されたデータを読み込む
        loadDataFromBundle(savedInstanceState);

        // 端末のBackキーを押下された場合
        setBackPressedListener();

        // LiveDataの監視設定
        observeLiveData();

        // 画面起動パラメータがない場合はエラーとする
        if (!loadIntentParameter(getIntent())) {
            // 必須の起動パラメータが存在しない場合なので、アプリ異常として終了させる。
            DcmLog.e(TAG, "onCreate launching. invalid parameter.");
            // Observers are already registered at this point, but start is never called, so no
            // view-model work begins for a screen without parameters.
            finish();

            DcmLog.exit(TAG, "onCreate");
            return;
        }

        // toolbarの初期化を行う
        initToolbar();
        // 本処理開始
        mViewModel.mShowLoadingDialogLiveData.postValue(true);
        // The loading flag is posted before start so the progress dialog covers the card check;
        // observerValidCardListEvent posts false again once the list arrives.
        mViewModel.start();
        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow returns to the shop like the device back key; other items fall
        // through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            goShop();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        DcmLog.exit(TAG, "onResume");
    }

    @Override
    protected void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keys must stay equal to those read in loadDataFromBundle.
        savedInstanceState.putBoolean("OnlinePaymentConfirmActivity.mInitDisp", mInitDisp);
        savedInstanceState.putString("OnlinePaymentConfirmActivity.mIDm", mIDm);
        // The Integer list is copied into an int array because that is what putIntArray stores,
        // for example [1, 2] becomes {1, 2}; with no list the key is omitted and a later restore
        // leaves the view model's list untouched.
        if (mViewModel.getErrorSlotList() != null) {
            int size = mViewModel.getErrorSlotList().size();
            int[] errorSlotList = new int[size];
            for (int i = 0; i < size; i++) {
                errorSlotList[i] = mViewModel.getErrorSlotList().get(i);
            }
            savedInstanceState.putIntArray("OnlinePaymentConfirmActivity.mErrorSlotList", errorSlotList);
        }
        // The target slot is always saved, while the main slot is saved only when card info exists
        // with a count above zero, so a restore otherwise falls back to -1.
        savedInstanceState.putInt("OnlinePaymentConfirmActivity.mTargetSlotNumber", mViewModel.getTargetSlotNumber());
        if (mViewModel.getCardInfoCommonList() != null) {
            if (mViewModel.getCardCount() > 0) {
                savedInstanceState.putInt(SAVED_KEY_MAIN_SLOT_NUMBER, mViewModel.getMainSlotNumber());
            }
        }
    }

    /**
     * オンライン決済を実施し、結果を受け取る
     */
    public void onlinePaymentWithPIN(String passcode) {
        DcmLog.enter(TAG, "onlinePaymentWithPIN");
        // Loading is shown before the payment call; a success comes back as
        // GO_TO_PAYMENT_COMPLETE, which dismisses it, and failures arrive through
        // mErrorPaymentEvent.
        mViewModel.mShowLoadingDialogLiveData.postValue(true);
        mViewModel.onlinePaymentWithPIN(passcode);
        DcmLog.exit(TAG, "onlinePaymentWithPIN");
    }

    /**
     * ネット決済用レイアウトを設定する
     *
     * @param checkValidCardList 使用可否フラグ一覧
     */
    public void setLayoutForNetSettle(List<OnlinePaymentConfirmViewModel.ValidCardInfo> checkValidCardList) {
        DcmLog.enter(TAG, "setLayoutForNetSettle");

        // An empty list leaves every view unchanged, including the back and run buttons that are
        // only made visible at the end.
        if (checkValidCardList.size() < 1) {
            return;
        }

        // 動作モード精査
        BitSet messageFlag = FormatUtil.toReverseBitSet(
                Integer.parseInt(mViewModel.getParameterMap().get("pm"), 16), 12);
        // Exactly two cards show the radio group; one card, or any other non-empty count, shows
        // only the first card's name in nf01.
        if (2 == checkValidCardList.size()) {
            mBinding.nfSelectCard.getRoot().setVisibility(View.VISIBLE);
            RadioButton cardFirst = mBinding.nfSelectCard.nfCard1;
            RadioButton cardSecond = mBinding.nfSelectCard.nfCard2;
            RadioGroup rgCard = mBinding.nfSelectCard.nfSelectCard;
            if (!mIsSentEvent) {
                mViewModel.sendScreenDisplayEvent("\u30cd\u30c3\u30c8\u6c7a\u6e08\u5b9f\u884c\u78ba\u8a8d\u753b\u9762(\u30ab\u30fc\u30c9\u9078\u629e\u3042\u308a)", "OnlinePaymentConfirmActivity", "NF02", "payment_confirm_with_card");
                mIsSentEvent = true;
            }
            // defaultCheckId starts as the main slot number and becomes a radio button id when its
            // slot is visited: a selectable slot keeps its own button, a blocked one moves to the
            // other button. For example, main slot 1 with card 1 blocked checks nf_card2. Once
            // converted it is an R.id value, far larger than a slot number, so the other card
            // leaves it alone.
            int defaultCheckId = mViewModel.mMainSlotNumber;
            for (OnlinePaymentConfirmViewModel.ValidCardInfo info : checkValidCardList) {
                RadioButton cardView;

                int slotNumber = info.getmSlotNumber();
                // Slot 1 maps to the first button and every other slot number to the second.
                if (slotNumber == 1) {
                    cardView = cardFirst;
                } else {
                    cardView = cardSecond;
                }
                // A blocked card stays visible with its name, but is greyed out and can be neither
                // pressed nor focused.
                if (!info.ismCanSelectCard()) {
                    //ボタンを押せなくする
                    // カードが選択不可の場合
                    cardView.setEnabled(false);
                    cardView.setTextColor(Color.GRAY);
                    cardView.setFocusable(false);
                    if (defaultCheckId == slotNumber) {
                        defaultCheckId = slotNumber == 1 ? R.id.nf_card2 : R.id.nf_card1;
                    }
                } else {
                    // カードIDのチェック
                    if (defaultCheckId == slotNumber) {
                        defaultCheckId = slotNumber == 1 ? R.id.nf_card1 : R.id.nf_card2;
                    }
                }
                // カード名称を表示する
                cardView.setText(info.mCardName);
                cardView.setVisibility(View.VISIBLE);
                cardView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mViewModel.getResourceTextSize());
            }

            // 使用するカードを選択する
            rgCard.check(defaultCheckId);
        } else {
            // The radio group is hidden so that only nf01 shows the card.
            mBinding.nfSelectCard.getRoot().setVisibility(View.GONE);
            mBinding.nf01.setText(checkValidCardList.get(0).mCardName);
            mBinding.nf01.setVisibility(View.VISIBLE);
            // サイズ
            float cardNameSize = mViewModel.getResourceTextSize();
            mBinding.nf01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, cardNameSize);
            if (!mIsSentEvent) {
                mViewModel.sendScreenDisplayEvent("\u30cd\u30c3\u30c8\u6c7a\u6e08\u5b9f\u884c\u78ba\u8a8d\u753b\u9762(\u30ab\u30fc\u30c9\u9078\u629e\u306a\u3057)", "OnlinePaymentConfirmActivity", "NF01", "payment_confirm_no_card");
                mIsSentEvent = true;
            }
        }

        // 決済時メッセージフラグ

        //4 bit 決済時メッセージ表示
        boolean newThirdMessege = messageFlag.get(4);
        if (newThirdMessege) {
            // Bit 4 picks the message by layout: nf02 for the two-card selection and nf01 for the
            // single-card display.
            int selectMessageId = checkValidCardList.size() == 2 ?
                    R.string.window_message_nf02 : R.string.window_message_nf01;

            TextView messageTextView = mBinding.windowTitleNf;
            messageTextView.setText(selectMessageId);
            messageTextView.setVisibility(View.VISIBLE);
        }

        //6 bit 加盟店名表示
        boolean shopName = messageFlag.get(6);
        if (shopName) {
            AppCompatTextView shopNameTextView = mBinding.nfShopName;
            shopNameTextView.setText(getString(R.string.window_title_shop_name,
                    mViewModel.getParameterMap().get("km")));
            shopNameTextView.setVisibility(View.VISIBLE);
        }

        //7 bit 受付番号表示フラグ
        boolean receptionNumber = messageFlag.get(7);
        if (receptionNumber) {
            String bt = mViewModel.getParameterMap().get("bt");
            String tempLabel = "";
            // A null or empty bt gives an empty label; otherwise bt gets the separator appended,
            // and the label and tb fill the order number pattern.
            if (!TextUtils.isEmpty(bt)) {
                // 「：」コロンの文字を連結させる
                tempLabel = (bt + "\uff1a");
            }
            AppCompatTextView acceptNoTextView = mBinding.windowMessageNfNumber;
            acceptNoTextView.setText(getString(R.string.window_title_order_num,
                    tempLabel, mViewModel.getParameterMap().get("tb")));
            acceptNoTextView.setVisibility(View.VISIBLE);
        }

        //8 bit 合計金額表示フラク
        boolean sum = messageFlag.get(8);
        if (sum) {
            String kt = mViewModel.getParameterMap().get("kt");
            String tempLabel = "";
            if (!TextUtils.isEmpty(kt)) {
                // 「：」コロンの文字を連結させる
                tempLabel = (kt + "\uff1a");
            }
            AppCompatTextView sumTextView = mBinding.windowMessageNfSum;
            // uk and zs must be decimal strings, because Long.parseLong throws
            // NumberFormatException otherwise; for example uk of 1000 and zs of 80 give 1080 as
            // the format argument.
            long sumMoney = Long.parseLong(mViewModel.getParameterMap().get("uk"))
                    + Long.parseLong(mViewModel.getParameterMap().get("zs"));
            sumTextView.setText(getString(R.string.window_title_order_sum, tempLabel, sumMoney));
            sumTextView.setVisibility(View.VISIBLE);
        }
        // These views are made visible only after a non-empty card list has been laid out.
        mBinding.shapeCardBackgroundRect.setVisibility(View.VISIBLE);
        mBinding.nfButtonBack.setVisibility(View.VISIBLE);
        mBinding.nfButtonRun.setVisibility(View.VISIBLE);
        DcmLog.exit(TAG, "setLayoutForNetSettle");
    }

    /**
     * 加盟店アプリに遷移するデータを設定する
     */
    private void goShop() {
        DcmLog.enter(TAG, "goShop");
        // Every no-argument exit, from the back key, the home arrow, the ON_BACK event and the
        // shop-returning dialogs, passes this fixed result value.
        goShop("ET000001");
        DcmLog.exit(TAG, "goShop");
    }
}
