/*
 * Turns a failed ProcessingResult into an error dialog, then routes that dialog's button presses
 * to an event handler chosen by the result code's range. One of the two processResult overloads
 * must run first. It stores the host (an activity or a fragment, with the other cleared to null),
 * the result, the callback and an option code, then asks ResultCodeDialogMapping for a dialog id.
 * A nonzero id goes to createDialog, which fills a DialogBuilder from the result's extras. Zero
 * goes to createNoDialogMapping, which shows Wi-Fi confirmation or telephone-induction fragments
 * for a handful of codes. processDialogButton later reads the same stored state, picks an injected
 * dialog event object by the code's hundreds range, and shows any follow-up dialog id it returns.
 */
package jp.normenia.android.ui.handler;

import app.processing.ProcessingResult;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.handler.dialogevent.AladinDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.AplDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.BrandCenterDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.DcmAuthDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.FelicaDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.HttpCommonDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.OneTimeUrlDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.OnlinePaymentDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.OtherDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.ProxyDialogEvent;
import jp.normenia.android.ui.utils.MessageConvertUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.ResultCodeDialogMapping;
import jp.normenia.android.ui.view.dialog.TelephoneInductionDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogFragment;

/**
 * Holds one result at a time: each processResult call overwrites the previous host, result and
 * callback, so a button event is handled against the most recent result.
 */
public class ResultErrorHandler {
  private static final String TAG = "ResultErrorHandler";

  private static final int INTERFACE_ID_NONE = -1;

  private AppCompatActivity mActivity;
  private Fragment mFragment;
  private ProcessingResult mResult;
  private ResultErrorHandlerCallback mCallback;
  /**
   * Passed to the DialogBuilder on every createDialog call; the default 0 applies only until the
   * first processResult.
   */
  private int mOptionCode = 0;

  /**
   * These fields are package-private so the members injector can set them after construction,
   * which ResultErrorHandler_Factory.get does. They stay null for an instance made any other way,
   * and processDialogButton dereferences the one matching the code range.
   */
  HttpCommonDialogEvent mHttpCommonDialogEvent;
  AplDialogEvent mAplDialogEvent;
  ProxyDialogEvent mProxyDialogEvent;
  AladinDialogEvent mAladinDialogEvent;
  OtherDialogEvent mOtherDialogEvent;
  DcmAuthDialogEvent mDcmAuthDialogEvent;
  BrandCenterDialogEvent mBrandCenterDialogEvent;
  FelicaDialogEvent mFelicaDialogEvent;
  OnlinePaymentDialogEvent mOnlinePaymentDialogEvent;
  OneTimeUrlDialogEvent mOneTimeUrlDialogEvent;

  /**
   * Package-private, so instances are made inside this package, as
   * ResultErrorHandler_Factory.newInstance does.
   */
  ResultErrorHandler() {

  }

  /**
   * Activity-hosted entry point: clearing mFragment makes later methods, which test mFragment
   * first, fall back to this activity and its support fragment manager.
   */
  public void processResult(AppCompatActivity activity, ProcessingResult result, ResultErrorHandlerCallback callback, int optionCode) {
    DcmLog.enter(TAG, "processResult");
    mActivity = activity;
    mFragment = null;
    mResult = result;
    mCallback = callback;
    mOptionCode = optionCode;
    // The mapping returns 0 when no predefined dialog exists for this code and handled flag; that
    // case goes to createNoDialogMapping instead.
    int dialogId = ResultCodeDialogMapping.getMessageDialogDefineByResultCode(mResult.getCode(), mResult.isHandled());
    if (dialogId == 0) {
      createNoDialogMapping();
    } else {
      createDialog(dialogId);
    }
    DcmLog.exit(TAG, "processResult");
  }

  /**
   * Fragment-hosted entry point: clearing mActivity makes dialogs show through the fragment's
   * child fragment manager, and getActivity resolves through the fragment.
   */
  public void processResult(Fragment fragment, ProcessingResult result, ResultErrorHandlerCallback callback, int optionCode) {
    DcmLog.enter(TAG, "processResult");
    mActivity = null;
    mFragment = fragment;
    mResult = result;
    mCallback = callback;
    mOptionCode = optionCode;
    int dialogId = ResultCodeDialogMapping.getMessageDialogDefineByResultCode(mResult.getCode(), mResult.isHandled());
    if (dialogId == 0) {
      createNoDialogMapping();
    } else {
      createDialog(dialogId);
    }
    DcmLog.exit(TAG, "processResult");
  }

