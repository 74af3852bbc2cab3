/*
 * Shows a campaign push dialog from a data-binding layout whose state lives in a shared
 * PushDialogViewModel. getInstance packs a CampaignDialogInfo into the arguments. onCreateDialog
 * then fetches the view model, loads those arguments into it, binds the layout and starts
 * observing the model's actions. Each handled action runs a click handler that posts a follow-up
 * result to the view model, and the dialog dismisses itself after any action.
 */
package jp.normenia.android.ui.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.domain.tasks.data.ContentsJsonData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.DialogPushBinding;
import jp.normenia.android.ui.utils.CustomizeIntentSchemeUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pushダイアログ
 */
@AndroidEntryPoint
public class PushDialogFragment extends Hilt_PushDialogFragment {

    private static final String TAG = PushDialogFragment.class.getSimpleName();

    private AlertDialog mAlertDialog;
    private DialogPushBinding mBinding;
    private ContentsJsonData mContentsJsonData;

    private PushDialogViewModel mViewModel;

    /**
     * Copies every field of the info into the argument bundle so the dialog can be rebuilt from
     * its arguments when the fragment is recreated. A null info throws on the first field read.
     */
    public static PushDialogFragment getInstance(CampaignDialogInfo campaignDialogInfo) {
        DcmLog.enter(TAG, "getInstance");

        PushDialogFragment fragment = new PushDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_CAMPAIGN_CONTENT_ID",
                campaignDialogInfo.contentId);
        bundle.putString("BUNDLE_CAMPAIGN_INFO",
                campaignDialogInfo.jsonData);
        bundle.putBoolean("BUNDLE_CAMPAIGN_DLG_IMAGE",
                campaignDialogInfo.isDlgImg);
        bundle.putInt("BUNDLE_CAMPAIGN_KIND_NO",
                campaignDialogInfo.kindNo);
        fragment.setArguments(bundle);
        DcmLog.exit(TAG, "getInstance");
        return fragment;
    }

    /**
     * Scoping the view model to the parent fragment, or to the activity when there is none, lets
     * the host get the same instance this dialog posts to.
     */
    private ViewModelStoreOwner getOwner() {
        DcmLog.enter(TAG, "getOwner");
        ViewModelStoreOwner owner = getParentFragment() != null
                ? getParentFragment() : requireActivity();
        DcmLog.exit(TAG, "getOwner");
        return owner;
    }

    private void observeLiveData() {
        DcmLog.enter(TAG, "observeLiveData");
        mViewModel.getAction().observeSingle(this, new Observer<PushDialogViewModel.Action>() {
            @Override
            public void onChanged(PushDialogViewModel.Action action) {
                DcmLog.enter(TAG, "PushDialogFragment.onChanged acton = " + action);
                switch (action) {
                    case CLICK_DLG_IMAGE:
                        onClickDlgImage();
                        break;
                    case CLICK_LINK:
                        onClickLink();
                        break;
                    case CLICK_CLOSE_BUTTON:
                        onClickCloseButton();
                        break;
                    case CLICK_BUTTON2:
                        onClickButton2();
                        break;
                    default:
                        break;
                }
                // This runs after the switch, so every action, including ones the switch ignores,
                // closes the dialog. mAlertDialog must already exist here, which is why
                // onCreateDialog starts observing last.
                mAlertDialog.dismiss();
                DcmLog.exit(TAG, "PushDialogFragment.onChanged");
            }
        });
        DcmLog.exit(TAG, "observeLiveData");
    }

    /**
     * Returns quietly at the first missing piece, leaving the view model without data. It stops on
     * missing arguments or an empty content id, a missing JSON string, JSON that fails to parse,
     * or a null parse result. Example: arguments with content id "c1" but no BUNDLE_CAMPAIGN_INFO
     * stop at the second check.
     */
    private void setupDialog(Bundle bundle) {
        DcmLog.enter(TAG, "setupDialog");

        String contentId = null;
        if (bundle != null) {
            contentId = bundle.getString("BUNDLE_CAMPAIGN_CONTENT_ID");
        }

        if (TextUtils.isEmpty(contentId)) {
            DcmLog.exit(TAG, "setupDialog contentId is null");
            return;
        }


        String campaignInfo = null;
        if (bundle != null) {
            campaignInfo = bundle.getString("BUNDLE_CAMPAIGN_INFO");
        }

        if (campaignInfo == null) {
            DcmLog.exit(TAG, "setupDialog campaignInfo is null");
            return;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(campaignInfo);
        } catch (JSONException e) {
            DcmLog.exit(TAG, "setupDialog JSONException" + e);
            return;
        }

        mContentsJsonData = mViewModel.parseContentsJsonData(jsonObject);
        if (mContentsJsonData == null) {
            DcmLog.exit(TAG, "setupDialog contentData is null");
            return;
        }

        // bundle cannot be null here, because a null bundle leaves contentId null and returns
        // above. A missing kind number reads as Integer.MIN_VALUE and a missing image flag as
        // false.
        boolean isDlgImg = bundle.getBoolean("BUNDLE_CAMPAIGN_DLG_IMAGE",
                false);
        int kindNo = bundle.getInt("BUNDLE_CAMPAIGN_KIND_NO",
                Integer.MIN_VALUE);
        mViewModel.setData(contentId, mContentsJsonData, kindNo, isDlgImg,
                getString(R.string.dialog_button_subscribe),
                getString(R.string.dialog_button_show_detail_information));

        DcmLog.exit(TAG, "setupDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateDialog");

        // This must run before setupDialog, which writes into the view model, and before the
        // binding receives it.
        mViewModel = new ViewModelProvider(getOwner()).get(PushDialogViewModel.class);

        setupDialog(getArguments());

        mBinding = DialogPushBinding.inflate(getLayoutInflater());
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(mBinding.getRoot());
        mAlertDialog = builder.create();
        mAlertDialog.setOwnerActivity(getActivity());
        // Together with the outside-touch flag, this keeps the dialog open until an action
        // dismisses it.
        setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);

        observeLiveData();

        DcmLog.exit(TAG, "onCreateDialog");
        return mAlertDialog;
    }

    /**
     * Reports the result of the launch-restriction check to the view model as one of two posts;
     * the observer dismisses the dialog afterwards.
     */
    private void onClickCloseButton() {
        DcmLog.enter(TAG, "onClickCloseButton");

        // 起動制限チェック
        if (mViewModel.isLaunchRestricted()) {
            DcmLog.d(TAG, "Launch Restriction. Call finish()");

            mViewModel.postRestRicted();
        } else {
            DcmLog.d(TAG, "Not Launch Restricted");
            mViewModel.postNoRestRicted();
        }

        DcmLog.exit(TAG, "onClickCloseButton");
    }

    /**
     * Parses the image URL for the log line, then posts LAUNCH_BROWSER_DLG_IMAGE. If anything in
     * that block throws, a long error toast is shown and a failure is posted instead. When the
     * content data is null, both are skipped.
     */
    private void onClickDlgImage() {
        DcmLog.enter(TAG, "onClickDlgImage");
        try {
            if (mContentsJsonData != null) {
                Uri uri = Uri.parse(mContentsJsonData.getDlgImgURL());
                DcmLog.i(TAG, "onClickDlgImage " + "Browser Open URL:" + uri);
                mViewModel.postLaunchBrowser(PushDialogViewModel.Action.LAUNCH_BROWSER_DLG_IMAGE);
            }
        } catch (Exception e) {
            DcmLog.e(TAG, e);
            Toast.makeText(getContext(),
                    R.string.toast_push_browser_launch_error,
                    Toast.LENGTH_LONG).show();
            mViewModel.postLaunchBrowserFail();
        }
        DcmLog.exit(TAG, "onClickDlgImage");
    }

    /**
     * Follows the same flow as onClickDlgImage, using the link URL and LAUNCH_BROWSER_LINK.
     */
    private void onClickLink() {
        DcmLog.enter(TAG, "onClickLink");
        try {
            if (mContentsJsonData != null) {
                Uri uri = Uri.parse(mContentsJsonData.getLinkUrl());
                DcmLog.i(TAG, "onClickLink " + "Browser Open URL:" + uri);
                mViewModel.postLaunchBrowser(PushDialogViewModel.Action.LAUNCH_BROWSER_LINK);
            }
        } catch (Exception e) {
            DcmLog.e(TAG, e);
            Toast.makeText(getContext(),
                    R.string.toast_push_browser_launch_error,
                    Toast.LENGTH_LONG).show();
            mViewModel.postLaunchBrowserFail();
        }
        DcmLog.exit(TAG, "onClickLink");
    }

    /**
     * Posts a custom-scheme launch when the button URL passes
     * CustomizeIntentSchemeUtil.isLaunchScheme, and a failure otherwise. An exception while
     * posting is only logged, with no toast. Null content data is only logged.
     */
    private void onClickButton2() {
        DcmLog.enter(TAG, "onClickMoveButton");
        if (mContentsJsonData != null) {
            String url = mContentsJsonData.getBtnUrl();
            if (CustomizeIntentSchemeUtil.isLaunchScheme(url)) {
                Intent intent = CustomizeIntentSchemeUtil.parseLaunchScheme(url);
                try {
                    DcmLog.i(TAG, "Launch:" + intent);
                    mViewModel.postLaunchCustomScheme();
                } catch (Exception e) {
                    DcmLog.e(TAG, e);
                }
            } else {
                mViewModel.postLaunchCustomSchemeFail();
            }
        } else {
            DcmLog.d(TAG, "mContentsJsonData is null");
        }
        DcmLog.exit(TAG, "onClickMoveButton");
    }

    /**
     * Plain carrier for the four values getInstance copies into the arguments; isDlgImg and kindNo
     * default to false and 0 if never set.
     */
    public static class CampaignDialogInfo {
        public String contentId;
        public String jsonData;
        public boolean isDlgImg;
        public int kindNo;
    }
}
