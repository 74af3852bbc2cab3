/*
 * Loading indicator placed behind the pulled content. It inflates its layout through data binding
 * and loads a rotation animation once, when it is built. The owning layout shows or hides the
 * image with setLoadingVisibility and starts or stops its spin with setLoadingAnimation; each
 * toggles one property and leaves the other unchanged.
 */
package jp.normenia.android.ui.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ViewCustomPullToRefreshBinding;

public class CustomPullToRefreshView extends LinearLayout {
    private final String TAG = "CustomPullToRefreshLayout";
    private final Animation mloadingAnimation;
    private final ViewCustomPullToRefreshBinding mBinding;

    public CustomPullToRefreshView(Context context) {
        super(context);
        DcmLog.enter(TAG, "CustomPullToRefreshLayout");
        // Passing true attaches the inflated layout to this view as its child.
        mBinding = (ViewCustomPullToRefreshBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_custom_pull_to_refresh, this, true);
        mloadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_rotate_right);
        DcmLog.exit(TAG, "CustomPullToRefreshLayout");
    }

    /**
     * Stopping clears the rotation but leaves the image visible; hiding it is a separate call.
     */
    void setLoadingAnimation(boolean turnon) {
        DcmLog.enter(TAG, "setLoadingAnimation isStart : " + turnon);
        if (turnon) {
            mBinding.loadingImage.startAnimation(mloadingAnimation);
        } else {
            mBinding.loadingImage.clearAnimation();
        }
        DcmLog.exit(TAG, "setLoadingAnimation");
    }

    void setLoadingVisibility(int visibility) {
        DcmLog.enter(TAG, "setLoadingVisibility visibility : " + visibility);
        mBinding.loadingImage.setVisibility(visibility);
        DcmLog.exit(TAG, "setLoadingVisibility");
    }
}