  /**
   * Resultに対応するダイアログがない場合の対処<br>
   */
  private void createNoDialogMapping() {
    DcmLog.enter(TAG, "createNoDialogMapping");
    final FragmentManager fm;
    int code = mResult.getCode();
    // Missing extras or missing keys leave the empty-string and zero defaults, so the dialogs
    // below can still be built.
    final Bundle bundle = mResult.getExtras();
    String title = "";
    String message = "";
    String errorCode = "";
    int messageConvertKind = 0;
    if (bundle != null) {
      title = bundle.getString("title", "");
      message = bundle.getString("massage", "");
      errorCode = bundle.getString("error_code", "");
      messageConvertKind = bundle.getInt("message_convert_kind");
    }
    // Codes are grouped by hundreds. Only 201, 202, 304, 305, 901 and 902 produce a dialog here;
    // every other code falls through and nothing is shown.
    if (code < 9999) {// その他以外
      if (code >= 900) {// DOCOMO認証
        if (mActivity != null) {
          fm = mActivity.getSupportFragmentManager();
        } else if (mFragment != null && mFragment.getActivity() != null) {
          fm = mFragment.getChildFragmentManager();
        } else {
          fm = null;
        }
        if (fm != null) {
          // 901 and 902 differ only in the boolean passed to the Wi-Fi confirmation dialog: true
          // for 901, false for 902.
          if (code == 901) {
            WifiConfirmationDialogFragment.createDialog(true, mCallback).show(fm, TAG);
          } else if (code == 902) {
            WifiConfirmationDialogFragment.createDialog(false, mCallback).show(fm, TAG);
          }
        }
      } else if (code < 800) {// ブランドセンター以外
        if (code >= 700) {// FeliCa
          // 未実装
        } else if (code < 600) {// オンライン決済以外
          if (code < 500) {// ワンタイムURL以外
            if (code < 400) {// ALADIN以外
              if (code >= 300) {// プロキシ他
                // Within each range the lower code passes false and the higher code passes true as
                // isDcardCenter: 304 and 201 give false, 305 and 202 give true.
                if (code == 304) {
                  showTelephoneInductionDialog(false, title, errorCode, message, messageConvertKind);
                } else if (code == 305) {
                  showTelephoneInductionDialog(true, title, errorCode, message, messageConvertKind);
                }
              } else if (code >= 200) {
                if (code == 201) {
                  showTelephoneInductionDialog(false, title, errorCode, message, messageConvertKind);
                } else if (code == 202) {
                  showTelephoneInductionDialog(true, title, errorCode, message, messageConvertKind);
                }
              }
            }
          }
        }
      }
    }
    DcmLog.exit(TAG, "createNoDialogMapping");
  }

  /**
   * Prefers the fragment's activity when a fragment host is stored; returns null when that
   * fragment has been detached.
   */
  private Activity getActivity() {
    DcmLog.enter(TAG, "getActivity");
    Activity activity = null;
    if (mFragment != null) {
      activity = mFragment.getActivity();
    } else {
      activity = mActivity;
    }
    DcmLog.exit(TAG, "getActivity");
    return activity;
  }

  /**
   * 電話誘導するためのダイアログを表示する
   */
  private void showTelephoneInductionDialog(boolean isDcardCenter, String title, String errorCode, String errorMessage, int messageConvertKind) {
    DcmLog.enter(TAG, "showTelephoneInductionDialog"
        + " isDcardCenter: " + isDcardCenter
        + ", title: " + title
        + ", errorCode: " + errorCode
        + ", errorMessage: " + errorMessage
        + ", convertKind: " + messageConvertKind
    );

    // htmlMessage stays null when the message is empty, and convertedTitle stays empty when the
    // title is empty.
    CharSequence htmlMessage = null;
    String convertedTitle = "";
    if (!TextUtils.isEmpty(title)) {
      convertedTitle = MessageConvertUtil.convertLineSeparator(title);
    }
    if (!TextUtils.isEmpty(errorMessage)) {
      // The regex matches the literal text backslash-n written twice in a row, not real newlines,
      // so only the part before the first such marker is shown. For example, Call us\n\nDetails
      // written with literal backslashes yields Call us.
      String[] messageArray = errorMessage.split("\\\\n\\\\n");
      String message = messageArray[0];
      htmlMessage = MessageConvertUtil.convertAladinMessage(getActivity(), message, messageConvertKind);
    }
    // The fragment host is tested first; otherwise the dialog goes to mActivity's support fragment
    // manager.
    if (mFragment != null) {
      TelephoneInductionDialogFragment
          .newInstance(isDcardCenter, convertedTitle, htmlMessage, mCallback)
          .show(mFragment.getChildFragmentManager(), TAG);
    } else {
      TelephoneInductionDialogFragment
          .newInstance(isDcardCenter, convertedTitle, htmlMessage, mCallback)
          .show(mActivity.getSupportFragmentManager(), TAG);
    }
    DcmLog.exit(TAG, "showTelephoneInductionDialog");
  }

