/*
 * Declares the binding contract for the change-model completion layout. It holds the layout's
 * buttons, containers, lists and text views as final fields, keeps three display flags and a
 * CardChangeModelCompletionViewModel as protected state, and offers static inflate and bind
 * factories. Subclasses supply the setters, which write the protected fields that the getters
 * return. The constructor only stores the views it is handed.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel;

/**
 * Abstract, so the setters and binding logic live in a subclass while callers work with this type.
 */
public abstract class FragmentChangeModelCompletionBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnChangeFollowingCard;
    @NonNull
    public final MaterialButton buttonCopy;
    @NonNull
    public final MaterialButton buttonSendMail;
    @NonNull
    public final MaterialButton buttonShare;
    @NonNull
    public final ConstraintLayout clContainerChangeModelCardList;
    @NonNull
    public final ConstraintLayout clContainerInformation;
    @NonNull
    public final RecyclerView rvCardChangeModelCompleted;
    @NonNull
    public final RecyclerView rvChangeModelCardList;
    @NonNull
    public final AppCompatTextView tvCardChangeModelContent;
    @NonNull
    public final AppCompatTextView tvCardChangeModelTitle;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvInformationTitle;
    @NonNull
    public final AppCompatTextView tvNote;
    /**
     * Backing fields for the getters; they are protected so a subclass setter can write them
     * before it schedules a rebind.
     */
    protected boolean mIsCompletedListDisplay;
    protected boolean mIsContinueDisplay;
    protected boolean mIsWaitListDisplay;
    protected CardChangeModelCompletionViewModel mViewModel;
    /**
     * _localFieldCount tells the base class how many observable slots to allocate; the views
     * arrive already mapped and cast by the caller.
     */
    protected FragmentChangeModelCompletionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton btnChangeFollowingCard, MaterialButton buttonCopy,
        MaterialButton buttonSendMail, MaterialButton buttonShare,
        ConstraintLayout clContainerChangeModelCardList,
        ConstraintLayout clContainerInformation, RecyclerView rvCardChangeModelCompleted,
        RecyclerView rvChangeModelCardList, AppCompatTextView tvCardChangeModelContent,
        AppCompatTextView tvCardChangeModelTitle, AppCompatTextView tvContent,
        AppCompatTextView tvInformationTitle, AppCompatTextView tvNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeFollowingCard = btnChangeFollowingCard;
        this.buttonCopy = buttonCopy;
        this.buttonSendMail = buttonSendMail;
        this.buttonShare = buttonShare;
        this.clContainerChangeModelCardList = clContainerChangeModelCardList;
        this.clContainerInformation = clContainerInformation;
        this.rvCardChangeModelCompleted = rvCardChangeModelCompleted;
        this.rvChangeModelCardList = rvChangeModelCardList;
        this.tvCardChangeModelContent = tvCardChangeModelContent;
        this.tvCardChangeModelTitle = tvCardChangeModelTitle;
        this.tvContent = tvContent;
        this.tvInformationTitle = tvInformationTitle;
        this.tvNote = tvNote;
    }

    /**
     * Each setter is abstract; the implementation in this package stores the value, marks a dirty
     * bit and requests a rebind.
     */
    public abstract void setIsCompletedListDisplay(boolean isCompletedListDisplay);

    public boolean getIsCompletedListDisplay() {
        return mIsCompletedListDisplay;
    }

    public abstract void setIsContinueDisplay(boolean isContinueDisplay);

    public boolean getIsContinueDisplay() {
        return mIsContinueDisplay;
    }

    public abstract void setIsWaitListDisplay(boolean isWaitListDisplay);

    public boolean getIsWaitListDisplay() {
        return mIsWaitListDisplay;
    }

    public abstract void setViewModel(@Nullable CardChangeModelCompletionViewModel ViewModel);

    @Nullable
    public CardChangeModelCompletionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentChangeModelCompletionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null component; root and attachToRoot keep
        // their LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentChangeModelCompletionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_change_model_completion and returns the binding made for that
        // layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_model_completion, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangeModelCompletionBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentChangeModelCompletionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_model_completion, null, false, component);
    }

    /**
     * For a view already inflated from fragment_change_model_completion; the result of the base
     * bind is cast to this type.
     */
    public static FragmentChangeModelCompletionBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentChangeModelCompletionBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentChangeModelCompletionBinding)bind(component, view, R.layout.fragment_change_model_completion);
    }
}
