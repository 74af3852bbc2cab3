/*
 * Backs a push-notification dialog: setData loads one parsed content record plus button wording,
 * the getters and is-visible checks derive each view's text and visibility from it, and each click
 * or launch-result call posts one Action onto a shared live-data stream for an observer to handle.
 * setData must run before any getter that reads the content record, since those getters
 * dereference it with no null check. The image is fetched lazily through the injected use case and
 * cached. The use case is assigned after construction, so its methods can only be called once
 * injection has run.
 */
package jp.normenia.android.ui.view.dialog;

import push.PushProcessingUseCase;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.domain.tasks.data.ContentsJsonData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.json.JSONObject;

import launcher.BootStateManager;

@HiltViewModel
public class PushDialogViewModel extends ViewModel {

    private static final String TAG = "PushDialogViewModel";

    /**
     * Every value here reaches observers only through mAction, via the click handlers and the post
     * methods below.
     */
    public enum Action {
        CLICK_DLG_IMAGE,
        CLICK_LINK,
        CLICK_CLOSE_BUTTON,
        CLICK_BUTTON2,
        CONTINUE_AFTER_PUSH,
        LAUNCH_BROWSER_LINK,
        LAUNCH_BROWSER_DLG_IMAGE,
        LAUNCH_BROWSER_FAIL,
        LAUNCH_CUSTOM_SCHEME,
        LAUNCH_CUSTOM_SCHEME_FAIL,
        RESTRICTED,
        NO_RESTRICTED
    }

    /**
     * Matched against the content's button pattern in getButton2text to pick the second button's
     * wording.
     */
    private static final String BUTTON_PATTERN_SUBSCRIBE = "1";
    private static final String BUTTON_PATTERN_SHOW_DETAIL_INFORMATION = "2";
    private static final String BUTTON_PATTERN_TEXT_CUSTOMIZE = "3";

    /**
     * One stream shared by all click and post methods, so observers receive every action through
     * this single getter.
     */
    private final CustomLiveData<Action> mAction = CustomLiveData.get();

    private String mContentId;
    private ContentsJsonData mContentsJsonData;
    private int mKindNo;
    private boolean misDlgImage;
    private String mButton2WordingSubscribe;
    private String mButton2WordingShowDetailInformation;
    private Bitmap mBitmap;

    /**
     * Package-visible because the members injector assigns it directly after construction; it
     * stays null until then.
     */
    PushProcessingUseCase mPushUseCase;

    PushDialogViewModel() {
    }

    public CustomLiveData<Action> getAction() {
        return mAction;
    }

    /**
     * Returns "" when the second button should be hidden, which isButton2Visible relies on. For
     * example, pattern "1" with a non-empty button URL yields the subscribe wording, while pattern
     * "3" with kind number 2 yields "".
     */
    public String getButton2text() {
        DcmLog.enter(TAG, "getButton2text ");
        String buttonName;
        // When the confirm button is shown, the second button is suppressed, so the two never
        // appear together.
        if (isButtonConfirmVisible() || TextUtils.isEmpty(mContentsJsonData.getBtnUrl())) {
            buttonName = "";
        } else {
            switch (mContentsJsonData.getBtnPtn()) {
                case BUTTON_PATTERN_SUBSCRIBE:
                    buttonName = mButton2WordingSubscribe;
                    break;

                case BUTTON_PATTERN_SHOW_DETAIL_INFORMATION:
                    buttonName = mButton2WordingShowDetailInformation;
                    break;

                case BUTTON_PATTERN_TEXT_CUSTOMIZE:
                    // Custom button text is only supported for kind number 4
                    if (mKindNo == 4) {
                        buttonName = mContentsJsonData.getBtn2Name();
                    } else {
                        DcmLog.d(TAG, "not support kindNo." + mKindNo);
                        buttonName = "";
                    }
                    break;

                default:
                    buttonName = "";
                    break;
            }
        }
        DcmLog.exit(TAG, "getButton2text buttonName : " + buttonName);
        return buttonName;
    }

    public ContentsJsonData getContentsJsonData() {
        return mContentsJsonData;
    }

    /**
     * Caches the first non-null image, so the use case is queried only until a load succeeds. A
     * null result is not cached and is retried on the next call, and an empty content id skips
     * loading.
     */
    public Bitmap getImageBitmap() {
        if (mBitmap == null && !TextUtils.isEmpty(mContentId)) {
            mBitmap = mPushUseCase.getContentImage(mContentId);
        }
        return mBitmap;
    }

    public String getLintText() {
        return mContentsJsonData.getLinkName();
    }

    public String getMessageText() {
        return mContentsJsonData.getBody();
    }

    /**
     * Joins the two days with no separator, so start "A" and end "B" give "AB".
     */
    public String getStartEndDayText() {
        return mContentsJsonData.getStartDay() + mContentsJsonData.getEndDay();
    }

    public String getTitleText() {
        return mContentsJsonData.getTitle();
    }

    public boolean isButton2Visible() {
        return !getButton2text().equals("");
    }

