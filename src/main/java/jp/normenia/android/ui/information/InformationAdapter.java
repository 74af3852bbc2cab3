/*
 * Feeds the notice rows to the RecyclerView. Each row is an InformationListItemBinding that gets
 * its InformationInfo item, the shared ViewModel and the activity's lifecycle owner.
 * setInformationInfoList replaces the whole list and redraws every row. Before the first call the
 * list is empty, so no rows are shown.
 */
package jp.normenia.android.ui.information;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.normenia.android.domain.tiida.information.InformationInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.databinding.InformationListItemBinding;

/**
 * お知らせ一覧用アダプタ
 */
public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.InformationViewHolder> {
    private static final String TAG = "InformationAdapter";

    private final LifecycleOwner mLifecycleOwner;
    private final InformationViewModel mViewModel;
    /**
     * Starts empty so that getItemCount returns 0 before the activity sets a list.
     */
    private List<InformationInfo> mInformationInfoList = new ArrayList<>();

    /**
     * お知らせ一覧用アダプタ
     *
     * @param lifecycleOwner ライフサイクルオーナー
     * @param viewModel ビューモデル
     */
    public InformationAdapter(final LifecycleOwner lifecycleOwner, InformationViewModel viewModel) {
        this.mLifecycleOwner = lifecycleOwner;
        this.mViewModel = viewModel;
    }

    /** 表示するお知らせを設定 */
    public void setInformationInfoList(List<InformationInfo> informationInfoList) {
        // The caller's list object is kept as it is, and notifyDataSetChanged rebinds all visible
        // rows. Changes made to that list later are not shown until the next call.
        mInformationInfoList = informationInfoList;
        notifyDataSetChanged();
    }

    /** ViewHolderを生成 */
    @Override
    public InformationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DcmLog.enter(TAG, "onCreateViewHolder");
        DcmLog.exit(TAG, "onCreateViewHolder");
        // attachToParent is false because the RecyclerView adds the row view itself; parent is
        // passed only so the layout params are resolved.
        return new InformationViewHolder(
                InformationListItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
    }

    /** ViewHolderとデータを紐づけ */
    @Override
    public void onBindViewHolder(InformationViewHolder holder, int position) {
        DcmLog.enter(TAG, "onBindViewHolder position :" + position);
        // All three variables are set again on each bind because a recycled holder still carries
        // the previous item.
        holder.mBinding.setLifecycleOwner(mLifecycleOwner);
        holder.mBinding.setInformationInfo(mInformationInfoList.get(position));
        holder.mBinding.setViewModel(mViewModel);
        // Applies the bindings at once, so a recycled row does not show the old item during the
        // coming layout pass.
        holder.mBinding.executePendingBindings();
        DcmLog.exit(TAG, "onBindViewHolder");
    }

    @Override
    public int getItemCount() {
        return mInformationInfoList.size();
    }

    /** viewHolder */
    public static class InformationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that onBindViewHolder can set the binding variables without looking up views.
         */
        InformationListItemBinding mBinding;

        public InformationViewHolder(InformationListItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
