/*
 * Concrete binding for activity_agreement_again that locates its views, tracks stale bindings in a
 * bit mask and wires two click callbacks to the view model. The constructor maps the layout into a
 * 9-slot array, clears the tags used to find views, creates the callbacks and calls invalidateAll,
 * so the first executeBindings attaches both listeners. Clicks arrive in _internalCallbackOnClick
 * with the callback id, which picks the view model method. The model is read at click time, so
 * replacing it needs no new listeners.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.agreementagain.AgreementAgainViewModel;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class ActivityAgreementAgainBindingImpl extends ActivityAgreementAgainBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 2 are absent because those views
     * are found through their layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created with id 1 and attached to the detail link.
     */
    private final View.OnClickListener mCallback40;
    /**
     * Created with id 2 and attached to the agree button.
     */
    private final View.OnClickListener mCallback41;
    /**
     * Bit 1 marks a view model change and bit 2 a full invalidation; only bit 2 drives work in
     * executeBindings. Read and written under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.agreement_again_content, 3);
        sViewsWithIds.put(R.id.agreement_again_imv_logo, 4);
        sViewsWithIds.put(R.id.agreement_again_notice_text, 5);
        sViewsWithIds.put(R.id.agreement_again_introduction_area, 6);
        sViewsWithIds.put(R.id.agreement_again_detail_text, 7);
        sViewsWithIds.put(R.id.agreement_again_iv_next, 8);
    }

    public ActivityAgreementAgainBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 9 is the slot count: indexes 0 to 2 for the root scroll view, detail link and button,
        // and 3 to 8 for the id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAgreementAgainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // These indexes must match sViewsWithIds, for example the content layout at slot 3 and the
        // logo at slot 4.
        super(bindingComponent, view, 0, (MaterialButton) bindings[2], (ConstraintLayout) bindings[3], (LinearLayoutCompat) bindings[1], (AppCompatTextView) bindings[7], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[5], (ScrollView) bindings[0]);
        this.mDirtyFlags = -1;
        // The three tagged views have their lookup tags cleared once they have been found.
        this.agreementAgainButton.setTag((Object) null);
        this.agreementAgainDetailLink.setTag((Object) null);
        this.svAgreementAgainContent.setTag((Object) null);
        setRootTag(view);
        this.mCallback41 = new OnClickListener(this, 2);
        this.mCallback40 = new OnClickListener(this, 1);
        // Overwrites the -1 set above with 2, so only the full-invalidation bit is pending.
        invalidateAll();
    }

    /**
     * No observable fields are tracked, so this path never marks the binding dirty.
     */
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void setViewModel(AgreementAgainViewModel agreementAgainViewModel) {
        this.mViewModel = agreementAgainViewModel;
        synchronized (this) {
            // Sets only bit 1. executeBindings ignores that bit, so the listeners already attached
            // stay in place.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public boolean setVariable(int i, Object obj) {
        // Any other variable id is rejected with false so the caller knows it was not handled.
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((AgreementAgainViewModel) obj);
        return true;
    }

    protected void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving during binding
            // is kept for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs only when bit 2 is set: flags 1, from a view model change, skip it, while flags 2
        // or 3 enter it.
        if ((j & 2) != 0) {
            CustomClickView.onSingleClick(this.agreementAgainButton, this.mCallback41);
            CustomClickView.onSingleClick(this.agreementAgainDetailLink, this.mCallback40);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, such as 2 right after construction.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * i is the id given to OnClickListener: 1 calls onAgreementDisplay, 2 calls onAgreementAgain
     * and any other id does nothing. A null view model turns the click into a no-op.
     */
    public final void _internalCallbackOnClick(int i, View view) {
        if (i != 1) {
            if (i == 2) {
                AgreementAgainViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onAgreementAgain();
                }
            }
        } else {
            AgreementAgainViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.onAgreementDisplay();
            }
        }
    }
}