  /**
   * 指定されたIDのダイアログを作成し、表示する
   *
   * @param dialogId ダイアログID
   */
  public void createDialog(int dialogId) {
    DcmLog.enter(TAG, "createDialog");
    // The builder is bound to whichever host processResult stored, preferring the fragment when
    // one is set.
    DialogBuilder.Message builder = null;
    if (mFragment != null) {
      builder = DialogBuilder.Message.get(mFragment);
    } else {
      builder = DialogBuilder.Message.get(mActivity);
    }
    builder.optionCode(mOptionCode);
    String message = "";
    String title = "";
    String shopName = "";
    Bundle bundle = mResult.getExtras();
    if (bundle != null) {
      title = bundle.getString("title", "");
      message = bundle.getString("massage", "");
    }
    // These four ids take the title and message from the extras and render the message through
    // convertAladinMessage, using the extras' convert kind, which defaults to 0.
    if (dialogId == R.id.dialog_61 ||
        dialogId == R.id.dialog_b35 ||
        dialogId == R.id.dialog_b22 ||
        dialogId == R.id.dialog_b23) {
      int messageConvertKind = 0;
      if (bundle != null) {
        messageConvertKind = bundle.getInt("message_convert_kind");
      }

      CharSequence htmlMessage = MessageConvertUtil.convertAladinMessage(getActivity(), message, messageConvertKind);
      builder.dialogId(dialogId)
          .title(MessageConvertUtil.convertLineSeparator(title))
          .htmlMessage(htmlMessage)
          .show();
    } else if (dialogId == R.id.dialog_b04) {
      int responseCode = 0;
      if (bundle != null) {
        responseCode = bundle.getInt("response_code");
      }
      // The response code becomes the dialog's format argument; a missing extra gives 0.
      builder.dialogId(dialogId).formatArgs(responseCode).show();
    } else if (dialogId == R.id.dialog_ni04) {
      int responseCode = 0;
      if (bundle != null) {
        shopName = bundle.getString("NET_SHOP_NAME_KEY", "");
        responseCode = bundle.getInt("response_code");
      }
      // Shop name and response code become format arguments, with the code as a string; for
      // example, shop A with response 503 gives the arguments A and 503.
      builder.dialogId(dialogId).title(title).message(message).formatArgs(shopName, String.valueOf(responseCode)).show();
    } else if (dialogId == R.id.dialog_dig020) {
      Exception exception = null;
      if (bundle != null) {
        // A missing exception, or one of another type, leaves shopName empty, and that empty text
        // is still passed as the format argument.
        exception = (Exception) bundle.getSerializable("exception");
      }
      if (exception instanceof FelicaException) {
        FelicaException felica = (FelicaException) exception;
        // For a FelicaException with ID 5 and type 2 the argument is (5/2); an ID of 0 leaves it
        // empty.
        if (felica.getID() != 0) {
          shopName = "(" + felica.getID() + "/" + felica.getType() + ")";
        }
      } else if (exception instanceof MfiClientExecutorException) {
        MfiClientExecutorException mfi =
            (MfiClientExecutorException) exception;
        shopName = "(" + mfi.getErrorCode() + ")";
      }
      builder.dialogId(dialogId).formatArgs(shopName).show();
    } else {
      if (mResult.getExtras() != null) {
        shopName = mResult.getExtras().getString("NET_SHOP_NAME_KEY", "");
      }
      // A shop name takes precedence over title and message. Otherwise, a message containing the
      // literal text backslash-n is converted to HTML, with each such sequence replaced by a line
      // break. Any other message is shown as plain text with the title.
      if (!shopName.isEmpty()) {
        builder.dialogId(dialogId).formatArgs(shopName).show();
      } else if (!TextUtils.isEmpty(message) && message.contains("\\n")) {
        Spanned spannedMessage = HtmlCompat
            .fromHtml(message.replaceAll("\\\\n", "<br />"), HtmlCompat.FROM_HTML_MODE_LEGACY);
        builder
            .dialogId(dialogId)
            .title(title)
            .htmlMessage(spannedMessage)
            .show();
      } else {
        builder.dialogId(dialogId).title(title).message(message).optionCode(mOptionCode).show();
        DcmLog.exit(TAG, "createDialog");
      }
    }
  }

