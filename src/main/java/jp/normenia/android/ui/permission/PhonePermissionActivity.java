/*
 * Screen that asks the user for the phone-state permission and passes the outcome on. The view
 * model's onClickNext posts NEXT, and the observer launches the system request. The result
 * callback records first contact and the app version, then branches to onGranted or onDenied. A
 * grant clears the error flag, may start initial processing, and finishes with a result or ends
 * the task. A denial ends the task or shows a dialog whose positive button closes the app.
 * mIsGranted carries the outcome to onDestroy, which reports it through an optional
 * ResultReceiver.
 */
package jp.normenia.android.ui.permission;

import app.card.IntentFlags;
import app.card.PhoneStatePermission;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.view.WindowInsets;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityPhonePermissionBinding;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.MessageDialogFragment;

import launcher.BootStateManager;

/**
 * 電話権限画面の画面制御を担当するActivityクラスです。
 */
@AndroidEntryPoint
public class PhonePermissionActivity extends Hilt_PhonePermissionActivity {
  private static final String TAG = "PhonePermissionActivity";
  private ActivityPhonePermissionBinding mBinding;
  private PhonePermissionViewModel mViewModel;
  private DialogViewModel mDialogViewModel;
  private MessageDialogFragment mMessageDialogFragment;
  // 権限許可フラグ
  private boolean mIsGranted = false;
  /**
   * Intent extra key for a ResultReceiver that onDestroy notifies with the outcome.
   */
  public static final String INTENT_RECEIVER = "intent_receiver";

  // パーミッションリクエスト用のランチャー
  private final ActivityResultLauncher<String> mRequestPermissionLauncher =
          registerForActivityResult(new ActivityResultContracts.RequestPermission(), b -> {
            // Runs for both outcomes: the first-contact flag and the current version code are
            // stored before branching, so they are saved whether or not the user granted.
            DcmLog.enter(TAG, "onActivityResult ");
            mViewModel.setPermissionFirstContactFlag();
            // アプリのバージョンコードを取得
            var appVersionCode = getAppVersionCode();
            mViewModel.setAppVersionCode(appVersionCode);
            DcmLog.d(TAG, "onActivityResult isGranted: " + b);
            if (b) {
              onGranted();
            } else {
              onDenied();
            }
            DcmLog.exit(TAG, "onActivityResult ");
          });


  /** 許可された場合の処理。 */
  private void onGranted() {
    DcmLog.enter(TAG, "onGranted ");
    // Read by onDestroy to choose result code 0 over 1.
    mIsGranted = true;
    // 電話権限エラーをクリア
    mViewModel.clearPhonePermissionError();

    boolean notNeedInitial = false;
    if (getIntent() != null) {
      notNeedInitial = getIntent().getBooleanExtra(IntentFlags.notNeedInitial, false);
      DcmLog.d(TAG, "onGranted " + notNeedInitial);
    }
    // Unless the caller set notNeedInitial to true, the initial processing screen is started
    // before this one closes.
    if (!notNeedInitial) {
      DcmLog.d(TAG, "onGranted startInitialProcess");
      startInitialProcess();
    }

    // With finishAndRemoveTask the whole task ends and no result is set; otherwise the caller gets
    // RESULT_OK with onGranted set to true.
    if (getIntent().getBooleanExtra(IntentFlags.finishAndRemoveTask, false)) {
      finishAndRemoveTask();
    } else {
      Intent resultIntent = new Intent();
      resultIntent.putExtra(IntentFlags.onGranted, true);
      setResult(RESULT_OK, resultIntent);
      finish();
    }
    DcmLog.exit(TAG, "onGranted ");
  }

  /** 拒否された場合の処理。 */
  private void onDenied() {
    DcmLog.enter(TAG, "onDenied ");

    // 呼び出し元の指定によってはダイアログを出さずにタスクごと終了する
    Intent intent = getIntent();
    // Both extras must be true; if either is missing or false, dialog_a05 is shown and its buttons
    // are handled by onDeniedDialogEvent.
    if ((intent != null)
        && (Boolean.TRUE.equals(intent.getBooleanExtra(IntentFlags.notNeedInitial, false)))
        && (Boolean.TRUE.equals(intent.getBooleanExtra(IntentFlags.finishAndRemoveTask, false)))) {
      DcmLog.exit(TAG, "onDenied finishAndRemoveTask");
      finishAndRemoveTask();
    } else {
      DcmLog.exit(TAG, "onDenied show dialog_a05");
      DialogBuilder.Message.get(this).dialogId(R.id.dialog_a05).show();
    }

    DcmLog.exit(TAG, "onDenied ");
  }

