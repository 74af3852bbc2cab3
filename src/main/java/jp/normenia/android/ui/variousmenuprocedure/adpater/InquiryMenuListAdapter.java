/*
 * Shows VariousMenuProcedureItemView items as text rows whose title may carry URLSpan links. The
 * links stay tappable through LinkMovementMethod but are drawn without an underline. It uses the
 * same diff rules as the card list: equals for identity and title equality for contents. There is
 * no click listener; the only interaction is through the links inside the text.
 */
package jp.normenia.android.ui.variousmenuprocedure.adpater;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.databinding.ItemInquiryMenuBinding;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureItemView;

public class InquiryMenuListAdapter extends ListAdapter<VariousMenuProcedureItemView, InquiryMenuListAdapter.InquiryMenuViewHolder> {

    private static final String TAG = "InquiryMenuListAdapter";

    public InquiryMenuListAdapter() {
        super(new DiffUtil.ItemCallback<VariousMenuProcedureItemView>() {
            @Override
            public boolean areItemsTheSame(@NonNull VariousMenuProcedureItemView oldItem, @NonNull VariousMenuProcedureItemView newItem) {
                boolean result = oldItem.equals(newItem);
                DcmLog.d(TAG, "InquiryMenuListAdapter.areItemsTheSame : " + result);
                return result;
            }

            @Override
            public boolean areContentsTheSame(@NonNull VariousMenuProcedureItemView oldItem, @NonNull VariousMenuProcedureItemView newItem) {
                boolean result = oldItem.getTitle().equals(newItem.getTitle());
                DcmLog.d(TAG, "InquiryMenuListAdapter.areContentsTheSame : " + result);
                return result;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull InquiryMenuViewHolder holder, int position) {
        holder.bindData(getItem(position));
    }

    @NonNull
    @Override
    public InquiryMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new InquiryMenuViewHolder(ItemInquiryMenuBinding.inflate(inflater, parent, false));
    }

    class InquiryMenuViewHolder extends RecyclerView.ViewHolder {
        private final ItemInquiryMenuBinding mBinding;

        InquiryMenuViewHolder(ItemInquiryMenuBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;

            // Set once per holder; without a LinkMovementMethod the URLSpans in the text would not
            // react to taps.
            this.mBinding.content.setMovementMethod(LinkMovementMethod.getInstance());
        }

        void bindData(VariousMenuProcedureItemView item) {
            // The cast requires getTitle to return a Spannable at run time, and the spans below
            // are added to that same title object, not to a new one.
            Spannable builder = (Spannable) item.getTitle();
            for (URLSpan urlSpan: builder.getSpans(0, builder.length(),URLSpan.class)) {
                // For each URLSpan, an UnderlineSpan whose updateDrawState clears underlining is
                // laid over exactly the same start and end, with no span flags.
                builder.setSpan(new UnderlineSpan(){
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                },builder.getSpanStart(urlSpan),
                        builder.getSpanEnd(urlSpan),0);
            }
            // The text is set from the adjusted spannable before the binding receives the item.
            this.mBinding.content.setText(builder);
            mBinding.setItem(item);
            // Forces the binding to apply right away, so a recycled row shows the new item at
            // once.
            mBinding.executePendingBindings();
        }
    }
}
