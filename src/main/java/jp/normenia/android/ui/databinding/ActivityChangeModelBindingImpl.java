/*
 * Binds the activity_change_model views to a ChangeModelViewModel and wires the toolbar's back and
 * close icons to it. No observable field is watched, so the dirty flags only record a new view
 * model (0x1) or a full rebind (0x2). executeBindings does work only on a full rebind. Clicks go
 * through _internalCallbackOnClick, which reads mViewModel at click time, so replacing the view
 * model changes the click target without any view update.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.ChangeModelViewModel;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class ActivityChangeModelBindingImpl extends ActivityChangeModelBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids take slots 3 to 6 of the seven-slot bindings array; the root and both
        // toolbar icons come from layout tags in slots 0 to 2.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.toolbar_title_completed, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    /**
     * Source id 1, attached to toolbarBack.
     */
    @Nullable
    private final View.OnClickListener mCallback87;
    /**
     * Source id 2, attached to toolbarClose.
     */
    @Nullable
    private final View.OnClickListener mCallback88;
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces this
     * with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityChangeModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangeModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this layout observes nothing, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FragmentContainerView) bindings[6]
            , (Toolbar) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these three views; setRootTag then stores
        // this binding on the root.
        this.changeModelLayoutId.setTag(null);
        this.toolbarBack.setTag(null);
        this.toolbarClose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new OnClickListener(this, 1);
        mCallback88 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only bit that executeBindings tests.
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
        if (BR.viewModel == variableId) {
            setViewModel((ChangeModelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangeModelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 schedules a rebind, but executeBindings tests only 0x2, so no view is
            // touched; the click callbacks pick up the new view model when they run.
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


        // Attaches both click callbacks through CustomClickView.onSingleClick, once per full
        // rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            CustomClickView.onSingleClick(this.toolbarBack, mCallback87);
            CustomClickView.onSingleClick(this.toolbarClose, mCallback88);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // viewModel
        ChangeModelViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 1 is toolbarBack and calls onBackPressed; source 2 is toolbarClose and calls
        // onClosePressed. With no view model set, the click is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClosePressed();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackPressed();
                }
                break;
            }
        }
    }
}
