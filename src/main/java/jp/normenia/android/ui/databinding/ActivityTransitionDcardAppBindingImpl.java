/*
 * Concrete binding for activity_transition_dcard_app. It maps six views into slots and attaches
 * two click callbacks: one on an unnamed image view and one on the transition button. Both
 * callbacks route through _internalCallbackOnClick, which uses the callback id to choose the view
 * model method. mDirtyFlags records pending work under the instance lock, and executeBindings
 * consumes it. Only the full-invalidation bit attaches the listeners, so replacing the view model
 * needs no rebind for clicks to reach the new one.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.card.cardselect.TransitionDcardAppViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class ActivityTransitionDcardAppBindingImpl extends ActivityTransitionDcardAppBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 are for views that have ids but no expressions. Slots 0 to 2 are the root
        // layout, the image view and the button, located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.header_title, 4);
        sViewsWithIds.put(R.id.transition_dcard_app_description, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mCallback135;
    @NonNull
    private final android.view.View.OnClickListener mCallback136;

    public ActivityTransitionDcardAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 matches the highest slot index, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTransitionDcardAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // The image view is not a constructor parameter of the base class, so it is cast here from
        // slot 1.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.transitionDcardAppButton.setTag(null);
        this.transitionDcardLayoutId.setTag(null);
        // The root is tagged with this binding so a later bind() on the same view can look it up.
        setRootTag(root);
        // listeners
        mCallback135 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        mCallback136 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        // The initial all-ones flags become just 0x2, so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((TransitionDcardAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransitionDcardAppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // A view model change sets only 0x1, which does not enter this block; listeners are
        // attached again only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            CustomClickView.onSingleClick(this.mboundView1, mCallback135);
            CustomClickView.onSingleClick(this.transitionDcardAppButton, mCallback136);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TransitionDcardAppViewModel viewModel = mViewModel;



        // For example, a tap on the button arrives as sourceId 2 and calls
        // onClickTransitionDcardApp; an id outside 1 and 2 falls through the switch and does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickBack();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickTransitionDcardApp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
