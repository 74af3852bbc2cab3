/*
 * Shows a screen for cancelling a card or membership with a numeric password, and runs that
 * cancellation through authentication and a resign request. The DCARD_CANCEL event on
 * mViewModel.mEvent triggers validateInput, which checks the password against customize min and
 * max lengths. The positive button of confirmation dialog dialog_l04 then asks
 * AuthenticationViewModel for an SPSP2 cookie. On the OK result, doDcmxResign is sent with the CID
 * and card number from the launching intent. The resign result picks a completion dialog or hands
 * the failure to ResultErrorHandler, whose retry callbacks call back into the view model; one
 * progress dialog field is shared by every step.
 */
package jp.normenia.android.ui.dcardcancellation;

import app.card.IntentFlags;
import app.card.register.DepositCardEvent;
import app.processing.ProcessingResult;
import auth.usecase.AuthenticationResult;

import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Objects;
import java.util.function.Consumer;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.RegExUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.authentication.AuthenticationViewModel;
import jp.normenia.android.ui.authentication.Spsp2CookieUtils;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.databinding.ActivityDcardCancellationBinding;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.permission.PhonePermissionActivity;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.ProgressDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;

@AndroidEntryPoint
public class DcardCancellationActivity extends Hilt_DcardCancellationActivity {
  private static final String TAG = "DcardCancellationActivity";

  /**
   * Option codes passed to ResultErrorHandler.processResult and read back through
   * DialogButtonEvent.getOptionCode. The button observer treats exactly these three values as
   * error-handler dialogs, so a new code must also be added to that check.
   */
  private static class ResultHandlerOptionCode {
    /** dcmX解約エラー. */
    private static final int RESULT_HANDLER_DCMX_RESIGN_ERROR = 1;
    /** カードCID取得エラー. */
    private static final int RESULT_HANDLER_CARD_CID_ERROR = 2;
    /** カスタマイズ情報取得エラー. */
    private static final int RESULT_HANDLER_CUSTOM_INFO_ERROR = 3;

  }

  private DialogViewModel mDialogViewModel;
  private DcardCancellationViewModel mViewModel;
  private ActivityDcardCancellationBinding mBinding;
  private ProgressDialogFragment mProgressDialog;
  private AuthenticationViewModel mAuthenticationViewModel;
  private final int PASSWORD_NO_INPUT = 0;
  /**
   * Set by the Wi‑Fi confirmation callback and consumed once by onResume, so the pre-check runs on
   * the next resume rather than at the moment the button is pressed.
   */
  private boolean mNeedPreCheck = false;

  // エラーハンドラー
  @Inject
  ResultErrorHandler mResultErrorHandler;

  /**
   * Handles the resign and card CID error dialogs. Retry always calls mViewModel.onRetry whatever
   * the dialog id is.
   */
  private final ResultErrorHandlerCallback mOnErrorHandlerCallback =
          new ResultErrorHandlerCallback() {
            @Override
            public void onComplete(final int dialogId) {
              DcmLog.enter(TAG, "mOnErrorHandlerCallback onComplete, dialogId: " + dialogId);
              DcmLog.exit(TAG, "mOnErrorHandlerCallback onComplete");
            }

            @Override
            public void onWifiConfirmationButtonClicked(
                    final WifiConfirmationDialogButtonEvent.ButtonType type) {
              // Only neutral and positive arm the pre-check; any other button leaves mNeedPreCheck
              // as it was.
              if (WifiConfirmationDialogButtonEvent.ButtonType.NEUTRAL == type
                      || WifiConfirmationDialogButtonEvent.ButtonType.POSITIVE == type) {
                mNeedPreCheck = true;
              }
            }

            @Override
            public void onRetry(final int dialogId) {
              // The progress dialog covers the retried request; the resign observer or handleError
              // dismisses it again when the retry finishes.
              DcmLog.enter(TAG, "mOnErrorHandlerCallback onRetry, dialogId: " + dialogId);
              // プログレスダイアログ表示
              showProgressDialog();
              // リトライ
              mViewModel.onRetry();
              DcmLog.exit(TAG, "mOnErrorHandlerCallback onRetry");
            }
          };