  /**
   * ダイアログのボタン押下イベントを処理する。<br>
   *
   * @param event {@link DialogButtonEvent}ダイアログボタンイベント
   */
  public void processDialogButton(DialogButtonEvent event) {
    DcmLog.enter(TAG, "processDialogButton ");
    // Returns without doing anything when no processResult call has stored a result yet.
    if (mResult == null) {
      DcmLog.exit(TAG, "processDialogButton Result is null");
      return;
    }
    // Each category handler returns the id of a dialog to show next, or dialog_none. The HTTP
    // handler returns nothing, so result stays dialog_none for codes 100 to 199, as it does for
    // codes below 100, which match no branch.
    int result = R.id.dialog_none;
    int code = mResult.getCode();
    // Ranges are checked from the highest lower bound down; for example, code 450 reaches the
    // ALADIN handler, and 9999 or more reaches the other-category handler.
    if (code >= 9999) {// その他
      DcmLog.enter(TAG, "Other Dialog Event");
      result = mOtherDialogEvent.dialogEventForOther(event, getActivity());
    } else if (code >= 900) {// DOCOMO認証
      DcmLog.enter(TAG, "Docomo Auth Dialog Event");
      result = mDcmAuthDialogEvent.dialogEventForDcmAuth(event, mActivity, mFragment);
    } else if (code >= 800) {// ブランドセンター
      DcmLog.enter(TAG, "Brand Center Dialog Event");
      result = mBrandCenterDialogEvent.dialogEventForBrandCenter(event, mActivity, mFragment, mCallback, mResult);
    } else if (code >= 700) {// Felica
      DcmLog.enter(TAG, "FeliCa Dialog Event");
      result = mFelicaDialogEvent.dialogEventForFelica(event, getActivity(), mCallback);
    } else if (code >= 600) {// オンライン決済
      DcmLog.enter(TAG, "Online Payment Dialog Event");
      result = mOnlinePaymentDialogEvent.dialogEventForOnlinePayment(event, getActivity(), mCallback, mResult);
    } else if (code >= 500) {// ワンタイムURL
      DcmLog.enter(TAG, "One Time Url Dialog Event");
      result = mOneTimeUrlDialogEvent.dialogEventForOneTimeUrl(event, (AppCompatActivity) getActivity(), mCallback);
    } else if (code >= 400) {// ALADIN
      DcmLog.enter(TAG, "ALADIN Dialog Event");
      result = mAladinDialogEvent.dialogEventForAladin(event, mActivity, mFragment, mCallback, mResult);
    } else if (code >= 300) {// プロキシ
      DcmLog.enter(TAG, "Proxy Dialog Event");
      result = mProxyDialogEvent.dialogEventForProxy(event, mActivity, mFragment, mCallback, mResult);
    } else if (code >= 200) {// APL
      DcmLog.enter(TAG, "Apl Dialog Event");
      result = mAplDialogEvent.dialogEventForAPL(event, mActivity, mFragment, mCallback, mResult);
    } else if (code >= 100) {// HTTP
      DcmLog.enter(TAG, "HTTP Error Dialog Event");
      mHttpCommonDialogEvent.dialogEvent(event, mActivity, mFragment);
    }
    // 上記、イベントで新たにダイアログの表示が必要な場合は、新たにダイアログ表示の処理を行う。
    if (result != R.id.dialog_none) {
      // The follow-up dialog reuses the stored result, host and option code, so its own button
      // presses come back here with the same code range.
      createDialog(result);
    }
    DcmLog.exit(TAG, "processDialogButton ");
  }
}
