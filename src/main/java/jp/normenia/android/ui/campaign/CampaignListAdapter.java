/*
 * Shows CampaignInfo items in a RecyclerView through data binding and loads each item's picture
 * asynchronously. Submitted lists are diffed using equals for both identity and content. Each view
 * holder binds the shared view model, the item and the lifecycle owner. onBindViewHolder then
 * shows a placeholder and asks the view model for the bitmap, dropping the bitmap if the holder
 * has moved on to another item.
 */
package jp.normenia.android.ui.campaign;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.domain.tiida.campaign.CampaignInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.CampaignListItemBinding;

/**
 * キャンペーンタブの一覧データをセットするアダプター
 */
class CampaignListAdapter extends ListAdapter<CampaignInfo, CampaignListAdapter.CampaignViewHolder> {

    private static final String TAG = "CampaignListAdapter";

    /**
     * Given to each binding so LiveData used in the layout follows this owner's lifecycle.
     */
    private final LifecycleOwner mLifecycleOwner;
    private final CampaignTabViewModel mViewModel;

    class CampaignViewHolder extends RecyclerView.ViewHolder {

        CampaignListItemBinding mBinding;

        CampaignViewHolder(@NonNull CampaignListItemBinding pBinding) {
            super(pBinding.getRoot());
            this.mBinding = pBinding;
        }

        /**
         * データをViewにバインドします。
         * @param pCampaignInfo キャンペンーン情報
         * @param pLifecycleOwner ライフサイクルオーナー
         */
        void bind(CampaignInfo pCampaignInfo, LifecycleOwner pLifecycleOwner) {
            mBinding.setLifecycleOwner(pLifecycleOwner);
            mBinding.setViewModel(mViewModel);
            mBinding.setCampaignInfo(pCampaignInfo);
            // Applies the bindings now rather than on the next frame, so a recycled view does not
            // keep the previous item's values at layout.
            mBinding.executePendingBindings();
        }
    }

    /**
     * @param pLifecycleOwner ライフサイクルオーナー
     * @param pViewModel キャンペーンタブのViewModel
     */
    CampaignListAdapter(LifecycleOwner pLifecycleOwner, CampaignTabViewModel pViewModel) {
        super(new DiffUtil.ItemCallback<CampaignInfo>() {
            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areItemsTheSame(@NonNull CampaignInfo oldItem, @NonNull CampaignInfo newItem) {
                // Identity uses full equality, so an item whose fields change counts as a removal
                // plus an insertion rather than an in-place change. It also means
                // areContentsTheSame always returns true for any matched pair.
                boolean result = oldItem.equals(newItem);
                DcmLog.d(TAG, "CampaignListAdapter.areItemsTheSame : " + result);
                return result;
            }

            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areContentsTheSame(@NonNull CampaignInfo oldItem, @NonNull CampaignInfo newItem) {
                boolean result = oldItem.equals(newItem);
                DcmLog.d(TAG, "CampaignListAdapter.areContentsTheSame : " + result);
                return result;
            }
        });

        mLifecycleOwner = pLifecycleOwner;
        mViewModel = pViewModel;
    }

    @NonNull
    @Override
    public CampaignViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        // attachToParent is false because RecyclerView adds the view to the parent itself.
        CampaignListItemBinding binding = CampaignListItemBinding.inflate(layoutInflater, viewGroup, false);

        return new CampaignViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CampaignListAdapter.CampaignViewHolder holder, int position) {
        CampaignInfo campaignInfo = getItem(position);
        holder.bind(campaignInfo, mLifecycleOwner);

        // 画像をViewHolderにセットする
        ImageView boundImageView = holder.mBinding.image;
        // Reset first so a recycled view does not show the previous item's image while the new one
        // loads.
        boundImageView.setImageResource(R.drawable.placeholder_image);
        // The tag records which item the view currently shows, and the image callback checks it
        // before drawing.
        boundImageView.setTag(campaignInfo);
        mViewModel.requestImage(campaignInfo.getImageurl(), bitmap -> {
            ImageView imageView = holder.mBinding.image;
            // This is a reference check. If the holder is rebound from item A to item B before A's
            // bitmap arrives, the tag is B and A's bitmap is dropped. An equal but distinct object
            // also fails the check.
            if (imageView.getTag() != campaignInfo) {
                return;
            }
            imageView.setImageBitmap(bitmap);
        });
    }
}
