/*
 * Shows a one-button alert dialog whose title and message come from CustomizeModelGetter, selected
 * by a dialog id in the fragment arguments. onCreateDialog first obtains the CustomDialogViewModel
 * shared with the host. createDialogBuilder then reads the id and card values, looks up the
 * resource ids in CustomizeDialogMapping, and fills the builder. A press of OK is forwarded to the
 * view model as a positive event carrying that id, and onStart makes links in the message
 * tappable.
 */
package jp.normenia.android.ui.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.databinding.AlerttDialgCustomBinding;

/**
 * レイアウトのカスタマイズ用Dialogフラグメント
 */
@AndroidEntryPoint
public class CustomizeDialogFragment extends Hilt_CustomizeDialogFragment {
    private static final String TAG = "CustomizeDialogFragment";

    /**
     * Filled through CustomizeDialogFragment_MembersInjector, which is why it is package-private.
     */
    CustomizeModelGetter mCustomizeModelGetter;
    /** カスタマイズダイアログViewModel */
    private CustomDialogViewModel mCustomDialogViewModel;
    /** データバインドクラス */
    private AlerttDialgCustomBinding mBinding;
    /** ダイアログ識別子 */
    private int mDialogId = R.id.dialog_none;

    /**
     * ダイアログの生成処理
     * @param sInstanceState ダイアログの情報が格納されたBundle
     * @return ダイアログのビルダー
     */
    @SuppressLint("ResourceType")
    private AlertDialog.Builder createDialogBuilder(Bundle sInstanceState) {
        // Each early return below gives back a builder with no title, message or button and leaves
        // the dialog cancelable, so a missing bundle, an unknown id or a missing context still
        // produces an empty dialog.
        DcmLog.enter(TAG, "createDialogBuilder");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        // 引数を取得できない場合
        if (sInstanceState == null) {
            DcmLog.exit(TAG, "createDialogBuilder bundle is null");
            return builder;
        }
        // ダイアログIDの取得
        mDialogId = sInstanceState.getInt("dialogId");


        // These strings are null when their keys are absent and are passed to setCardInfo as they
        // are.
        String sProductCode = sInstanceState.getString("issuerCode");
        String sCardUiNumber = sInstanceState.getString("patternNumber");
        String sPublishApp = sInstanceState.getString("publishAppType");

        // ダイアログIDからダイアログ定義を取得
        CustomizeDialogMapping.Define define = CustomizeDialogMapping.getCustomizeDialogDefine(mDialogId);

        // getCustomizeDialogDefine returns null for any id outside its table, including 0, which
        // getInt yields when the arguments lack dialogId.
        if (null == define) {
            DcmLog.exit(TAG, "createDialogBuilder define is null");
            return builder;
        }

        // コンテキストの取得
        Context context = getContext();
        if (null == context) {
            DcmLog.exit(TAG, " context is null");
            return builder;
        }

        // A null or empty publish-app value selects the two-argument setCardInfo.
        if (TextUtils.isEmpty(sPublishApp)) {
            mCustomizeModelGetter.setCardInfo(sProductCode, sCardUiNumber);
        } else {
            mCustomizeModelGetter.setCardInfo(sProductCode, sCardUiNumber, sPublishApp);
        }
        // カードのセット
        mCustomizeModelGetter.setCardInfo(sProductCode, sCardUiNumber, sPublishApp);
        // コンテキストのセット
        mCustomizeModelGetter.setContext(context);

        // タイトルの設定
        CharSequence title = mCustomizeModelGetter.getParameterText(define.getTitleRes());
        if (null != title) {
            builder.setTitle(title);
        }
        // メッセージの設定
        CharSequence message = mCustomizeModelGetter.getMessage(define.getMessageRes());
        if (null != message) {
            builder.setMessage(message);
        }
        // ダイアログのクリックリスナーを作成
        DialogInterface.OnClickListener listener = createDialogClickListener();

        // ダイアログにボタンを設定
        builder.setPositiveButton(R.string.dialog_button_ok, listener);

        // Cancelability is turned off only on a fully built dialog, and it is set on the fragment,
        // not the builder, so the user must press OK to close it.
        setCancelable(false);

        DcmLog.exit(TAG, "createDialogBuilder");
        return builder;
    }

    /**
     * ダイアログのクリックリスナーを作成
     * @return クリックリスナー
     */
    private DialogInterface.OnClickListener createDialogClickListener() {
        // The lambda reads mDialogId and mCustomDialogViewModel when clicked, not when created. It
        // forwards only the positive button and uses the one-argument onClickPositive, so no
        // next-call type is sent.
        return (dialog, which) -> {
            if (AlertDialog.BUTTON_POSITIVE == which && null != mCustomDialogViewModel) {
                DcmLog.d(TAG, "DialogInterface onClick BUTTON_POSITIVE");
                mCustomDialogViewModel.onClickPositive(mDialogId);
            }
        };
    }

    /**
     * ダイアログを表示する画面を取得
     * @return 画面
     */
    private ViewModelStoreOwner getOwner() {
        // The dialog and its host must reach the same ViewModelStoreOwner so that
        // ViewModelProvider returns one CustomDialogViewModel to both and the host sees the posted
        // events. A dialog hosted by a fragment uses that parent fragment; otherwise it uses the
        // activity.
        DcmLog.enter(TAG, "getOwner");
        // ネストしたフラグメントの場合は親のフラグメントを取得
        ViewModelStoreOwner owner = getParentFragment();
        // 自身で表示する場合はアクティビティから取得
        if (null == owner) {
            owner = requireActivity();
        }
        DcmLog.exit(TAG, "getOwner");
        return owner;
    }

    @Override
    public Dialog onCreateDialog(Bundle sInstanceState) {
        DcmLog.enter(TAG, "onCreateDialog");
        // The superclass dialog is discarded. The returned dialog comes from the builder, which is
        // filled from getArguments and not from the saved state passed in.
        super.onCreateDialog(sInstanceState);

        // ダイアログを表示している画面からViewModelを取得
        mCustomDialogViewModel = new ViewModelProvider(getOwner()).get(CustomDialogViewModel.class);

        // レイアウトの作成
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.alertt_dialg_custom, null, false);

        // ライフサイクルオーナーの設定
        mBinding.setLifecycleOwner(this);
        // ViewModelの設定
        mBinding.setViewModel(mCustomDialogViewModel);

        // ダイアログのビルダーを作成
        AlertDialog.Builder builder = createDialogBuilder(getArguments());

        DcmLog.exit(TAG, "onCreateDialog");
        // ダイアログの構築
        return builder.create();
    }

    @Override
    public void onStart() {
        DcmLog.enter(TAG, "onStart");
        super.onStart();

        // getDialog is null when the fragment is not shown as a dialog, so there is no message
        // view to adjust.
        Dialog dialog = getDialog();
        // ダイアログが未作成の場合
        if (null == dialog) {
            DcmLog.exit(TAG, "onStart getDialog is null");
            return;
        }
        // ダイアログからメッセージテキストビューを取得
        TextView textView = dialog.findViewById(android.R.id.message);

        // テキストビューがnullではなく、MovementMethodが未設定の場合
        if (textView != null && textView.getMovementMethod() == null) {
            // テキストにMovementMethodを設定
            DcmLog.d(TAG, "onStart text setMovementMethod");
            // onStart runs on every start, and the null check keeps this from replacing a method
            // set earlier. LinkMovementMethod lets link spans in the message respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        DcmLog.exit(TAG, "onStart");
    }
}
