/*
 * A clickable span whose URL text is a dialog id resource name; a click resolves that name to an
 * id and shows either a customize dialog carrying the card codes or a plain message dialog.
 * convertContext finds the hosting activity from the Context the span was built with, and a
 * Context it cannot map leaves the click without effect.
 */
package jp.normenia.android.ui.customize;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.style.URLSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.Utils;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

/**
 * ダイアログオープンのリンクを表示するための処理
 * <p>
 * 画面要素に記載されたダイアログIDからダイアログを表示する
 * </p>
 */
public class DialogSpan extends URLSpan {

    private static final String TAG = "DialogSpan";

    private final Context mContext;
    private final String mIssuerCode;
    private final String mPatternNumber;
    private final String mPublishAppType;

    public DialogSpan(String url, Context context, String issuerCode, String patternNumber, String publishAppType) {
        super(url);
        mContext = context;
        mIssuerCode = issuerCode;
        mPatternNumber = patternNumber;
        mPublishAppType = publishAppType;
    }

    public DialogSpan(Parcel src, Context context, String issuerCode, String patternNumber, String publishAppType) {
        super(src);
        mContext = context;
        mIssuerCode = issuerCode;
        mPatternNumber = patternNumber;
        mPublishAppType = publishAppType;
    }

    @Override
    public String getURL() {
        return super.getURL();
    }

    @Override
    public void onClick(View widget) {
        String funcName = "onClickDialogSpan";
        DcmLog.enter(TAG, funcName);
        // Clicks for which Utils.isDoubleClicked returns true are dropped.
        if (Utils.isDoubleClicked(SystemClock.elapsedRealtime())) {
            return;
        }
        DcmLog.d(TAG, funcName + ".onClick");

        showCustomDialog(convertContext(), getURL());

        DcmLog.exit(TAG, funcName);
    }

    public AppCompatActivity convertContext() {
        if (mContext instanceof Activity) {
            // The cast requires the Activity to be an AppCompatActivity.
            return (AppCompatActivity) mContext;
        } else if (mContext instanceof ViewComponentManager.FragmentContextWrapper) {
            // A Hilt fragment context wraps the activity, so its base context is unwrapped and
            // cast.
            return (AppCompatActivity) ((ViewComponentManager.FragmentContextWrapper) mContext).getBaseContext();
        } else {
            return null;
        }
    }

    public void showCustomDialog(AppCompatActivity context, String dialogId) {
        String funcName = "showCustomDialog";
        DcmLog.enter(TAG, funcName + " dialogId : " + dialogId);
        // A null activity or a null URL skips the dialog entirely.
        if (context != null && dialogId != null) {
            // getIdentifier returns 0 when no id of that name exists in the app package.
            int resId = mContext.getResources().getIdentifier(dialogId, "id", mContext.getPackageName());
            // Only these three ids get the customize dialog with issuer, pattern and publish type;
            // every other id shows a plain message dialog.
            if (dialogId.equals("dialog_ce03") ||
                    dialogId.equals("dialog_ce09") ||
                    dialogId.equals("dialog_ce12")) {
                DialogBuilder.Customize.get(context)
                        .dialogId(resId, mIssuerCode, mPatternNumber, mPublishAppType)
                        .show();
            } else {
                DialogBuilder.Message.get(context)
                        .dialogId(resId)
                        .show();
            }
            DcmLog.exit(TAG, funcName);
        }
    }

}
