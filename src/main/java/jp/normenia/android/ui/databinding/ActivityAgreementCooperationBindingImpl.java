/*
 * Concrete binding for activity_agreement_cooperation that maps four views, keeps a dirty-flag
 * mask and sends taps on the agree button to the view model. The constructor calls invalidateAll,
 * so the first executeBindings attaches the single click callback. Later view model changes set
 * only bit 1 and leave that listener as is, since the model is read at click time.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.cooperation.issure.CidIssuerViewModel;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class ActivityAgreementCooperationBindingImpl extends ActivityAgreementCooperationBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the frame and the bottom area are mapped by id, at slots 2 and 3; the root layout at
     * slot 0 and the button at slot 1 are found by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback151;
    /**
     * Bit 1 means the view model changed and bit 2 means a full invalidation. Accessed under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_contract_flame, 2);
        sViewsWithIds.put(R.id.bottom_area, 3);
    }

    public ActivityAgreementCooperationBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 is the slot count, indexes 0 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAgreementCooperationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[2], (LinearLayoutCompat) bindings[3], (MaterialButton) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        // The two tagged views have their lookup tags cleared after mapping.
        this.buttonAgree.setTag((Object) null);
        this.cidIssuerLayoutId.setTag((Object) null);
        setRootTag(view);
        this.mCallback151 = new OnClickListener(this, 1);
        // Replaces the -1 set above with 2, leaving only the full-invalidation bit pending.
        invalidateAll();
    }

    /**
     * No observables are tracked, so this never reports a change.
     */
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void setViewModel(CidIssuerViewModel cidIssuerViewModel) {
        this.mViewModel = cidIssuerViewModel;
        // Bit 1 alone triggers no work in executeBindings.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public boolean setVariable(int i, Object obj) {
        // Returns false for any variable other than viewModel.
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((CidIssuerViewModel) obj);
        return true;
    }

    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and clearing under the lock keeps updates made during binding for the next
            // pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Entered only when bit 2 is set, for example after invalidateAll; flags 1 skip it.
        if ((j & 2) != 0) {
            CustomClickView.onSingleClick(this.buttonAgree, this.mCallback151);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * The callback id is ignored because only one callback exists. A null view model makes the tap
     * do nothing.
     */
    public final void _internalCallbackOnClick(int i, View view) {
        CidIssuerViewModel cidIssuerViewModel = this.mViewModel;
        if (cidIssuerViewModel != null) {
            cidIssuerViewModel.onAgree();
        }
    }
}