  /**
   * Only the positive button acts, closing the application; any other button is logged, and the
   * activity stays as it is.
   */
  private void onDeniedDialogEvent(DialogButtonEvent event) {
    DcmLog.enter(TAG, "onDeniedDialogEvent ");
    DialogButtonEvent.ButtonType type = event.getButtonType();
    DcmLog.d(TAG, "onDeniedDialogEvent type: " + type);
    if (type == DialogButtonEvent.ButtonType.POSITIVE) {
      AppUtil.closeApplication(this);
    } else {
      DcmLog.d(TAG, "onDeniedDialogEvent invalid type");
    }
    DcmLog.exit(TAG, "onDeniedDialogEvent ");
  }

  /**
   * オブザーバの登録処理を行います。
   */
  private void observeLiveData() {
    // 画面アクション
    mViewModel.mPhonePermissionScreenEvent.observeSingle(this, screenAction -> {
      // NEXT is the only action; launching the request leads to the launcher callback declared in
      // the mLauncher field.
      DcmLog.enter(TAG, "screenEvent.onChanged screenAction: " + screenAction);
      if (screenAction == PhonePermissionViewModel.ScreenAction.NEXT) {
        // 権限リクエスト開始
        mRequestPermissionLauncher.launch(PhoneStatePermission.readPhonePermission);
      }
      DcmLog.exit(TAG, "screenEvent.onChanged ");
    });

    // ダイアログイベント
    mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, dialogButtonEvent -> {
      DcmLog.enter(TAG, "dialog onChanged ");
      // A null event is ignored.
      if (dialogButtonEvent == null) {
        DcmLog.exit(TAG, "dialog onChanged ");
        return;
      }

      int dialogId = dialogButtonEvent.getDialogId();
      // Button events are routed by dialog id: dialog_a05 follows a denial, and dialog_a07 follows
      // a back press. Events from other ids are ignored.
      if (R.id.dialog_a05 == dialogId) {
        onDeniedDialogEvent(dialogButtonEvent);
      } else if (R.id.dialog_a07 == dialogId) {
        onBackDialogEvent(dialogButtonEvent);
      }
      DcmLog.exit(TAG, "dialog onChanged ");
    });

  }

  /**
   * POSITIVE closes the application; NEGATIVE dismisses only the fragment kept by showDialogA07,
   * and the user stays on this screen.
   */
  private void onBackDialogEvent(DialogButtonEvent event) {
    DialogButtonEvent.ButtonType type = event.getButtonType();
    DcmLog.d(TAG, "onBackDialogEvent type: " + type);
    switch (type) {
      case POSITIVE:
        AppUtil.closeApplication(this);
        break;
      case NEGATIVE:
        dismissDialogA07();
        break;
      default:
        DcmLog.d(TAG, "onBackDialogEvent invalid type");
        break;
    }
    DcmLog.exit(TAG, "onBackDialogEvent ");
  }

  /**
   * Launch extras are copied from this screen's intent, so InitialProcessingActivity sees what the
   * caller passed here.
   */
  private void startInitialProcess() {
    DcmLog.enter(TAG, "startInitialProcess ");
    final Intent intent = new Intent(this, InitialProcessingActivity.class);
    BootStateManager.copyLaunchExtras(getIntent(), intent);
    startActivity(intent);
    DcmLog.exit(TAG, "startInitialProcess ");
  }


  /**
   * Returns -1 when the package cannot be found or no info is returned. On API 28 and later, the
   * long version code is cast to int, keeping its low 32 bits. API 33 and later use the
   * PackageInfoFlags overload, and older versions pass the int flag.
   */
  public int getAppVersionCode() {
    DcmLog.enter(TAG, "getAppVersionCode");
    int appVersion = -1;
    try {
      final PackageInfo info;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        final PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(
                PackageManager.GET_META_DATA);
        info = getPackageManager().getPackageInfo(this.getPackageName(), flags);
      } else {
        @SuppressWarnings("deprecation") final int platformVersion = PackageManager.GET_META_DATA;
        info = getPackageManager().getPackageInfo(this.getPackageName(), platformVersion);
      }

      if (info != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          appVersion = (int) info.getLongVersionCode();
        } else {
          @SuppressWarnings("deprecation") final int deprecatedVersion = info.versionCode;
          appVersion = deprecatedVersion;
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      DcmLog.e(TAG, e);
    }
    DcmLog.exit(TAG, "getAppVersionCode appVersion: " + appVersion);
    return appVersion;
  }

  /**
   * Does nothing when no dialog_a07 is held; clearing the field after dismiss makes a repeat call
   * a no-op.
   */
  private void dismissDialogA07() {
    DcmLog.enter(TAG, "dismissDialogA07");
    if (mMessageDialogFragment != null) {
      mMessageDialogFragment.dismiss();
      mMessageDialogFragment = null;
    }
    DcmLog.exit(TAG, "dismissDialogA07");
  }

  /**
   * Static entry used by the back-press callback.
   */
  static void showBackPressDialog(PhonePermissionActivity activity) {
    activity.showDialogA07();
  }

  /**
   * The returned fragment is stored so a NEGATIVE button can dismiss it through dismissDialogA07.
   */
  private void showDialogA07() {
    DcmLog.enter(TAG, "showDialogA07");
    // 終了確認ダイアログを表示
    mMessageDialogFragment = DialogBuilder.Message.get(this)
        .dialogId(R.id.dialog_a07)
        .show();
    DcmLog.exit(TAG, "showDialogA07");
  }

  private void setBackPressedListener() {
    // 戻るアクションを追加
    DcmLog.enter(TAG, "setBackPressedListener");
    // Tied to this activity's lifecycle and enabled from the start, so each back press shows
    // dialog_a07 instead of finishing the screen.
    getOnBackPressedDispatcher().addCallback(
        this,
        new OnBackPressedCallback(true) {
          @Override
          public void handleOnBackPressed() {
            DcmLog.enter(TAG, "back pressed ");
            PhonePermissionActivity.showBackPressDialog(PhonePermissionActivity.this);
            DcmLog.exit(TAG, "back pressed ");
          }
        });
    DcmLog.exit(TAG, "setBackPressedListener");
  }

  /**
   * Pads the root layout by the system bars. Below API 30 it uses the legacy system-window insets
   * on all four sides. From API 30 the top uses the status bar inset and the other sides use the
   * system bars inset. The insets are returned unconsumed.
   */
  final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener() {
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            view.setPadding(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
            return windowInsets;
        }
        Insets statusBar = windowInsets.getInsets(WindowInsets.Type.statusBars());
        Insets systemBarsInset = windowInsets.getInsets(WindowInsets.Type.systemBars());
        view.setPadding(
                systemBarsInset.left,
                statusBar.top,
                systemBarsInset.right,
                systemBarsInset.bottom);
      return windowInsets;
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DcmLog.enter(TAG, "onCreate ");

    // Both view models come through this activity's provider, which uses the base class's wrapped
    // factory, so their use cases are injected.
    mViewModel = new ViewModelProvider(this).get(PhonePermissionViewModel.class);
    mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_phone_permission);
    mBinding.setLifecycleOwner(this);
    mBinding.setViewModel(mViewModel);
    View view = findViewById(R.id.phone_permission_layout_id);
    // Installed on the layout's root id; the listener adjusts only that view's padding.
    view.setOnApplyWindowInsetsListener(listener);

    // Called after the view models exist, since both observers read them.
    observeLiveData();
    setBackPressedListener();
    DcmLog.exit(TAG, "onCreate ");
  }


  @SuppressLint("RestrictedApi")
  @Override
  public void onDestroy() {
    DcmLog.enter(TAG, "onDestroy ");
    super.onDestroy();
    // Sent after super.onDestroy. Without a receiver extra, or while the screen is recreated,
    // nothing is reported.
    ResultReceiver resultReceiver = getIntent().getParcelableExtra(INTENT_RECEIVER);
    if (resultReceiver != null && !isChangingConfigurations()) {
      // 0 means the grant path was reached. 1 covers denial, a back-press exit and any other
      // close.
      resultReceiver.send(mIsGranted ? 0 : 1, null);
    }
    DcmLog.exit(TAG, "onDestroy ");
  }

  @Override
  public void onResume() {
    DcmLog.enter(TAG, "onResume");
    super.onResume();
    // Sent on every resume, not once per creation, so each return to this screen reports a new
    // display event.
    mViewModel.sendScreenDisplayEvent(
        "電話番号許諾画面",
        "PhonePermissionActivity",
        "Z10-03",
        "aggreement_phonestate");
    DcmLog.exit(TAG, "onResume");
  }
}
