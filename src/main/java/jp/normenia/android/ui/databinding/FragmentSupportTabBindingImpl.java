/*
 * Concrete support-tab binding: it copies the inflated views into the parent's fields, keeps a bit
 * set of pending changes, and on each rebind pushes SupportTabViewModel state and click handlers
 * into the views. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and applies only the
 * parts they cover. Nine listener objects, each holding a numeric source id, send every click back
 * to _internalCallbackOnClick, which switches on that id to call the matching view model method.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.support.SupportTabViewModel;
import jp.normenia.android.ui.view.binding.adapter.ChangeVisibility;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class FragmentSupportTabBindingImpl extends FragmentSupportTabBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id but no expression to its slot in the bindings array, slots
        // 10 to 29. Slots 0 to 9 hold the root and the nine bound views, which mapBindings finds
        // by tag. Adding a view here means raising the 30 passed in the public constructor to
        // match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.support_toolbar, 10);
        sViewsWithIds.put(R.id.support_header_title, 11);
        sViewsWithIds.put(R.id.support_tab_scrollView, 12);
        sViewsWithIds.put(R.id.text_tutorial_title, 13);
        sViewsWithIds.put(R.id.start_guid_icon, 14);
        sViewsWithIds.put(R.id.text_start_guide, 15);
        sViewsWithIds.put(R.id.view_top_line, 16);
        sViewsWithIds.put(R.id.text_faq_title, 17);
        sViewsWithIds.put(R.id.support_faq_list_icon_first, 18);
        sViewsWithIds.put(R.id.text_question_application, 19);
        sViewsWithIds.put(R.id.support_question_about_use_icon_second, 20);
        sViewsWithIds.put(R.id.text_question_about_use, 21);
        sViewsWithIds.put(R.id.text_question_about_function_icon_third, 22);
        sViewsWithIds.put(R.id.text_question_about_function, 23);
        sViewsWithIds.put(R.id.support_question_about_pay_icon_fourth, 24);
        sViewsWithIds.put(R.id.text_question_about_google_pay, 25);
        sViewsWithIds.put(R.id.support_question_others_icon_fifth, 26);
        sViewsWithIds.put(R.id.text_question_others, 27);
        sViewsWithIds.put(R.id.view_bottom_line, 28);
        sViewsWithIds.put(R.id.text_other_title, 29);
    }
    /**
     * Bit 0x1 means the view model changed, and bit 0x2 means a full rebind is needed. The initial
     * -1 sets all bits until the constructor's invalidateAll narrows the value to 0x2. Every read
     * and write takes the lock on this.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    /**
     * Each mCallbackNN field holds a fixed source id from 1 to 9, set in the constructor. That id,
     * not the field's number, decides which view model method runs.
     */
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback71;

    /**
     * mapBindings walks root and fills a 30-slot array: tagged views by their tag index, and
     * id-only views by their sViewsWithIds slot.
     */
    public FragmentSupportTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentSupportTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order. For example, slot 1 becomes
        // supportToolBarSettingIcon and slot 9 becomes supportTabTestButton.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            , (com.google.android.material.divider.MaterialDivider) bindings[28]
            , (com.google.android.material.divider.MaterialDivider) bindings[16]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the binding tags that mapBindings used to find the root and the nine bound views,
        // so those views' tags are free again.
        this.mboundView0.setTag(null);
        this.supportTabApplicationInfo.setTag(null);
        this.supportTabTestButton.setTag(null);
        this.supportToolBarSettingIcon.setTag(null);
        this.touchAreaQuestionAboutFunction.setTag(null);
        this.touchAreaQuestionAboutUse.setTag(null);
        this.touchAreaQuestionAboutWallet.setTag(null);
        this.touchAreaQuestionApplication.setTag(null);
        this.touchAreaQuestionOthers.setTag(null);
        this.touchAreaStartGuide.setTag(null);
        // Stores this binding on root, so a later bind or getBinding call on the same view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback69 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 6);
        mCallback67 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 4);
        mCallback65 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        mCallback64 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        mCallback72 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 9);
        mCallback70 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 7);
        mCallback68 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 5);
        mCallback66 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 3);
        mCallback71 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 8);
        // Runs after the listeners are created, because the rebind it schedules attaches them
        // under flag 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing. 0x2 alone is enough for both the click and value
                // blocks of executeBindings, because the value blocks test mask 0x3.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes fold into one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is known. Any other id returns false and changes nothing. A value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.support.SupportTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.support.SupportTabViewModel ViewModel) {
        // The field is set before the dirty bit, so the rebind that follows reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from an earlier invalidateAll, so the click setup is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of the @Bindable viewModel property learn of the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setViewModel that arrives
            // during this pass sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SupportTabViewModel viewModel = mViewModel;
        boolean viewModelDeviceSupportGCM = false;
        boolean viewModelShowTestButtonOrNot = false;
        // True when either bit is set. For example, setViewModel alone gives 0x1, and 0x1 & 0x3 =
        // 1, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no model, both values stay false.
                if (viewModel != null) {
                    // read viewModel.isDeviceSupportGCM()
                    viewModelDeviceSupportGCM = viewModel.isDeviceSupportGCM();
                    // read viewModel.showTestButtonOrNot()
                    viewModelShowTestButtonOrNot = viewModel.showTestButtonOrNot();
                }
        }
        // Runs only on full invalidation. The listeners are final and read mViewModel at click
        // time, so a new view model needs no reattach. After setViewModel alone, 0x1 & 0x2 = 0 and
        // this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            CustomClickView.onSingleClick(this.supportTabApplicationInfo, mCallback71);
            CustomClickView.onSingleClick(this.supportTabTestButton, mCallback72);
            CustomClickView.onSingleClick(this.supportToolBarSettingIcon, mCallback64);
            CustomClickView.onSingleClick(this.touchAreaQuestionAboutFunction, mCallback68);
            CustomClickView.onSingleClick(this.touchAreaQuestionAboutUse, mCallback67);
            CustomClickView.onSingleClick(this.touchAreaQuestionAboutWallet, mCallback69);
            CustomClickView.onSingleClick(this.touchAreaQuestionApplication, mCallback66);
            CustomClickView.onSingleClick(this.touchAreaQuestionOthers, mCallback70);
            CustomClickView.onSingleClick(this.touchAreaStartGuide, mCallback65);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 lets both a new model and a full rebind refresh the two visibilities. With
            // no model, both views get false.
            ChangeVisibility.changeVisibility(this.supportTabTestButton, viewModelShowTestButtonOrNot);
            ChangeVisibility.changeVisibility(this.supportToolBarSettingIcon, viewModelDeviceSupportGCM);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.normenia.android.ui.support.SupportTabViewModel viewModel = mViewModel;
        // The field is read once into a local so the whole dispatch uses a single model. With no
        // model the click is dropped.
        if (viewModel == null) {
            return;
        }
        // Source ids come from the constructor. For example, touchAreaQuestionAboutWallet holds
        // mCallback69, created with id 6, so its click lands in case 6. Ids outside 1 to 9 fall to
        // default and do nothing.
        switch (sourceId) {
            case 1:
                viewModel.onClickPushSetting();
                break;
            case 2:
                viewModel.onClickStartGuide();
                break;
            case 3:
                viewModel.onClickWhatId();
                break;
            case 4:
                viewModel.onClickHowToUse();
                break;
            case 5:
                viewModel.onClickAboutFunction();
                break;
            case 6:
                viewModel.onClickAboutGooglePay();
                break;
            case 7:
                viewModel.onClickOtherFaq();
                break;
            case 8:
                viewModel.onClickAboutApplication();
                break;
            case 9:
                viewModel.onClickTestRecovery();
                break;
            default:
                break;
        }
    }
}
