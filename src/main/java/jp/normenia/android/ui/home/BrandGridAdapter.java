/*
 * Shows brand cards in a grid, filling each card through data binding with its BrandInfo and the
 * shared HomeTabViewModel. On each bind, the card image's height is set after layout from its
 * measured width, and the bitmap is fetched through the view model's requestImage. Items are
 * diffed by equals alone, and no other state is kept beyond the lifecycle owner and view model
 * given to the constructor.
 */
package jp.normenia.android.ui.home;

import app.card.CardConstants;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.domain.tiida.brand.BrandInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.databinding.HomeBrandGridItemBinding;

class BrandGridAdapter extends ListAdapter<BrandInfo, BrandGridAdapter.BrandViewHolder> {

    final private static String TAG = "BrandGridAdapter";
    final private LifecycleOwner mLifecycleOwner;
    final private HomeTabViewModel mViewModel;

    BrandGridAdapter(LifecycleOwner lifecycleOwner, HomeTabViewModel viewModel) {
        // Both callbacks use equals, so an item whose fields change counts as a different item.
        // DiffUtil then removes the old row and inserts a new one rather than rebinding it in
        // place.
        super(new DiffUtil.ItemCallback<BrandInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull BrandInfo oldItem, @NonNull BrandInfo newItem) {
                boolean result = oldItem.equals(newItem);

                DcmLog.d(TAG, TAG + ".areItemsTheSame : " + result);

                return result;
            }

            @Override
            public boolean areContentsTheSame(@NonNull BrandInfo oldItem, @NonNull BrandInfo newItem) {
                boolean result = oldItem.equals(newItem);

                DcmLog.d(TAG, TAG + ".areContentsTheSame : " + result);

                return result;
            }
        });

        mLifecycleOwner = lifecycleOwner;
        mViewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, int position) {

        DcmLog.enter(TAG, "onBindViewHolder position :" + position);

        holder.bind(position, mLifecycleOwner);

        // Posted so it runs after layout, when getMeasuredWidth holds the real width; on a freshly
        // inflated view it is still zero. Integer maths truncates: a width of 310 gives 310 * 98 /
        // 155 = 196, and 100 gives 63.
        holder.mBinding.image.post(new Runnable() {
            @Override
            public void run() {
                // 画像のViewの幅から縦横比に合わせて高さを決める
                int wdith = holder.mBinding.image.getMeasuredWidth();

                ViewGroup.LayoutParams params = holder.mBinding.image.getLayoutParams();

                // ratio 155/98
                int height = wdith * 98 / 155;
                params.height = height;
                holder.mBinding.image.setLayoutParams(params);
            }
        });
        // Applies the values set in bind now rather than at the next frame, so a reused holder
        // shows the new brand at once.
        holder.mBinding.executePendingBindings();

        // The image is requested by URL under the BRAND category. The bitmap is set on this
        // holder's view only if the view has not been bound again since the request.
        final Object requestToken = new Object();
        holder.mBinding.image.setTag(requestToken);
        mViewModel.requestImage(CardConstants.ListCategory.BRAND, getItem(position).getImageurl(), bitmap -> {
            // Compared by identity, not equals. A callback from an earlier bind finds a different
            // token and does nothing.
            if (holder.mBinding.image.getTag() == requestToken) {
                holder.mBinding.image.setImageBitmap(bitmap);
            }
        });

        DcmLog.exit(TAG, "onBindViewHolder");
    }

    @NonNull
    @Override
    public BrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        DcmLog.enter(TAG, "onCreateViewHolder");

        DcmLog.exit(TAG, "onCreateViewHolder");

        HomeBrandGridItemBinding binding = HomeBrandGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new BrandViewHolder(binding);
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {

        HomeBrandGridItemBinding mBinding;

        BrandViewHolder(HomeBrandGridItemBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        void bind(int position, final LifecycleOwner lifecycleOwner) {

            DcmLog.enter(TAG, "bind");

            mBinding.setLifecycleOwner(lifecycleOwner);
            // getItem belongs to the outer adapter, so this reads whatever list the adapter holds
            // at bind time.
            mBinding.setBrandInfo(getItem(position));
            mBinding.setViewModel(getViewModel());

            DcmLog.exit(TAG, "bind");
        }
    }

    HomeTabViewModel getViewModel() {
        return mViewModel;
    }
}
