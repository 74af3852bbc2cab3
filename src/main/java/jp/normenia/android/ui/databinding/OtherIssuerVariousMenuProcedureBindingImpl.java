/*
 * Binds a scroll view of five image, title, message, guidance and link blocks to a
 * CustomizeModelGetter and a VariousMenuProcedureViewModel, using the data binding dirty-flag
 * scheme. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, reads images, messages and texts from
 * customizeInfo, and asks the view model whether each guidance and message text is present. It
 * then writes texts, images and visibilities into the views. The one click listener is attached
 * only on a full rebind, and a click on the delete button ends in viewModel.onDelete().
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.normenia.android.ui.BR;

/**
 * Implementing the callback Listener lets the OnClickListener wrapper created with id 1 call back
 * into _internalCallbackOnClick on this instance.
 */
public class OtherIssuerVariousMenuProcedureBindingImpl extends OtherIssuerVariousMenuProcedureBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings gets no include information for this layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five link button ids to bindings slots 24 to 28, so mapBindings stores those
     * buttons by id rather than by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(jp.normenia.android.ui.R.id.btn_CardInformationLink_1, 24);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.btn_CardInformationLink_2, 25);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.btn_CardInformationLink_3, 26);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.btn_CardInformationLink_4, 27);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.btn_CardInformationLink_5, 28);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    /**
     * The mboundView fields are message text views that only this class holds, taken from bindings
     * slots 7, 10, 13, 16 and 19. Slot 7 shows message 1, slot 10 shows message 2, and so on in
     * steps of three up to slot 19 for message 5.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView19;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback138;

    /**
     * The array size of 29 must cover the highest slot index used, which is 28 for the last link
     * button. A larger slot index in the layout would need a larger count here.
     */
    public OtherIssuerVariousMenuProcedureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Passes a local field count of 0, so no observable fields are watched. Casts each slot to the
     * superclass view fields: images 1 to 5, link texts 8, 11, 14, 17 and 20, guidance texts 9,
     * 12, 15, 18 and 21, title 6, root 0, delete button 23, its text 22, and link buttons 24 to
     * 28.
     */
    private OtherIssuerVariousMenuProcedureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        // Clears the tags that mapBindings used to find each bound view, once the views are stored
        // in fields.
        this.CRPatternCTitle01.setTag(null);
        this.CRPatternCTitle02.setTag(null);
        this.CRPatternCTitle03.setTag(null);
        this.CRPatternCTitle04.setTag(null);
        this.CRPatternCTitle05.setTag(null);
        this.CSCardInformationGuidance1.setTag(null);
        this.CSCardInformationGuidance2.setTag(null);
        this.CSCardInformationGuidance3.setTag(null);
        this.CSCardInformationGuidance4.setTag(null);
        this.CSCardInformationGuidance5.setTag(null);
        this.CSCardInformationLink1.setTag(null);
        this.CSCardInformationLink2.setTag(null);
        this.CSCardInformationLink3.setTag(null);
        this.CSCardInformationLink4.setTag(null);
        this.CSCardInformationLink5.setTag(null);
        this.CSCardInformationTitle.setTag(null);
        this.RootView.setTag(null);
        this.customPatternCButtonDelete.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCustomPatternCButtonDelete.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback138 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first binding pass. mCallback138 is created
        // first so the listener exists when executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already selects every branch: both
                // masks 0x5 and 0x7 include it.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings to run later; no view is updated inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than customizeInfo or viewModel, telling the caller this
        // layout has no such variable. A value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.customizeInfo == variableId) {
            setCustomizeInfo((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomizeInfo(@Nullable jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeInfo) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // value. Bit 0x1 refreshes texts, images and visibility.
        this.mCustomizeInfo = CustomizeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customizeInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel ViewModel) {
        // Bit 0x2 alone refreshes only visibility, because texts and images are written under the
        // 0x5 mask, which leaves this bit out.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, changes made inside customizeInfo or the view
        // model never trigger a rebind on their own. Only the setters or invalidateAll do that.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so every branch below uses the same values even if a setter
        // replaces them during the pass.
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeInfo = mCustomizeInfo;
        jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel viewModel = mViewModel;
        // These defaults are what reach the views when a variable is null. If customizeInfo is
        // null on a full rebind, every image is set to null and every text to null. If viewModel
        // is null, every visibility flag stays false.
        int stringCRPatternCTitle01 = 0;
        int stringCRPatternCTitle02 = 0;
        int stringCRPatternCTitle03 = 0;
        int stringCRPatternCTitle04 = 0;
        int stringCRPatternCTitle05 = 0;
        int stringCMCardMenuBtn = 0;
        int arrayCSCardInformationTitle = 0;
        int arrayCSCardInformationLink1 = 0;
        int arrayCSCardInformationLink2 = 0;
        int arrayCSCardInformationLink3 = 0;
        int arrayCSCardInformationLink4 = 0;
        int arrayCSCardInformationLink5 = 0;
        android.graphics.Bitmap viewModelParamImageCRPatternCTitle01 = null;
        android.graphics.Bitmap viewModelParamImageCRPatternCTitle02 = null;
        android.graphics.Bitmap viewModelParamImageCRPatternCTitle03 = null;
        android.graphics.Bitmap viewModelParamImageCRPatternCTitle04 = null;
        android.graphics.Bitmap viewModelParamImageCRPatternCTitle05 = null;
        java.lang.CharSequence viewModelMessage8 = null;
        java.lang.CharSequence viewModelParamText = null;
        java.lang.CharSequence viewModelParamText12 = null;
        java.lang.CharSequence viewModelParamText22 = null;
        java.lang.CharSequence viewModelParamText32 = null;
        java.lang.CharSequence viewModelParamText42 = null;
        java.lang.CharSequence viewModelParamText52 = null;
        int viewModelParamTextLinkColorUnselected = 0;
        java.lang.CharSequence viewModelParamText1 = null;
        java.lang.CharSequence viewModelParamText7 = null;
        java.lang.CharSequence viewModelParamText8 = null;
        java.lang.CharSequence viewModelParamText9 = null;
        java.lang.CharSequence viewModelParamText6 = null;
        java.lang.CharSequence viewModelParamText61 = null;
        java.lang.CharSequence viewModelParamText2 = null;
        java.lang.CharSequence viewModelParamText3 = null;
        java.lang.CharSequence viewModelParamText4 = null;
        java.lang.CharSequence viewModelParamText5 = null;
        boolean viewModelHasTextViewModelGuidanceText1 = false;
        boolean viewModelHasTextViewModelGuidanceText2 = false;
        boolean viewModelHasTextViewModelGuidanceText3 = false;
        boolean viewModelHasTextViewModelGuidanceText4 = false;
        boolean viewModelHasTextViewModelGuidanceText5 = false;
        boolean viewModelHasTextViewModelMesText1 = false;
        boolean viewModelHasTextViewModelMesText2 = false;
        boolean viewModelHasTextViewModelMesText3 = false;
        boolean viewModelHasTextViewModelMesText4 = false;
        boolean viewModelHasTextViewModelMesText5 = false;

        // customizeInfo changed or full rebind
        long dirtyFlagsAndCustomizeInfo = dirtyFlags & 0x5L;
        // customizeInfo or viewModel changed, or full rebind
        long dirtyFlagsAndCustomizeInfoOrViewModel = dirtyFlags & 0x7L;
        // Resource ids are loaded only under this mask, and the reads that use them below check
        // the same mask. They are therefore never used while still 0.
        if (dirtyFlagsAndCustomizeInfo != 0) {
            stringCRPatternCTitle04 = jp.normenia.android.ui.R.string.CR_PatternC_Title04;
            stringCRPatternCTitle02 = jp.normenia.android.ui.R.string.CR_PatternC_Title02;
            arrayCSCardInformationLink5 = jp.normenia.android.ui.R.array.CS_CardInformationLink_5;
            arrayCSCardInformationLink3 = jp.normenia.android.ui.R.array.CS_CardInformationLink_3;
            stringCMCardMenuBtn = jp.normenia.android.ui.R.string.CM_CardMenuBtn;
            stringCRPatternCTitle05 = jp.normenia.android.ui.R.string.CR_PatternC_Title05;
            stringCRPatternCTitle03 = jp.normenia.android.ui.R.string.CR_PatternC_Title03;
            stringCRPatternCTitle01 = jp.normenia.android.ui.R.string.CR_PatternC_Title01;
            arrayCSCardInformationLink1 = jp.normenia.android.ui.R.array.CS_CardInformationLink_1;
            arrayCSCardInformationLink4 = jp.normenia.android.ui.R.array.CS_CardInformationLink_4;
            arrayCSCardInformationLink2 = jp.normenia.android.ui.R.array.CS_CardInformationLink_2;
            arrayCSCardInformationTitle = jp.normenia.android.ui.R.array.CS_CardInformationTitle;
        }
        if (dirtyFlagsAndCustomizeInfoOrViewModel != 0) {
            // Example: if only setViewModel ran, flags are 0x2, so 0x2 & 0x5 is 0 and this block
            // is skipped. Images, title, links and button text are not reread.
            if (dirtyFlagsAndCustomizeInfo != 0 && customizeInfo != null) {
                // read customizeInfo.getImage(...)
                viewModelParamImageCRPatternCTitle05 = customizeInfo.getImage(stringCRPatternCTitle05);
                viewModelParamImageCRPatternCTitle03 = customizeInfo.getImage(stringCRPatternCTitle03);
                viewModelParamImageCRPatternCTitle02 = customizeInfo.getImage(stringCRPatternCTitle02);
                viewModelParamImageCRPatternCTitle01 = customizeInfo.getImage(stringCRPatternCTitle01);
                viewModelParamImageCRPatternCTitle04 = customizeInfo.getImage(stringCRPatternCTitle04);
                // read customizeInfo.getMessage(...)
                viewModelMessage8 = customizeInfo.getMessage(stringCMCardMenuBtn);
                // read customizeInfo.getParameterText(...)
                viewModelParamText = customizeInfo.getParameterText(arrayCSCardInformationTitle);
                viewModelParamText12 = customizeInfo.getParameterText(arrayCSCardInformationLink1);
                viewModelParamText22 = customizeInfo.getParameterText(arrayCSCardInformationLink2);
                viewModelParamText32 = customizeInfo.getParameterText(arrayCSCardInformationLink3);
                viewModelParamText42 = customizeInfo.getParameterText(arrayCSCardInformationLink4);
                viewModelParamText52 = customizeInfo.getParameterText(arrayCSCardInformationLink5);
                viewModelParamTextLinkColorUnselected = customizeInfo.getParameterTextLinkColorUnselected();
            }
            // Message and guidance texts are reread whenever either variable changed, because the
            // hasText checks below need them even when only the view model changed.
            if (customizeInfo != null) {
                // read customizeInfo.getParameterText(...)
                viewModelParamText5 = customizeInfo.getParameterText(jp.normenia.android.ui.R.array.CS_CardInformationMes_5);
                viewModelParamText1 = customizeInfo.getParameterText(jp.normenia.android.ui.R.array.CS_CardInformationGuidance_1);
                viewModelParamText7 = customizeInfo.getParameterText(jp.normenia.android.ui.R.array.CS_CardInformationGuidance_2);
                viewModelParamText8 = customizeInfo.getParameterText(jp.normenia.android.ui.R.array.CS_CardInformationGuidance_3);
                viewModelParamText9 = customizeInfo.getParameterText(jp.normenia.android.ui.R.array.CS_CardInformationGuidance_4);
                viewModelParamText6 = customizeInfo.getParameterText(jp.normenia.android.ui.R.array.CS_CardInformationGuidance_5);
                viewModelParamText4 = customizeInfo.getParameterText(jp.normenia.android.ui.R.array.CS_CardInformationMes_4);
                viewModelParamText2 = customizeInfo.getParameterText(jp.normenia.android.ui.R.array.CS_CardInformationMes_2);
                viewModelParamText3 = customizeInfo.getParameterText(jp.normenia.android.ui.R.array.CS_CardInformationMes_3);
                viewModelParamText61 = customizeInfo.getParameterText(jp.normenia.android.ui.R.array.CS_CardInformationMes_1);
            }
            // Pairs each text with its visibility flag: Guidance_1 to 5 are read into
            // viewModelParamText1, 7, 8, 9 and 6, and Mes_1 to 5 into viewModelParamText61, 2, 3,
            // 4 and 5.
            if (viewModel != null) {
                // read viewModel.hasText(...)
                viewModelHasTextViewModelGuidanceText4 = viewModel.hasText(viewModelParamText9);
                viewModelHasTextViewModelMesText4 = viewModel.hasText(viewModelParamText4);
                viewModelHasTextViewModelMesText2 = viewModel.hasText(viewModelParamText2);
                viewModelHasTextViewModelGuidanceText3 = viewModel.hasText(viewModelParamText8);
                viewModelHasTextViewModelMesText3 = viewModel.hasText(viewModelParamText3);
                viewModelHasTextViewModelGuidanceText2 = viewModel.hasText(viewModelParamText7);
                viewModelHasTextViewModelGuidanceText1 = viewModel.hasText(viewModelParamText1);
                viewModelHasTextViewModelGuidanceText5 = viewModel.hasText(viewModelParamText6);
                viewModelHasTextViewModelMesText1 = viewModel.hasText(viewModelParamText61);
                viewModelHasTextViewModelMesText5 = viewModel.hasText(viewModelParamText5);
            }
        }
        // Texts and images are written only when customizeInfo changed or on a full rebind. After
        // a view-model-only change, the views keep the texts they already show.
        if (dirtyFlagsAndCustomizeInfo != 0) {
            this.CRPatternCTitle01.setImageBitmap(viewModelParamImageCRPatternCTitle01);
            this.CRPatternCTitle02.setImageBitmap(viewModelParamImageCRPatternCTitle02);
            this.CRPatternCTitle03.setImageBitmap(viewModelParamImageCRPatternCTitle03);
            this.CRPatternCTitle04.setImageBitmap(viewModelParamImageCRPatternCTitle04);
            this.CRPatternCTitle05.setImageBitmap(viewModelParamImageCRPatternCTitle05);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CSCardInformationGuidance1, viewModelParamText1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CSCardInformationGuidance2, viewModelParamText7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CSCardInformationGuidance3, viewModelParamText8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CSCardInformationGuidance4, viewModelParamText9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CSCardInformationGuidance5, viewModelParamText6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CSCardInformationLink1, viewModelParamText12);
            // The same unselected link color from customizeInfo goes to all five link texts and to
            // the title. It is 0 when customizeInfo is null.
            this.CSCardInformationLink1.setLinkTextColor(viewModelParamTextLinkColorUnselected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CSCardInformationLink2, viewModelParamText22);
            this.CSCardInformationLink2.setLinkTextColor(viewModelParamTextLinkColorUnselected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CSCardInformationLink3, viewModelParamText32);
            this.CSCardInformationLink3.setLinkTextColor(viewModelParamTextLinkColorUnselected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CSCardInformationLink4, viewModelParamText42);
            this.CSCardInformationLink4.setLinkTextColor(viewModelParamTextLinkColorUnselected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CSCardInformationLink5, viewModelParamText52);
            this.CSCardInformationLink5.setLinkTextColor(viewModelParamTextLinkColorUnselected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CSCardInformationTitle, viewModelParamText);
            this.CSCardInformationTitle.setLinkTextColor(viewModelParamTextLinkColorUnselected);
            // The one CM_CardMenuBtn message is set on both the delete button and
            // tvCustomPatternCButtonDelete.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customPatternCButtonDelete, viewModelMessage8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelParamText2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelParamText3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelParamText4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelParamText5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelParamText61);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomPatternCButtonDelete, viewModelMessage8);
        }
        if (dirtyFlagsAndCustomizeInfoOrViewModel != 0) {
            // Visibility follows viewModel.hasText for the text each view shows. With a null view
            // model, every flag passed here is false.
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.CSCardInformationGuidance1, viewModelHasTextViewModelGuidanceText1);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.CSCardInformationGuidance2, viewModelHasTextViewModelGuidanceText2);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.CSCardInformationGuidance3, viewModelHasTextViewModelGuidanceText3);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.CSCardInformationGuidance4, viewModelHasTextViewModelGuidanceText4);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.CSCardInformationGuidance5, viewModelHasTextViewModelGuidanceText5);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.mboundView10, viewModelHasTextViewModelMesText2);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.mboundView13, viewModelHasTextViewModelMesText3);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.mboundView16, viewModelHasTextViewModelMesText4);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.mboundView19, viewModelHasTextViewModelMesText5);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.mboundView7, viewModelHasTextViewModelMesText1);
        }
        // Only a full rebind attaches the listener, which happens at construction and on any later
        // invalidateAll. The setters never set 0x4, so they leave the listener alone.
        if ((dirtyFlags & 0x4L) != 0) {
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.customPatternCButtonDelete, mCallback138);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel viewModel = mViewModel;

        // mViewModel is read at click time, so the view model set most recently is used. With none
        // set, the click does nothing. sourceId is not checked because only callback id 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onDelete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customizeInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
