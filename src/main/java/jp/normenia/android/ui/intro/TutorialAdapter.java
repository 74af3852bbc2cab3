/*
 * Feeds a ViewPager2 with tutorial pages built from two parallel resource arrays, one of images
 * and one of texts. The adapter reports a huge item count and maps each virtual position back to a
 * real page with a modulo, so the pager can keep scrolling forward while cycling through the same
 * few pages. Each holder binds its text and image through data binding against the supplied
 * lifecycle owner.
 */
package jp.normenia.android.ui.intro;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.TutorialViewPagerBinding;

public class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.ViewPagerViewHolder> {
    private static final String TAG = "TutorialAdapter";
    private final Context mContext;
    private final int[] mImageIds;
    private final LifecycleOwner mLifecycleOwner;
    private final int[] mTextIds;

    TutorialAdapter(LifecycleOwner lifecycleOwner, Context context) {
        this.mLifecycleOwner = lifecycleOwner;
        this.mContext = context;
        // The image array sets the real page count, and the text array is read at the same
        // positions, so it must have at least as many entries.
        this.mImageIds = readResourceIds(context.getResources().obtainTypedArray(R.array.tutorial_image_array));
        this.mTextIds = readResourceIds(context.getResources().obtainTypedArray(R.array.tutorial_text_array));
    }

    /**
     * Copies each entry's resource id (0 when an entry has none), then recycles the TypedArray,
     * which must not be used afterwards.
     */
    private static int[] readResourceIds(TypedArray typedArray) {
        int[] ids = new int[typedArray.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();
        return ids;
    }

    final int getRealItemCount() {
        return this.mImageIds.length;
    }

    /**
     * With 4 real pages, virtual position 1073741825 maps to page 1. An empty image array makes
     * this modulo throw ArithmeticException.
     */
    final int getRealItemPosition(int position) {
        return position % getRealItemCount();
    }

    @Override
    public void onBindViewHolder(ViewPagerViewHolder viewPagerViewHolder, int position) {
        viewPagerViewHolder.bind(this.mLifecycleOwner, this.mContext, this.mTextIds[getRealItemPosition(position)], this.mImageIds[getRealItemPosition(position)]);
    }

    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewPagerViewHolder(TutorialViewPagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    // Effectively endless so the carousel can keep looping over the real pages.
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    static class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        TutorialViewPagerBinding mBinding;

        ViewPagerViewHolder(TutorialViewPagerBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        void bind(LifecycleOwner lifecycleOwner, Context context, int tutorialTextId, int tutorialImageId) {
            DcmLog.enter(TutorialAdapter.TAG, "bind tutorialTextId: " + tutorialTextId + " tutorialImageId: " + tutorialImageId);
            this.mBinding.setLifecycleOwner(lifecycleOwner);
            this.mBinding.setTutorialText(context.getString(tutorialTextId));
            this.mBinding.setTutorialImage(tutorialImageId);
            // Forces the bindings to apply now, so a recycled view shows its new page at once
            // rather than on the next frame.
            this.mBinding.executePendingBindings();
            DcmLog.exit(TutorialAdapter.TAG, "bind");
        }
    }
}
