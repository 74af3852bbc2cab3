/*
 * Binds a dialog's view model to its views: it shows a title and an error message, switches which
 * of two contact-detail layouts is visible, and wires three phone buttons and a close button.
 * Setting the view model or invalidating marks bits in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits under the object's lock and pushes only the
 * values whose bits are set. Phone-button clicks go through a reused OnClickListenerImpl that
 * forwards to the view model. The close button uses a fixed callback that looks up the current
 * view model when clicked.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class DialogTelephoneInductionBindingImpl extends DialogTelephoneInductionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives each view that only has an id a fixed slot in the bindings array; the constructor
        // casts by these slot numbers, so a slot changed here must change there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.telephone_induction_dialog_area, 9);
        sViewsWithIds.put(R.id.telephone_induction_dialog_layout_contact_detail_background, 10);
        sViewsWithIds.put(R.id.telephone_induction_dialog_contact_title, 11);
        sViewsWithIds.put(R.id.telephone_induction_dialog_contact_place, 12);
        sViewsWithIds.put(R.id.telephone_induction_dialog_docomo_phone, 13);
        sViewsWithIds.put(R.id.telephone_induction_dialog_regular_phone, 14);
        sViewsWithIds.put(R.id.telephone_induction_dialog_reception_time, 15);
        sViewsWithIds.put(R.id.telephone_induction_dcard_dialog_contact_title, 16);
        sViewsWithIds.put(R.id.telephone_induction_dcard_dialog_contact_place, 17);
        sViewsWithIds.put(R.id.telephone_induction_dcard_dialog_regular_phone, 18);
        sViewsWithIds.put(R.id.telephone_induction_dcard_dialog_reception_time, 19);
    }

    /**
     * Bit 0x1 means the view model was replaced and 0x2 means a full rebind; the starting -1 marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final View.OnClickListener mCallback148;
    @Nullable
    private OnClickListenerImpl mViewModelOnPhoneNumberButtonAndroidViewViewOnClickListener;

    public DialogTelephoneInductionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: slots 0 to 8 are the root and the views the layout
        // binds, and slots 9 to 19 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private DialogTelephoneInductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (android.view.View) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Tags on the bound views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.telephoneInductionDcardDialogLayoutContactDetail.setTag(null);
        this.telephoneInductionDcardDialogRegularPhoneButton.setTag(null);
        this.telephoneInductionDialogCloseButton.setTag(null);
        this.telephoneInductionDialogDetailText.setTag(null);
        this.telephoneInductionDialogDocomoPhoneFreeButton.setTag(null);
        this.telephoneInductionDialogLayoutContactDetail.setTag(null);
        this.telephoneInductionDialogRegularPhoneButton.setTag(null);
        this.telephoneInductionDialogTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 1);
        // Schedules the first pass, so the close button gets its listener even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 is dropped; executeBindings treats 0x2
            // as covering every binding, so nothing is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so a pending view-model change or a full invalidation both
            // report true until executeBindings clears the flags.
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
            setViewModel((jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel) variable);
        }
        else {
            // Ids other than viewModel return false, so the caller can tell this layout has no
            // such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 local fields), so changes
        // inside the view model never trigger a rebind here; only setViewModel or invalidateAll
        // do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter called during this pass
        // marks a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsDcardCenterViewVISIBLEViewGONE = 0;
        int viewModelIsDcardCenterViewVISIBLE = 0;
        java.lang.CharSequence viewModelErrorMessageString = null;
        boolean viewModelIsDcardCenter = false;
        jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelGetTitle = null;
        OnClickListenerImpl viewModelOnPhoneNumberButtonAndroidViewViewOnClickListener = null;

        // Mask 0x3 means a view-model change or a full rebind. For example, after setViewModel
        // alone dirtyFlags is 0x1, so this block runs, while the close-button block below, tested
        // with 0x2, is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the title, message and listener stay null and the flag
                // stays false, and the views are bound to those defaults.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelGetTitle = viewModel.getTitle();
                    // read viewModel.isDcardCenter, null counts as false
                    viewModelIsDcardCenter = ViewDataBinding.safeUnbox(viewModel.isDcardCenter());
                    // read viewModel.errorMessage
                    viewModelErrorMessageString = viewModel.getErrorMessage();


                        // Created lazily on the first pass that has a non-null view model.
                        if (mViewModelOnPhoneNumberButtonAndroidViewViewOnClickListener == null) {
                            mViewModelOnPhoneNumberButtonAndroidViewViewOnClickListener = new OnClickListenerImpl();
                       }
                       // This branch only runs with a non-null view model, so setValue returns the
                       // shared listener here.
                       viewModelOnPhoneNumberButtonAndroidViewViewOnClickListener = mViewModelOnPhoneNumberButtonAndroidViewViewOnClickListener.setValue(viewModel);
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsDcardCenter) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read viewModel.isDcardCenter ? View.VISIBLE : View.GONE
                viewModelIsDcardCenterViewVISIBLEViewGONE = ((viewModelIsDcardCenter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isDcardCenter ? View.GONE : View.VISIBLE
                viewModelIsDcardCenterViewVISIBLE = ((viewModelIsDcardCenter) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The flag picks which contact layout shows: true gives this layout VISIBLE and the
            // other GONE, false the reverse, so exactly one of the two is visible after each pass.
            this.telephoneInductionDcardDialogLayoutContactDetail.setVisibility(viewModelIsDcardCenterViewVISIBLEViewGONE);
            // All three phone buttons share one listener, which hands the clicked view to the view
            // model's onPhoneNumberButton; with a null view model they receive a null listener.
            CustomClickView.onSingleClick(this.telephoneInductionDcardDialogRegularPhoneButton, viewModelOnPhoneNumberButtonAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telephoneInductionDialogDetailText, viewModelErrorMessageString);
            CustomClickView.onSingleClick(this.telephoneInductionDialogDocomoPhoneFreeButton, viewModelOnPhoneNumberButtonAndroidViewViewOnClickListener);
            this.telephoneInductionDialogLayoutContactDetail.setVisibility(viewModelIsDcardCenterViewVISIBLE);
            CustomClickView.onSingleClick(this.telephoneInductionDialogRegularPhoneButton, viewModelOnPhoneNumberButtonAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telephoneInductionDialogTitleText, viewModelGetTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Bound only on a full rebind, since mCallback148 never changes.
            CustomClickView.onSingleClick(this.telephoneInductionDialogCloseButton, mCallback148);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel viewModel = mViewModel;



        // The view model is read at click time, so the close button works with whichever view
        // model is current, and with none set the click does nothing. sourceId is not checked
        // because this binding creates only callback id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickClose();
        }
    }
    /**
     * Forwards a click to the view model held in value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel value;
        public OnClickListenerImpl setValue(jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller bind no listener instead of one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The clicked view is passed on, so the view model receives which button was pressed.
            this.value.onPhoneNumberButton(view); 
        }
    }
}
