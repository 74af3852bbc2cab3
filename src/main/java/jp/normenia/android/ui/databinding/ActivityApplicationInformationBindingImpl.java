/*
 * Binds the application information screen's views to an ApplicationInformationViewModel and
 * routes taps on four views to it. The constructor maps the layout into a 15-slot array, hands the
 * views to the base class, creates one click callback per tappable view with its own id, and
 * requests a full rebind. When the rebind runs, executeBindings attaches those callbacks. A later
 * tap comes back through _internalCallbackOnClick, which reads the current view model and calls
 * the method for that callback id. A dirty-flag word, guarded by synchronizing on this, is the
 * only state the setters and the rebind pass share.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

public class ActivityApplicationInformationBindingImpl extends ActivityApplicationInformationBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is passed on to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view looked up by id to its slot in the bindings array, here slots 5 to 14. Slots
     * 0 to 4 are filled from view tags instead, which is why those five views have their tags
     * cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.information_toolbar, 5);
        sViewsWithIds.put(R.id.information_toolbar_title, 6);
        sViewsWithIds.put(R.id.information_logo_id, 7);
        sViewsWithIds.put(R.id.information_text_application_name, 8);
        sViewsWithIds.put(R.id.information_text_id_app_name, 9);
        sViewsWithIds.put(R.id.information_text_provider, 10);
        sViewsWithIds.put(R.id.information_text_provider_name, 11);
        sViewsWithIds.put(R.id.information_text_virsion, 12);
        sViewsWithIds.put(R.id.information_text_virsion_name, 13);
        sViewsWithIds.put(R.id.information_view_divider_top, 14);
    }
    /**
     * Each listener carries the id tested in _internalCallbackOnClick: 1 back icon, 2 latest
     * version, 3 terms, 4 license. They are final and built once, so every rebind reuses the same
     * instances.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityApplicationInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count: the highest slot used, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityApplicationInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.divider.MaterialDivider) bindings[14]
            );
        // These five views were found by tag rather than by id, and their tags are cleared once
        // the references are stored.
        this.aboutAppToolbarBackIcon.setTag(null);
        this.applicationInformationActivityLayoutId.setTag(null);
        this.informationTextLatestVersion.setTag(null);
        this.informationTextLicense.setTag(null);
        this.informationTextTerms.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 3);
        mCallback4 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 4);
        mCallback1 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        mCallback2 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        // Called last, after every callback exists, because the first binding pass hands these
        // listeners to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), the bit executeBindings checks. It also replaces the
                // all-ones starting value, so bit 0 stays clear until setViewModel runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings has copied and
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than BR.viewModel, so the caller learns the variable does
        // not belong to this layout. A value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.support.ApplicationInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(jp.normenia.android.ui.support.ApplicationInformationViewModel ViewModel) {
        // Only bit 0 is set, and executeBindings acts only on bit 1, so a new view model rewires
        // nothing. The click path reads mViewModel at tap time, so the new model is used from the
        // next tap. Example: flags 0x2 after construction become 0x3, and 0x3 & 0x2 is nonzero, so
        // listeners attach. A later setViewModel leaves 0x1, and 0x1 & 0x2 is 0.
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
            // Copy and clear happen under one lock, so a setter running after the copy keeps its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the four tappable views are touched here, each handed with its callback to
            // CustomClickView.onSingleClick.
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.aboutAppToolbarBackIcon, mCallback1);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.informationTextLatestVersion, mCallback2);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.informationTextLicense, mCallback4);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.informationTextTerms, mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.normenia.android.ui.support.ApplicationInformationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the tap is ignored.
        if (viewModelJavaLangObjectNull) {




            // Matched by the id given when each listener was built. An id outside 1 to 4 does
            // nothing.
            switch(sourceId) {
                case 3: {
                    // viewModel.onClickTerms()
                    viewModel.onClickTerms();
                    break;
                }
                case 4: {
                    // viewModel.onClickLicense()
                    viewModel.onClickLicense();
                    break;
                }
                case 1: {
                    // viewModel.onClickBackToSupport()
                    viewModel.onClickBackToSupport();
                    break;
                }
                case 2: {
                    // viewModel.onClickLatestVersionCheck()
                    viewModel.onClickLatestVersionCheck();
                    break;
                }
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
