/*
 * Lists brand sections, each with a title and its own two-column grid of brands. Binding a section
 * builds a new BrandGridAdapter for the holder's inner RecyclerView, gives it a vertical
 * GridLayoutManager with SPAN_COUNT columns, swaps it in and submits the section's brand list to
 * it. BrandGridItemDecoration spaces the two columns apart, and the bottom divider is hidden for
 * the last section only. Sections are diffed by equals, so any change inside a section replaces
 * its row.
 */
package jp.normenia.android.ui.home;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.domain.tiida.brand.BrandInfoListData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.HomeBrandGridAreaBinding;

class BrandGridAreaAdapter extends ListAdapter<BrandInfoListData, BrandGridAreaAdapter.BrandAreaViewHolder> {

    final private static String TAG = "BrandGridAreaAdapter";

    /**
     * Column count of the inner grid; the decoration uses the same value to tell left cards from
     * right cards.
     */
    final private int SPAN_COUNT = 2;
    final private int NON_REMAINDER = 0;
    /**
     * Subtracted from getItemCount to get the last position.
     */
    final private int AJUST_ITEM_POSITION_COUNT = 1;

    /**
     * Used to build the inner GridLayoutManager and to read the spacing dimension in the
     * decoration.
     */
    final private Context mContext;
    final private LifecycleOwner mLifecycleOwner;
    final private HomeTabViewModel mViewModel;

    BrandGridAreaAdapter(Context context, LifecycleOwner lifecycleOwner, HomeTabViewModel viewModel) {
        super(new DiffUtil.ItemCallback<BrandInfoListData>() {
            @Override
            public boolean areItemsTheSame(@NonNull BrandInfoListData oldItem, @NonNull BrandInfoListData newItem) {
                boolean result = oldItem.equals(newItem);

                DcmLog.d(TAG, TAG + ".areItemsTheSame : " + result);

                return result;
            }

            @Override
            public boolean areContentsTheSame(@NonNull BrandInfoListData oldItem, @NonNull BrandInfoListData newItem) {
                boolean result = oldItem.equals(newItem);

                DcmLog.d(TAG, TAG + ".areContentsTheSame : " + result);

                return result;
            }
        });

        mContext = context;
        mLifecycleOwner = lifecycleOwner;
        mViewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull BrandAreaViewHolder holder, int position) {

        DcmLog.enter(TAG, "onBindViewHolder position : " + position);

        holder.bind(position, mLifecycleOwner);
        holder.mBinding.executePendingBindings();

        DcmLog.exit(TAG, "onBindViewHolder");
    }

    @NonNull
    @Override
    public BrandAreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        DcmLog.enter(TAG, "onCreateViewHolder");

        DcmLog.exit(TAG, "onCreateViewHolder");

        HomeBrandGridAreaBinding binding = HomeBrandGridAreaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new BrandAreaViewHolder(binding);
    }

    class BrandAreaViewHolder extends RecyclerView.ViewHolder {

        HomeBrandGridAreaBinding mBinding;

        BrandAreaViewHolder(HomeBrandGridAreaBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        void bind(int position, final LifecycleOwner lifecycleOwner) {

            DcmLog.enter(TAG, "bind");

            mBinding.setLifecycleOwner(lifecycleOwner);
            setBrandArea(position);

            DcmLog.exit(TAG, "bind");
        }

        void setBrandArea(int position) {

            DcmLog.enter(TAG, "setBrandArea");

            BrandInfoListData data = getItem(position);

            mBinding.setBrandTitle(data.getBrandInfoTitle());

            // A new inner adapter on every bind means the inner grid starts empty each time. The
            // submitted list therefore shows as fresh items, with no diff against the brands this
            // holder showed before.
            BrandGridAdapter brandGridAdapter = new BrandGridAdapter(getLifecycleOwner(), getViewModel());
            mBinding.itemRecyclerView.setLayoutManager(
                    new GridLayoutManager(getContext(), SPAN_COUNT, RecyclerView.VERTICAL, false));

            mBinding.itemRecyclerView.swapAdapter(brandGridAdapter, false);
            // Holders are reused, so without this check each rebind would add another decoration
            // and the gap between columns would keep growing.
            if (mBinding.itemRecyclerView.getItemDecorationCount() == 0) {
                mBinding.itemRecyclerView.addItemDecoration(new BrandGridItemDecoration());
            }

            // Example: with three sections, getItemCount() - 1 is 2, so only position 2 loses its
            // divider. VISIBLE must be set in the other branch because a reused holder may have
            // been the last section before.
            if (getItemCount() - AJUST_ITEM_POSITION_COUNT == position) {
                mBinding.brandBottomDivider.setVisibility(View.GONE);
            } else {
                mBinding.brandBottomDivider.setVisibility(View.VISIBLE);
            }

            brandGridAdapter.submitList(data.getBrandInfoList());

            DcmLog.exit(TAG, "setBrandArea");
        }
    }

    /**
     * Positions alternate columns with SPAN_COUNT of 2. Even positions are left cards and get the
     * gap on their right; odd positions are right cards and get it on their left. This leaves one
     * gap between each pair and none at the outer edges. Example: position 3 gives 3 % 2 = 1, a
     * right card.
     */
    class BrandGridItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            final int adapterPosition = parent.getChildAdapterPosition(view);

            // getDimension returns a float in pixels; the cast drops any fraction.
            int spaceBetweenItems = (int) getContext().getResources().getDimension(R.dimen.home_brand_item_card_magin_left_right);

            if (adapterPosition % SPAN_COUNT != NON_REMAINDER) {
                // 右端のカードの左側にスペースを追加
                outRect.set(spaceBetweenItems, outRect.top, outRect.right, outRect.bottom);
            } else {
                // 左端のカードの右側にスペースを追加
                outRect.set(outRect.left, outRect.top, spaceBetweenItems, outRect.bottom);
            }
        }
    }

    HomeTabViewModel getViewModel() {
        return mViewModel;
    }

    LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    Context getContext() {
        return mContext;
    }
}