    // The confirm button is shown when no button 2 is configured but an action kind is set
    public boolean isButtonConfirmVisible() {
        // For example, pattern "1", an empty button URL and a non-empty action kind give true, and
        // getButton2text then returns "".
        return (TextUtils.isEmpty(mContentsJsonData.getBtnPtn())
                || TextUtils.isEmpty(mContentsJsonData.getBtnUrl())) && !TextUtils.isEmpty(mContentsJsonData.getActionKind());
    }

    public boolean isDlgImage() {
        return misDlgImage;
    }

    public boolean isImageVisible() {
        // Calling this can trigger the lazy image load in getImageBitmap.
        return !misDlgImage && getImageBitmap() != null;
    }

    public boolean isLaunchRestricted() {
        return mPushUseCase.isLaunchRestricted();
    }

    public boolean isLinkVisible() {
        return !mContentsJsonData.getLinkName().equals("") && !mContentsJsonData.getLinkUrl().equals("");
    }

    public boolean isMessageVisible() {
        return !misDlgImage && !getMessageText().equals("");
    }

    public boolean isStartEndDayVisible() {
        return !misDlgImage && !mContentsJsonData.getStartDay().equals("") && !mContentsJsonData.getEndDay().equals("");
    }

    public boolean istTitleVisible() {
        return !misDlgImage && !getTitleText().equals("");
    }

    public void onPushButton1Click() {
        DcmLog.enter(TAG, "onPushButton1Click");
        mAction.postValue(Action.CLICK_CLOSE_BUTTON);
        DcmLog.exit(TAG, "onPushButton1Click");
    }

    public void onPushButton2Click() {
        DcmLog.enter(TAG, "onPushButton2Click");
        mAction.postValue(Action.CLICK_BUTTON2);
        DcmLog.exit(TAG, "onPushButton2Click");
    }

    /**
     * The push kind is recorded only when the boot state is not already starting from a push
     * start, and it is set before CONTINUE_AFTER_PUSH is posted.
     */
    public void onPushButtonConfirmClick() {
        DcmLog.enter(TAG, "onPushButtonConfirmClick");
        BootStateManager bootStateManager = BootStateManager.getInstance();
        if (!bootStateManager.isStartingFromPushStart()) {
            bootStateManager.setPushKind(mContentsJsonData.getActionKind());
        }
        mAction.postValue(Action.CONTINUE_AFTER_PUSH);
        DcmLog.exit(TAG, "onPushButtonConfirmClick");
    }

    public void onPushDlgImageClick() {
        DcmLog.enter(TAG, "onPushDlgImageClick");
        mAction.postValue(Action.CLICK_DLG_IMAGE);
        DcmLog.exit(TAG, "onPushDlgImageClick");
    }

    public void onPushLinkClick() {
        DcmLog.enter(TAG, "onPushLinkClick");
        mAction.postValue(Action.CLICK_LINK);
        DcmLog.exit(TAG, "onPushLinkClick");
    }

    /**
     * Only parses; the result is not stored, so the caller must pass it to setData.
     */
    public ContentsJsonData parseContentsJsonData(JSONObject jsonObject) {
        return mPushUseCase.parseContentsJsonData(jsonObject);
    }

    /**
     * Posts whatever Action it is given, unlike the other post methods, which each post one fixed
     * value.
     */
    public void postLaunchBrowser(Action action) {
        DcmLog.enter(TAG, "postLaunchBrowser");
        getAction().postValue(action);
        DcmLog.exit(TAG, "postLaunchBrowser");
    }

    public void postLaunchBrowserFail() {
        DcmLog.enter(TAG, "postLaunchBrowserFail");
        getAction().postValue(Action.LAUNCH_BROWSER_FAIL);
        DcmLog.exit(TAG, "postLaunchBrowserFail");
    }

    public void postLaunchCustomScheme() {
        DcmLog.enter(TAG, "postLaunchCustomScheme");
        getAction().postValue(Action.LAUNCH_CUSTOM_SCHEME);
        DcmLog.exit(TAG, "postLaunchCustomScheme");
    }

    public void postLaunchCustomSchemeFail() {
        DcmLog.enter(TAG, "postLaunchCustomSchemeFail");
        getAction().postValue(Action.LAUNCH_CUSTOM_SCHEME_FAIL);
        DcmLog.exit(TAG, "postLaunchCustomSchemeFail");
    }

    public void postNoRestRicted() {
        DcmLog.enter(TAG, "postNoRestRicted");
        getAction().postValue(Action.NO_RESTRICTED);
        DcmLog.exit(TAG, "postNoRestRicted");
    }

    public void postRestRicted() {
        DcmLog.enter(TAG, "postRestRicted");
        getAction().postValue(Action.RESTRICTED);
        DcmLog.exit(TAG, "postRestRicted");
    }

    /**
     * Replaces all content state at once but leaves any cached bitmap in place, so an image loaded
     * for an earlier content id is still returned.
     */
    public void setData(String contentId, ContentsJsonData contentsJsonData, int kindNo, boolean isDlgImage, String button2WordingSubscribe, String button2WordingShowDetailInformation) {
        mContentId = contentId;
        mContentsJsonData = contentsJsonData;
        mKindNo = kindNo;
        misDlgImage = isDlgImage;
        mButton2WordingSubscribe = button2WordingSubscribe;
        mButton2WordingShowDetailInformation = button2WordingShowDetailInformation;
    }
}
