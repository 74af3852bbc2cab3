/*
 * Shows campaign images either as a single card or as a carousel that seems endless. The list
 * shown is the one passed to setCurrentList and kept in mCurrentList; getItemCount and binding
 * read only that field. With two or more campaigns, the adapter claims Integer.MAX_VALUE
 * positions, and onBindViewHolder maps each one back with a modulo. Each bind sets the
 * data-binding variables, picks the horizontal margins by campaign count and asks the view model
 * for the image under the CAMPAIGN category.
 */
package jp.normenia.android.ui.home;

import app.card.CardConstants;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.normenia.android.domain.tiida.campaign.CampaignInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.HomeCampaignCarouselItemBinding;

class CampaignCarouselAdapter extends ListAdapter<CampaignInfo, CampaignCarouselAdapter.CampaignViewHolder> {

    final private static String TAG = "CampaignCarouselAdapter";
    final private LifecycleOwner mLifecycleOwner;
    final private HomeTabViewModel mViewModel;
    final private Context mContext;
    /**
     * Null until setCurrentList is first called; getRealItemCount treats null as zero campaigns.
     */
    private List<CampaignInfo>  mCurrentList;

    CampaignCarouselAdapter(LifecycleOwner lifecycleOwner,
                            HomeTabViewModel viewModel,
                            Context context ) {
        // Both callbacks compare with equals; they act only on lists given to submitList, which
        // getItemCount and onBindViewHolder do not read.
        super(new DiffUtil.ItemCallback<CampaignInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull CampaignInfo oldItem, @NonNull CampaignInfo newItem) {
                boolean result = oldItem.equals(newItem);

                DcmLog.d(TAG, TAG + ".areItemsTheSame : " + result);

                return result;
            }

            @Override
            public boolean areContentsTheSame(@NonNull CampaignInfo oldItem, @NonNull CampaignInfo newItem) {
                boolean result = oldItem.equals(newItem);

                DcmLog.d(TAG, TAG + ".areContentsTheSame : " + result);

                return result;
            }
        });
        mLifecycleOwner = lifecycleOwner;
        mViewModel = viewModel;
        mContext = context;
    }

    /**
     * Size of the campaign list itself, as opposed to the virtual count from getItemCount.
     */
    private int getRealItemCount() {
        return mCurrentList == null ? 0 : mCurrentList.size();
    }

    @Override
    public int getItemCount() {
        // Zero or one campaign gives its real count, so there is nothing to scroll. Any larger
        // size reports Integer.MAX_VALUE so the user can keep scrolling.
        if ( getRealItemCount() <= 1 ) {
            // 1枚画像
            return getRealItemCount();
        } else {
            // カルーセル
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Replaces the whole list and rebinds every row with no diff against the previous list.
     * Margins are chosen by count at bind time, so a change between one and many campaigns also
     * needs every row rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setCurrentList(List<CampaignInfo> items) {
        this.mCurrentList = items;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CampaignViewHolder holder, int position) {

        // This guard prevents a modulo by zero when the list is null or empty.
        if ( getRealItemCount() > 0 ) {
            // 無限カルーセル・1枚画像カルーセル対応
            CampaignInfo item = mCurrentList.get(position % getRealItemCount());

            holder.bind(item, mLifecycleOwner);

            mViewModel.requestImage(CardConstants.ListCategory.CAMPAIGN,
                    item.getImageurl(),
                    bitmap -> holder.mBinding.image.setImageBitmap(bitmap));
          }
    }

    @NonNull
    @Override
    public CampaignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        HomeCampaignCarouselItemBinding binding = HomeCampaignCarouselItemBinding.inflate(inflater, parent, false);

        return new CampaignViewHolder(binding);
    }

    HomeTabViewModel getViewModel() {
        return mViewModel;
    }

    class CampaignViewHolder extends RecyclerView.ViewHolder {

        HomeCampaignCarouselItemBinding mBinding;

        CampaignViewHolder(HomeCampaignCarouselItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.mBinding = itemBinding;
        }

        /**
         * キャンペーンの左右のMargin調整関数
         */
        private void adjustHorizontalMargins() {

            DcmLog.enter(TAG, "adjustHorizontalMargins");

            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) mBinding.campaignItem.getLayoutParams();

            int marginInPixels;

            // One campaign uses the single-item dimension on both sides; two or more use the
            // carousel dimension. The count is read at bind time, so rows pick up new margins only
            // when they are rebound.
            if ( 1 == getRealItemCount() ) {
                // 1枚時のMargin調整
                marginInPixels = getContext().getResources()
                        .getDimensionPixelOffset(R.dimen.home_campaign_carousel_card_single_item_margin_start_end);
            } else {
                // カルーセル時のMargin調整
                marginInPixels = getContext().getResources()
                        .getDimensionPixelOffset(R.dimen.home_campaign_carousel_card_margin_start_end);
            }

            layoutParams.rightMargin = marginInPixels;      // 右側のMargin追加
            layoutParams.leftMargin = marginInPixels;       // 左側のMargin追加

            mBinding.campaignItem.setLayoutParams(layoutParams);

            DcmLog.exit(TAG, "adjustHorizontalMargins");
        }

        /**
         * Sets the binding variables, then the margins, then flushes pending bindings, so a reused
         * view shows this campaign with the right margins immediately.
         */
        void bind(CampaignInfo item, final LifecycleOwner lifecycleOwner) {

            mBinding.setLifecycleOwner(lifecycleOwner);
            mBinding.setViewModel(getViewModel());
            mBinding.setCampaignInfo(item);

            adjustHorizontalMargins();

            mBinding.executePendingBindings();
        }
    }

    Context getContext() {
        return mContext;
    }
}
