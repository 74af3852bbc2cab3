/*
 * Feeds NotificationItem lists into a RecyclerView, one data-bound row per item. The ListAdapter
 * compares each submitted list against the previous one using the callback given in the
 * constructor. onBindViewHolder then passes each row's item, the shared lifecycle owner and the
 * shared view model to that row's binding. The row's arrow drawable is picked from the item's
 * selected flag, so after a flag flips the fragment must rebind the rows before the arrow changes.
 */
package jp.normenia.android.ui.intro;

import model.NotificationItem;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.AppContractListItemBinding;

public class AppContractAdapter
        extends ListAdapter<NotificationItem, AppContractAdapter.AppContractViewHolder> {
    private static final String TAG = "AppContractAdapter";

    /**
     * Set on every row binding so the row layout's LiveData expressions are observed with this
     * owner.
     */
    private final LifecycleOwner mLifecycleOwner;
    /**
     * Set on every row binding as its viewModel variable, so all rows in all three lists talk to
     * one instance.
     */
    private final AppContractViewModel mViewModel;

    /**
     * 利用規約画面用アダプタ
     *
     * @param lifecycleOwner ライフサイクルオーナー
     * @param viewModel ビューモデル
     */
    public AppContractAdapter(
            final LifecycleOwner lifecycleOwner, AppContractViewModel viewModel) {
        // Rows count as the same item when equals holds, and their contents count as unchanged
        // when getCode matches. A change that leaves getCode equal is therefore not seen as a
        // content change by the diff.
        super(
                new DiffUtil.ItemCallback<NotificationItem>() {
                    @Override
                    public boolean areItemsTheSame(
                            NotificationItem oldItem, NotificationItem newItem) {
                        return oldItem.equals(newItem);
                    }

                    @Override
                    public boolean areContentsTheSame(
                            NotificationItem oldItem, NotificationItem newItem) {
                        return oldItem.getCode().equals(newItem.getCode());
                    }
                });
        this.mLifecycleOwner = lifecycleOwner;
        this.mViewModel = viewModel;
    }

    /** ViewHolderを生成 */
    @Override
    public AppContractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DcmLog.enter(TAG, "onCreateViewHolder");
        DcmLog.exit(TAG, "onCreateViewHolder");

        return new AppContractViewHolder(
                AppContractListItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
    }

    /** ViewHolderとデータを紐づけ */
    @Override
    public void onBindViewHolder(AppContractViewHolder holder, int position) {
        DcmLog.enter(TAG, "onBindViewHolder position :" + position);
        holder.bind(position, mLifecycleOwner);
        // Applies the values set in bind immediately, so the row has its final content before
        // RecyclerView measures it rather than on the next frame.
        holder.mBinding.executePendingBindings();
        DcmLog.exit(TAG, "onBindViewHolder");
    }

    /** viewHolder */
    public class AppContractViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the adapter can run executePendingBindings on it after bind.
         */
        AppContractListItemBinding mBinding;

        public AppContractViewHolder(AppContractListItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /** アイテム反映処理 */
        void bind(int position, LifecycleOwner lifecycleOwner) {
            DcmLog.enter(TAG, "bind");

            // Reads from the list currently submitted, at the position RecyclerView passed to
            // onBindViewHolder.
            NotificationItem notificationItem = getItem(position);

            mBinding.setLifecycleOwner(lifecycleOwner);
            mBinding.setAppContractInfo(notificationItem);
            mBinding.setViewModel(mViewModel);

            // A selected item gets the close arrow and an unselected one gets the open arrow. The
            // view model's onClickAccordion flips the flag, and the fragment's full rebind is what
            // brings this branch around again.
            if (notificationItem.isSelected()) {
                mBinding.imageviewArrow.setBackgroundResource(
                        R.drawable.icon_app_contract_close_arrow);
            } else {
                mBinding.imageviewArrow.setBackgroundResource(
                        R.drawable.icon_app_contract_open_arrow);
            }

            DcmLog.exit(TAG, "bind");
        }
    }
}
