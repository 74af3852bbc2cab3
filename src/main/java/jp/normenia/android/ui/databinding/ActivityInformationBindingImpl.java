/*
 * Connects the information screen to InformationViewModel through two click handlers only. No view
 * displays view model data. A full bind (bit 0x2) attaches the handlers, and setViewModel marks
 * bit 0x1, which executeBindings never tests. When a click comes in, _internalCallbackOnClick
 * reads the current view model and calls the action matching the handler's id.
 */
package jp.normenia.android.ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

public class ActivityInformationBindingImpl extends ActivityInformationBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no expressions go to slots 3 to 8. Slots 0 to 2 hold the tagged root,
     * settings icon and reload button.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.information_toolbar, 3);
        sViewsWithIds.put(R.id.information_header_title, 4);
        sViewsWithIds.put(R.id.rv_information_list_content, 5);
        sViewsWithIds.put(R.id.no_information_imageview, 6);
        sViewsWithIds.put(R.id.no_information_textview, 7);
        sViewsWithIds.put(R.id.information_reload_layout_text, 8);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback153;
    /**
     * mCallback152 carries id 1 for the toolbar settings icon, and mCallback153 carries id 2 for
     * the reload button.
     */
    private final android.view.View.OnClickListener mCallback152;

    /**
     * All bits are set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Nine slots: the tagged views at 0 to 2 and the id-mapped views at 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed fields, since nothing here watches LiveData.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the layout tags on the three views that were found by tag.
        this.informationAppLayoutId.setTag(null);
        this.informationReloadLayoutButton.setTag(null);
        this.informationToolBarSettingIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback153 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        mCallback152 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-bind bit, and it is the only one executeBindings checks.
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

    /**
     * Only BR.viewModel is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.information.InformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no section of executeBindings reads. The new model takes effect at the
     * next click, with no view update.
     */
    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.information.InformationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Attaches the reload and settings handlers once per full bind. They look up the view
            // model only at click time.
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.informationReloadLayoutButton, mCallback153);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.informationToolBarSettingIcon, mCallback152);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1, from the settings icon, calls onClickCloseIcon; id 2, from the reload button,
        // calls onClickReloadButton. Any other id does nothing, and so does a click with no view
        // model set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.normenia.android.ui.information.InformationViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickCloseIcon();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.normenia.android.ui.information.InformationViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickReloadButton();
                }
                break;
            }
        }
    }
}
