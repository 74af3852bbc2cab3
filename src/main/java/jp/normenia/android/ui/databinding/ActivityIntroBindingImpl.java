/*
 * Concrete binding for the intro screen that keeps the contract link and divider line in step with
 * the tutorial flag and routes taps on the contract link and agree button to the view model. Each
 * setter records a bit in mDirtyFlags and requests a rebind; executeBindings later copies and
 * clears the bits under a lock and updates only the views those bits touch. Two OnClickListener
 * instances carry source ids 1 and 2 back into _internalCallbackOnClick, which looks up the
 * current view model at tap time.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.BR;

public class ActivityIntroBindingImpl extends ActivityIntroBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(jp.normenia.android.ui.R.id.bottom_area, 4);
    }
    // listeners
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;

    public ActivityIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 1 is appContractLink, 4 bottomArea, 3
        // buttonAgree, 0 the root as introLayoutId, and 2 line.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        // Clears the binding tags used to locate these views; bottomArea was found by id and is
        // left as it is.
        this.appContractLink.setTag(null);
        this.buttonAgree.setTag(null);
        this.introLayoutId.setTag(null);
        this.line.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        mCallback13 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x4, which both masks in executeBindings include,
                // so every view is updated on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; for isTutorial a null value throws NullPointerException when
        // unboxed and a non-Boolean value throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.intro.IntroViewModel) variable);
        }
        else if (BR.isTutorial == variableId) {
            setIsTutorial((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.intro.IntroViewModel ViewModel) {
        // Bit 0x1 marks the view model, but neither mask in executeBindings includes it, so a new
        // model changes no view; the click callbacks still see it because they read mViewModel at
        // tap time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered callbacks that viewModel changed; requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setIsTutorial(boolean IsTutorial) {
        this.mIsTutorial = IsTutorial;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass updates the link and line
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isTutorial);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying then zeroing the bits under the lock means a setter running during this pass
        // records fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isTutorial = mIsTutorial;
        int lineViewGONEViewVISIBLE = 0;
        // Mask 0x6 matches a tutorial change (0x2) or a full refresh (0x4). Example: after
        // setIsTutorial(true) the bits are 0x2, so changeVisibility receives true and line is set
        // to GONE; with false the line becomes VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.appContractLink, isTutorial);
        
            if ((dirtyFlags & 0x6L) != 0) {
                if(isTutorial) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                lineViewGONEViewVISIBLE = ((isTutorial) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only a full refresh attaches the click handlers, such as the first pass after
        // construction; a tutorial change alone (0x2 & 0x4 = 0) leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.appContractLink, this.mCallback12);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.buttonAgree, this.mCallback13);
        }
        // Uses the value computed in the first block, which ran whenever this same mask matched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.line.setVisibility(lineViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback12 on appContractLink and calls onAppContractLink; id 2
        // comes from mCallback13 on buttonAgree and calls onAgree; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                jp.normenia.android.ui.intro.IntroViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAppContractLink();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                jp.normenia.android.ui.intro.IntroViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAgree();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