  /**
   * Used only for the CUSTOM_INFO_ERROR_HANDLER event. Unlike mOnErrorHandlerCallback, its retry
   * reruns only the customize-info fetch through retryGetCustomInfo, and a Wi‑Fi confirmation here
   * does not arm the pre-check.
   */
  private final ResultErrorHandlerCallback mOnGetCustomizeInfoErrorHandlerCallback =
          new ResultErrorHandlerCallback() {
            @Override
            public void onComplete(final int dialogId) {
              DcmLog.enter(TAG, "mOnGetCustomizeInfoErrorHandlerCallback onComplete");
              DcmLog.exit(TAG, "mOnGetCustomizeInfoErrorHandlerCallback exit");
            }

            @Override
            public void onWifiConfirmationButtonClicked(
                    final WifiConfirmationDialogButtonEvent.ButtonType type) {
              DcmLog.enter(TAG, "mOnGetCustomizeInfoErrorHandlerCallback onWifiConfirmationButtonClicked");
              DcmLog.exit(TAG, "mOnGetCustomizeInfoErrorHandlerCallback exit");
            }

            @Override
            public void onRetry(final int dialogId) {
              DcmLog.enter(TAG, "mOnGetCustomizeInfoErrorHandlerCallback onRetry");
              // プログレスダイアログ表示
              showProgressDialog();
              // getCustomInfoリトライ
              mViewModel.retryGetCustomInfo();
              DcmLog.exit(TAG, "mOnGetCustomizeInfoErrorHandlerCallback exit");
            }
          };

  //権限起動結果
  private final ActivityResultLauncher<Intent> mActivityResultLauncher =
          registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Runs when PhonePermissionActivity returns. A missing result intent or a false
            // onGranted extra ends here without resuming the cookie task.
            DcmLog.enter(TAG, "ActivityResultCallback");

