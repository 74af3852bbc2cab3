/*
 * Binds an IssuerInfo's card name into the row's text view and routes row clicks to the
 * CardSelectionViewModel. Each setter stores its variable, sets its dirty bit and requests a
 * rebind. executeBindings reads and clears the bits under the lock. It writes the text when the
 * issuer bit or the full-invalidate bit is set, and it installs the click handler only on a
 * full-invalidate pass. The click handler reads both variables at click time, so it uses whichever
 * were set last rather than those present when it was installed.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.cardselect.CardSelectionViewModel;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardSelectionListItemBindingImpl extends CardSelectionListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_image, 2);
        sViewsWithIds.put(R.id.arrow_icon, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CardSelectionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root row at 0, the card name at 1, the card image at 2 and the
        // arrow at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardSelectionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.cardName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 sits in both the 0x6 and 0x4 masks, so the next pass sets the text and
                // attaches the click handler.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A variable of the wrong type throws ClassCastException here, while null passes
            // through the cast and clears the variable.
            setViewModel((CardSelectionViewModel) variable);
        }
        else if (BR.issuerInfo == variableId) {
            setIssuerInfo((IssuerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIssuerInfo(@Nullable IssuerInfo IssuerInfo) {
        this.mIssuerInfo = IssuerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.issuerInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CardSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests bit 0. A new view model therefore changes no view
            // and takes effect only through the click handler, which reads mViewModel when the row
            // is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String issuerInfoCardName = null;
        java.lang.String stringValueOfIssuerInfoCardNameTwo = null;
        jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo issuerInfo = mIssuerInfo;

        // Example: setIssuerInfo leaves flags at 0x2, and 0x2 & 0x6 is non-zero, so the name is
        // read and set. A null issuerInfo leaves issuerInfoCardName null, and the text view is
        // given null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (issuerInfo != null) {
                    // read issuerInfo.cardName
                    issuerInfoCardName = issuerInfo.getCardName();
                }
                stringValueOfIssuerInfoCardNameTwo = issuerInfoCardName;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardName, stringValueOfIssuerInfoCardNameTwo);
        }
        // The listener never changes, so it is handed to CustomClickView.onSingleClick with the
        // root row only on full-invalidate passes: the first bind or a later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            CustomClickView.onSingleClick(this.mboundView0, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        jp.normenia.android.ui.cardselect.CardSelectionViewModel viewModel = mViewModel;
        // issuerInfo
        jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo issuerInfo = mIssuerInfo;

        // viewModel.onIssuerInfoItemClick(issuerInfo)
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, the click is ignored. issuerInfo is not checked and may be
        // passed as null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onIssuerInfoItemClick(issuerInfo);
        }
    }
    /*flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): issuerInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