            // 権限起動確認完了フラグ取得
            if (result.getData() != null && result.getData().getBooleanExtra(IntentFlags.onGranted, false)) {
              DcmLog.d(TAG, "ActivityResultCallback ON_GRANTED");
              // 電話権限の許可を得た場合はSPSP2Cookie取得タスク開始
              mAuthenticationViewModel.entrySpsp2CookieTask();
            }
            DcmLog.exit(TAG, "ActivityResultCallback");
          });

  /**
   * プログレスダイアログを閉じる.
   */
  private void dismissProgressDialog() {
    // The field is nulled after dismissing so the null check in showProgressDialog creates a fresh
    // dialog next time; with no dialog this only logs.
    DcmLog.enter(TAG, "dismissProgressDialog");

    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
      mProgressDialog = null;
    }
    DcmLog.exit(TAG, "dismissProgressDialog");
  }

  /**
   * エラーダイアログ表示.
   *
   * @param result   {@link ProcessingResult}
   * @param optionCode オプション値
   */
  private void handleError(final ProcessingResult result, final int optionCode) {
    // The progress dialog is closed before the handler builds its dialog, so the spinner is not
    // left showing under the error.
    DcmLog.enter(TAG, "handleError(errorCode), result: " + result);

    // エラー時はプログレスダイアログを閉じる
    dismissProgressDialog();

    // エラー処理を行う
    mResultErrorHandler.processResult(this, result, mOnErrorHandlerCallback, optionCode);

    DcmLog.exit(TAG, "handleError(errorCode)");
  }

  /**
   * カードCID取得結果.
   *
   * @param event {@link DepositCardEvent}
   */
  private void observeCardCid(final DepositCardEvent event) {
    // A null result or a successful one is ignored. Only a failure is shown, tagged with the card
    // CID option code so its buttons return to the error handler.
    final var result = event.getResult();
    if (result != null && !result.isSuccess()) {
      handleError(result, ResultHandlerOptionCode.RESULT_HANDLER_CARD_CID_ERROR);
    }
  }

  /**
   * Jetpack DataBinding Library LiveData Observer Implement.
   */
  private void observeLiveData() {
    // Every observer reads mBinding or the view models, so this must run after onCreate has
    // created them.
    mViewModel.mCardCidLiveData.observeSingle(this, event -> observeCardCid(event));

    // パスワード入力をモニタリングし、バインディングデータを更新
    mViewModel.mPasswordText.observeSingle(this, text -> {
      // Each change of the text clears any error style, so a validation error stays visible only
      // until the user edits the field; isEmpty is true for null as well as empty text.
      DcmLog.enter(TAG, "mPasswordText.onChanged");
      mBinding.setIsEmpty(TextUtils.isEmpty(text));
      setInputAreaStyle(true, null);
      DcmLog.exit(TAG, "mPasswordText.onChanged");
    });

    // 画面イベント
    mViewModel.mEvent.observeSingle(this, action -> {
      DcmLog.enter(TAG, "Event.onChanged action : " + action);
      switch (action) {
        // 暗証番号のヒント表示
        case NETWORK_PASSWORD_HINT:
          DialogBuilder.Message.get(this)
                  .dialogId(R.id.dialog_l)
                  .show();
          break;
        // カード／会員解約ボタン
        case DCARD_CANCEL:
          // Validation happens here rather than in the view model. A null password does nothing,
          // and an invalid one sets the field error through validateInput instead of opening
          // dialog_l04.
          final String passwordText = mViewModel.mPasswordText.getValue();
          if (passwordText != null && validateInput(passwordText)) {
            // バリデーション成功後、解約確認ダイアログを表示する
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_l04)
                    .show();
          }
          break;
        case POP_UP_TO_PREVIOUS_SCREEN:
          popUpToPreviousScreen();
          break;
        case CONFIRM_VERSION_UP_CUSTOMIZE:
          // カスタマイズのバージョンアップ確認
          DialogBuilder.Message.get(this)
                  .dialogId(R.id.dialog_p04)
                  .show();
          break;
        case FORMAT_ERROR_CUSTOMIZE:
          // カスタマイズのフォーマットエラー
          DialogBuilder.Message.get(this)
                  .dialogId(R.id.dialog_b18)
                  .show();
          break;
        case CONNECTION_ERROR_CUSTOMIZE:
          // カスタマイズ取得の通信エラー
          DialogBuilder.Message.get(this)
                  .dialogId(R.id.dialog_a05)
                  .show();
          break;
        case CUSTOM_INFO_ERROR_HANDLER:
          // カスタマイズエラー発生時のエラーダイアログ表示
          if (mViewModel.getCustomizeErrorResult() != null) {
            mResultErrorHandler.processResult(this,
                    mViewModel.getCustomizeErrorResult(),
                    mOnGetCustomizeInfoErrorHandlerCallback,
                    ResultHandlerOptionCode.RESULT_HANDLER_CUSTOM_INFO_ERROR);
          }
          break;
        case RETRY_CANCEL_DCARD:
          // カード／会員解約リトライ
          final DalteTecInfo info = (DalteTecInfo)getIntent().getParcelableExtra("INTENT_TARGET_CARD_TYPE_INFO");
          // (Card)が渡ってこない場合は処理しない
          if(info != null && info.getCid() != null && info.getCardNumber() != null && mViewModel.mPasswordText.getValue() != null) {
            showProgressDialog();
            mViewModel.doDcmxResign(mViewModel.mPasswordText.getValue(), info.getCid() ,info.getCardNumber());
          }
          break;
        default:
          break;
      }
      DcmLog.exit(TAG, "Event.onChanged");
    });

    // DialogBuilderでアタッチされたボタン選択のイベント
    mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, event -> {
      DcmLog.enter(TAG, "Event.onChanged event : " + event);

      // A null event is logged and ignored.
      if (event == null) {
        DcmLog.exit(TAG, "Event.onChanged event is null");
        return;
      }

      // Option codes 1 to 3 mark dialogs raised through ResultErrorHandler. Their buttons go back
      // to processDialogButton and skip the dialog-id branches below.
      if (event.getOptionCode() == ResultHandlerOptionCode.RESULT_HANDLER_DCMX_RESIGN_ERROR
              || event.getOptionCode() == ResultHandlerOptionCode.RESULT_HANDLER_CARD_CID_ERROR
              || event.getOptionCode() == ResultHandlerOptionCode.RESULT_HANDLER_CUSTOM_INFO_ERROR) {
        // エラーダイアログのボタン選択はエラーハンドラーで処理する
        mResultErrorHandler.processDialogButton(event);
        DcmLog.exit(TAG, "Event.onChanged optionCode = " + event.getOptionCode());
        return;
      } else if (event.getDialogId() == R.id.dialog_l04) {
        // カード／会員解約実行ダイアログ
        if (event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
          // SPSP2 Cookieを取得する
          mAuthenticationViewModel.requestSpsp2CookieBySync(1);
        }
      } else if (event.getDialogId() == R.id.dialog_p04) {
        // For dialog_p04, positive accepts the customize version-up and negative shows dialog_a05,
        // whose positive button in turn closes the app. Other button types do nothing.
        final DialogButtonEvent.ButtonType type = event.getButtonType();
        DcmLog.d(TAG, "Event.onChangedtype: " + type);

        switch (type) {
          case POSITIVE:
            // カスタマイズのバージョンアップを承認
            mViewModel.onConfirmCustomizedVersionUp();
            break;
          case NEGATIVE:
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_a05)
                    .show();
            break;
          default:
            break;
        }
      } else if (event.getDialogId() == R.id.dialog_dig057 || event.getDialogId() == R.id.dialog_l03) {
        // 解約完了
        if(event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE){
          // Both completion dialogs lead to the same tab-screen reload; only their positive button
          // acts.
          startTabBaseActivityAndReload();
        }
      } else if (event.getDialogId() == R.id.dialog_c19 || event.getDialogId() == R.id.dialog_a05) {
        // SSL通信異常・通信エラー
        final DialogButtonEvent.ButtonType type = event.getButtonType();
        DcmLog.d(TAG, "Event.onChangedtype: " + type);

        // For dialog_c19 and dialog_a05, only positive closes the app; other buttons lead to no
        // further action here.
        if (type == DialogButtonEvent.ButtonType.POSITIVE) {
          // アプリを閉じる
          AppUtil.closeApplication(this);
        }
      }
      DcmLog.exit(TAG, "Event.onChanged");
    });

    // Drives the SPSP2 cookie flow started by requestSpsp2CookieBySync(1) on the dialog_l04
    // positive button. Each result code maps to the next step; codes not listed here only log.
    mAuthenticationViewModel.mAuthenticationEvent.observeSingle(this, event -> {
      DcmLog.enter(TAG, "auth result event onChanged");
      final AuthenticationResult.AuthenticationResultCode resultCode = event.getResult();

      // A null code is ignored.
      if (resultCode == null) {
        DcmLog.exit(TAG, "resultCode is null");
        return;
      }

      // The spinner shown here stays up until the resign result or an SSL error dismisses it. The
      // later showProgressDialog call in the OK branch does not create a second one while this one
      // is still showing.
      if (resultCode == AuthenticationResult.AuthenticationResultCode.START_GET_SPSP2_COOKIE) {
        showProgressDialog();
        // Cookieを獲得するためのWebViewActivityを起動
        Spsp2CookieUtils.startGetSpsp2CookieWebViewActivity(this, mAuthenticationViewModel);
      } else if (resultCode.equals(AuthenticationResult.AuthenticationResultCode.OK)) {
        // dcmX解約API送信
          final DalteTecInfo info = (DalteTecInfo)getIntent().getParcelableExtra("INTENT_TARGET_CARD_TYPE_INFO");
          // (Card)が渡ってこない場合は処理しない
          if (info != null && info.getCid() != null && info.getCardNumber() != null && mViewModel.mPasswordText.getValue() != null) {
            // The password is read again from mPasswordText, so the value used is the one present
            // when authentication completes.
            showProgressDialog();
            mViewModel.doDcmxResign(mViewModel.mPasswordText.getValue(), info.getCid(), info.getCardNumber());
          }

      } else if( resultCode == AuthenticationResult.AuthenticationResultCode.SHOW_DIALOG_C19){
        // SSL通信異常
        DialogBuilder.Message.get(this)
                .dialogId(R.id.dialog_c19)
                .show();
      } else if(resultCode == AuthenticationResult.AuthenticationResultCode.CHECK_PERMISSION_PHONE){
        // When permission was granted earlier, the cookie task resumes at once; otherwise this
        // branch takes no action.
        if(mAuthenticationViewModel.hasReadPhonePermission(this)){
          // 以前に許可を取られているときはSPSP2取得タスクを再開
          mAuthenticationViewModel.entrySpsp2CookieTask();
        }
      }else if(resultCode == AuthenticationResult.AuthenticationResultCode.REQUEST_PERMISSION_PHONE){
        // The permission screen's answer arrives in mActivityResultLauncher, which resumes the
        // cookie task only when the onGranted extra is true.
        final Intent intent = new Intent(this, PhonePermissionActivity.class);
        // 権限確認画面では起動時処理を行わない
        intent.putExtra(IntentFlags.notNeedInitial, true);
        mActivityResultLauncher.launch(intent);
      }else if(resultCode == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR
              || resultCode == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR_BOOTING){
        // 証明書エラー
        dismissProgressDialog();
        // The progress dialog is dismissed first; showSslCertErrorDialog then picks a different
        // dialog for the booting variant.
        showSslCertErrorDialog(resultCode);
      }
      DcmLog.exit(TAG, "auth result event onChanged");
    });

    // Result of doDcmxResign, reached from either the OK authentication path or
    // RETRY_CANCEL_DCARD. Code 0 is success and any other code becomes an error dialog.
    mViewModel.mDcmxResignEvent.observeSingle(this, event -> {
      // 終了ダイアログを表示
      DcmLog.enter(TAG, "onChanged(DcmxResignEvent), getResultCode: " + event.getResult().getCode());
      dismissProgressDialog();
      if (event.getResult().getCode() == 0) {
        // 残っているカード種別で終了ダイアログの表示を切り替える
        final boolean isExistsMainCard = mViewModel.isExistsMainCard();
        final boolean isExistsSubCard = mViewModel.isExistsSubCard();
        if (!isExistsMainCard && isExistsSubCard) {
          DialogBuilder.Message.get(DcardCancellationActivity.this)
                  .dialogId(R.id.dialog_dig057)
                  .show();
        } else {
          DialogBuilder.Message.get(DcardCancellationActivity.this)
                  .dialogId(R.id.dialog_l03)
                  .show();
        }
      } else {
        // Tagged with the resign option code so its buttons are routed back to ResultErrorHandler
        // by the button observer.
        handleError(event.getResult(), ResultHandlerOptionCode.RESULT_HANDLER_DCMX_RESIGN_ERROR);
        DcmLog.exit(TAG, "onChanged(DcmxResignEvent)handleError");
        return;
      }
      DcmLog.exit(TAG, "onChanged(DcmxResignEvent)");
    });
  }

  /**
   * Toast表示.
   */
  private void showMessageOnToast() {
    // Posted through runOnUiThread so the toast is created on the main thread even if this is
    // called from another one.
    runOnUiThread(() -> Toast.makeText(this, getString(R.string.toast_tst08_text), Toast.LENGTH_SHORT).show());
  }

  /**
   * 前画面に戻る. finish()で遷移する。
   */
  private void popUpToPreviousScreen() {
    DcmLog.enter(TAG, "popUpToPreviousScreen");
    // Used for the POP_UP_TO_PREVIOUS_SCREEN event; any progress dialog is closed before finish.
    dismissProgressDialog();
    finish();
    DcmLog.exit(TAG, "popUpToPreviousScreen");
  }

  /**
   * 文字列の入力制限を設定する.
   */
  private void restrictOperationForTextField() {
    DcmLog.enter(TAG, "restrictOperationForTextField");
    // 選択時のコピー・貼り付けメニューを無効化
    mBinding.passwordInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
      @Override
      public boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
        return false;
      }

      @Override
      public boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
        return false;
      }

      @Override
      public boolean onActionItemClicked(final ActionMode actionMode, final MenuItem menuItem) {
        return false;
      }

      @Override
      public void onDestroyActionMode(final ActionMode actionMode) {
      }
    });
    DcmLog.exit(TAG, "restrictOperationForTextField");
  }

  /**
   * XMLレイアウトに埋め込むメンバ変数をセットする.
   */
  private void setCustomInfoForLayout() {
    DcmLog.enter(TAG, "setCustomInfoForLayout");
    //既存のカード情報を取得
    final DalteTecInfo cardInfo = (DalteTecInfo)getIntent().getParcelableExtra("INTENT_TARGET_CARD_TYPE_INFO");
    final String issuerCode = cardInfo.getIssuerCode();
    final String changeCode = cardInfo.getPatternNumber();
    final String publishAppType = cardInfo.getPublishAppType();

    // Card info goes to the customize getter only when issuer code, pattern number and publish app
    // type are all present. The context is set in either case.
    if (issuerCode != null && changeCode != null && publishAppType != null) {
      mViewModel.mCustomizeModelGetter.setCardInfo(issuerCode, changeCode, publishAppType);
    }
    mViewModel.mCustomizeModelGetter.setContext(this);
    DcmLog.exit(TAG, "setCustomInfoForLayout");
  }

  /**
   * 入力エリアをエラー用にセットする.
   */
  private void setInputAreaStyle(final boolean result, final String error) {
    DcmLog.enter(TAG, "setInputAreaStyle");
    // A null error clears the field message. isError is the inverse of result, so passing true
    // resets the style.
    mBinding.passwordField.setError(error);
    mBinding.setIsError(!result);
    DcmLog.exit(TAG, "setInputAreaStyle");
  }

  /**
   * プログレスダイアログ表示.
   */
  private void showProgressDialog() {
    DcmLog.enter(TAG, "showProgressDialog");
    // プログレスダイアログがnullまたは表示されていない場合のみプログレスダイアログ表示
    if (mProgressDialog == null || mProgressDialog.getDialog() == null ||
            !mProgressDialog.getDialog().isShowing()) {
      // A new dialog is created only when there is none, when it has no Dialog yet, or when it is
      // not showing. This lets several steps call this in a row without stacking spinners.
      mProgressDialog = DialogBuilder.Progress.get(this)
              .dialogId(R.id.dialog_a03)
              .show();
    }

    DcmLog.exit(TAG, "showProgressDialog");
  }

  /**
   * SSL証明書エラーダイアログ表示.
   * @param result 認証結果
   */
  private void showSslCertErrorDialog(final AuthenticationResult.AuthenticationResultCode result) {
    DcmLog.enter(TAG, "showSslCertErrorDialog");
    // SSL_CERT_ERROR_BOOTING selects dialog_dig001; SSL_CERT_ERROR and any other code select
    // dialog_dig045.
    if (result == AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR_BOOTING) {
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
   * タブベース画面再取得して起動.
   */
  private void startTabBaseActivityAndReload() {
    // The two boolean extras ask TabBaseActivity to reload the card list and dismiss card detail.
    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing TabBaseActivity in the
    // task.
    final Intent intent = new Intent(this, TabBaseActivity.class);
    // カード一覧を再取得する
    intent.putExtra("INTENT_MOVE_TO_TAB_BASE_RELOAD_CARD_LIST", true);
    // カード詳細画面を閉じる
    intent.putExtra("INTENT_MOVE_TO_TAB_BASE_DISMISS_CARD_DETAIL", true);
    // 中間画面を削除
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  /**
   * 入力パスワードをバリデートする.
   *
   * @return 入力パスワードのバリデートに成功したか否か
   */
  private boolean validateInput(final String text) {
    DcmLog.enter(TAG, "validateInput");
    boolean result = false;
    String error = null;

    // Any non-digit character gives the number-format error before the length bounds are
    // consulted.
    if (!RegExUtil.checkRegEx("^[0-9]+$", text)) {
      // 数字でない文字列が入力された
      error = getString(R.string.text_input_layout_error_number_format);
    } else {
      final int inputLength = text.length();
      // Objects.toString with a null default keeps null when a customize parameter is missing, so
      // the check below can detect it. Both bounds must be decimal integer strings for parseInt.
      final String minLength1 = Objects.toString(mViewModel.mCustomizeModelGetter
              .getParameterText(R.array.CS_CardCancelInputMinLength1), null);
      final String maxLength1 = Objects.toString(mViewModel.mCustomizeModelGetter
              .getParameterText(R.array.CS_CardCancelInputMaxLength1), null);

      // カスタマイズ値が取得できない
      if (minLength1 == null || maxLength1 == null) {
        // With either bound missing, the method returns false without setting a field error, so
        // the cancel button simply does nothing.
        DcmLog.exit(TAG, "validateInput network password number of digits is invalid");
        return result;
      }

      final int defaultMinLength1 = Integer.parseInt(minLength1);
      final int defaultMaxLength1 = Integer.parseInt(maxLength1);

      // Worked example with min 4 and max 4: "123" has length 3 and gets the digit-count error,
      // "12345" gets the same error, and "1234" passes. A zero length gets the no-input message
      // instead.
      if (defaultMinLength1 > inputLength || inputLength > defaultMaxLength1) {
        if (inputLength == 0) {
          error = getString(R.string.text_input_layout_error_no_input);
        } else {
          error = getString(R.string.text_input_layout_error_digit);
        }

      } else {
        result = true;
      }
    }

    // The style is applied on every path that reaches here, so a successful validation also clears
    // a previous error.
    setInputAreaStyle(result, error);
    DcmLog.exit(TAG, "validateInput result : " + result);
    return result;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    DcmLog.enter(TAG, "onCreate");

    super.onCreate(savedInstanceState);

    // All three view models come from ViewModelProvider(this), so they are scoped to this activity
    // and outlive configuration changes.
    mViewModel = new ViewModelProvider(this).get(DcardCancellationViewModel.class);

    mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);

    mAuthenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);

    // DataBindingインスタンス生成
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dcard_cancellation);

    // ViewModelと同じJetpack LifeCycleに所属させて更新検知させる
    mBinding.setLifecycleOwner(this);

    // ViewModel関連付け
    mBinding.setViewModel(mViewModel);

    // マスキング文字列をセット
    mBinding.setPasswordTransformat(new CustomPasswordTransformationMethod());
    // isEmpty starts true before the password observer has delivered any text.
    mBinding.setIsEmpty(true);

    mBinding.textViewDescription.setMovementMethod(LinkMovementMethod.getInstance());

    // Runs before setCustomizeInfo and executePendingBindings, so the getter already holds card
    // info and context when the layout first binds.
    setCustomInfoForLayout();

    mBinding.setCustomizeInfo(mViewModel.mCustomizeModelGetter);

    mBinding.executePendingBindings();

    // EdgeToEdge対応のViewサイズ調整
    final View baseLayout = findViewById(R.id.dcard_cancellation_layout_id);
    // listener is a field initialised at construction, so it is already set here.
    baseLayout.setOnApplyWindowInsetsListener(listener);

    // Observers are registered after the binding is fully set up, because the password observer
    // writes to it.
    restrictOperationForTextField();
    observeLiveData();

    // mCallback is created only on API 35 and later, matching the guards in onStart and onStop
    // that register and remove it.
    if (Build.VERSION_CODES.VANILLA_ICE_CREAM <= Build.VERSION.SDK_INT) {
      mCallback = new Consumer<Integer>() {
        @Override
        public void accept(Integer state) {
          // Only SCREEN_RECORDING_STATE_VISIBLE shows the toast; any other state does nothing.
          if (state == WindowManager.SCREEN_RECORDING_STATE_VISIBLE) {
            showMessageOnToast();
          }
        }
      };
    }

    DcmLog.exit(TAG, "onCreate");
  }

  @Override
  protected void onDestroy() {
    DcmLog.enter(TAG, "onDestroy");
    mBinding = null;
    super.onDestroy();
    DcmLog.exit(TAG, "onDestroy");
  }

  /**
   * 画面表示後の処理.
   */
  @Override
  public void onResume() {
    DcmLog.enter(TAG, "onResume");

    super.onResume();

    // 通信エラーでリトライの場合, PreCheckしてからリトライする
    if (mNeedPreCheck) {
      // Runs the pre-check at most once per Wi‑Fi confirmation, because the flag is cleared right
      // after.
      mViewModel.onPreCheck();
      mNeedPreCheck = false;
    }

    // 画面表示イベントを送信
    final DalteTecInfo card = (DalteTecInfo) getIntent().getParcelableExtra("INTENT_TARGET_CARD_TYPE_INFO");
    // Sent on every resume, not just the first. It carries a fixed screen name, this class's tag,
    // two fixed identifiers and the card from the intent, which may be null.
    mViewModel.sendScreenDisplayEvent(
            "d\u6255\u3044(iD)\u89e3\u7d04\u753b\u9762",
            TAG,
            "Z30-05",
            "dpayment_cancellation",
            card
    );

    DcmLog.exit(TAG, "onResume");
  }

  /**
   * Screen recording listener. It stays null below API 35, where onStart and onStop never use it.
   */
  private Consumer<Integer> mCallback;

  @Override
  protected void onStart() { // NOPMD : overriding Activity method
    super.onStart();
    if (Build.VERSION_CODES.VANILLA_ICE_CREAM <= Build.VERSION.SDK_INT) {
      final WindowManager windowManager =(WindowManager) getSystemService(Context.WINDOW_SERVICE);
      if (windowManager != null) {
        if(mCallback != null) {
          // addScreenRecordingCallback returns the current state. Passing it to accept makes an
          // already-visible recording show the toast at once, rather than waiting for a change.
          final int state = windowManager.addScreenRecordingCallback(getMainExecutor(), mCallback);
          mCallback.accept(state);
        }else{
          DcmLog.e(TAG, "mCallback is null in onStart()");
        }
      } else {
        DcmLog.e(TAG, "windowManager is null in onStart()");
      }
    }
  }

  @Override
  protected void onStop() { // NOPMD : overriding Activity method
    super.onStop();
    if (Build.VERSION_CODES.VANILLA_ICE_CREAM <= Build.VERSION.SDK_INT) {
      final WindowManager windowManager =(WindowManager) getSystemService(Context.WINDOW_SERVICE);
      if (windowManager != null) {
        if(mCallback != null) {
          // Removes the same instance registered in onStart, so registration is paired with the
          // started state.
          windowManager.removeScreenRecordingCallback(mCallback);
        }else{
          DcmLog.e(TAG, "mCallback is null in onStop()");
        }
      } else {
        DcmLog.e(TAG, "windowManager is null in onStop()");
      }
    }
  }

  // EdgeToEdge対応のシステムバー分の余白調整
  final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener() {
    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
      // Below API 30, the combined system window insets pad all four sides.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets;
      }
      // From API 30 the top padding uses only the status bar, while left, right and bottom use the
      // system bars. For example, a 24px status bar and a 48px bottom navigation bar give top 24
      // and bottom 48.
      Insets statusBar = insets.getInsets(WindowInsets.Type.statusBars());
      Insets gesture = insets.getInsets(WindowInsets.Type.systemBars());
      v.setPadding(gesture.left, statusBar.top, gesture.right, gesture.bottom);
      return insets;
    }
  };
}
