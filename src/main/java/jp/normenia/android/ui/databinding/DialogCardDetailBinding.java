/*
 * Declares typed fields for the sixteen views of the dialog_card_detail layout and four bindable
 * variables: a DalteTecInfo, a CustomizeModelGetter, a CardDetailDialogViewModel and a
 * CardConstants.Expire. The implementation class receives the views from its bindings array
 * through the protected constructor and implements the four abstract setters. The static inflate
 * and bind methods resolve R.layout.dialog_card_detail to that implementation, so callers get this
 * abstract type without naming the concrete class.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import constants.CardConstants;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.card.CardDetailDialogViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;

public abstract class DialogCardDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView buttonClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cardExpirationContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cardExpirationTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cardImage;
    /**
     * The RecyclerView is exposed as a plain view, and this class sets no adapter or layout
     * manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cardMenu;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cardName;
    @NonNull
    public final android.widget.LinearLayout cardUnavailable;
    @NonNull
    public final com.google.android.material.divider.MaterialDivider dividerTop;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView expirationText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView idMembershipNumberContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView idMembershipNumberTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView loadingImage;
    @NonNull
    public final android.widget.LinearLayout loadingMainCard;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout settingMainCard;
    @NonNull
    public final com.google.android.material.button.MaterialButton settingMainCardButton;
    @Bindable
    protected DalteTecInfo mDalteTecInfo;
    @Bindable
    protected CustomizeModelGetter mCustomizeModelGetter;
    @Bindable
    protected CardDetailDialogViewModel mViewModel;
    @Bindable
    protected CardConstants.Expire mExpire;

    /**
     * The view parameters come in the same alphabetical order as the fields. The implementation
     * must pass them in exactly this order, because neighbouring parameters share types, such as
     * the title and content text views, and a swap would still compile while binding the wrong
     * view.
     */
    protected DialogCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView buttonClose, androidx.appcompat.widget.AppCompatTextView cardExpirationContent
        , androidx.appcompat.widget.AppCompatTextView cardExpirationTitle, androidx.appcompat.widget.AppCompatImageView cardImage
        , androidx.recyclerview.widget.RecyclerView cardMenu, androidx.appcompat.widget.AppCompatTextView cardName
        , android.widget.LinearLayout cardUnavailable, com.google.android.material.divider.MaterialDivider dividerTop
        , androidx.appcompat.widget.AppCompatTextView expirationText, androidx.appcompat.widget.AppCompatTextView idMembershipNumberContent
        , androidx.appcompat.widget.AppCompatTextView idMembershipNumberTitle, androidx.appcompat.widget.AppCompatImageView loadingImage
        , android.widget.LinearLayout loadingMainCard, androidx.core.widget.NestedScrollView scrollView
        , android.widget.LinearLayout settingMainCard, com.google.android.material.button.MaterialButton settingMainCardButton
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the implementation
        // listens to. Each view is then stored once, in a final field that callers read directly.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.cardExpirationContent = cardExpirationContent;
        this.cardExpirationTitle = cardExpirationTitle;
        this.cardImage = cardImage;
        this.cardMenu = cardMenu;
        this.cardName = cardName;
        this.cardUnavailable = cardUnavailable;
        this.dividerTop = dividerTop;
        this.expirationText = expirationText;
        this.idMembershipNumberContent = idMembershipNumberContent;
        this.idMembershipNumberTitle = idMembershipNumberTitle;
        this.loadingImage = loadingImage;
        this.loadingMainCard = loadingMainCard;
        this.scrollView = scrollView;
        this.settingMainCard = settingMainCard;
        this.settingMainCardButton = settingMainCardButton;
    }

    public abstract void setDalteTecInfo(@Nullable DalteTecInfo dalteTecInfo);

    /**
     * Returns whatever the last setDalteTecInfo call stored, which is null until one is made.
     */
    @Nullable
    public DalteTecInfo getDalteTecInfo() {
        return mDalteTecInfo;
    }

    public abstract void setCustomizeModelGetter(@Nullable CustomizeModelGetter customizeModelGetter);

    @Nullable
    public CustomizeModelGetter getCustomizeModelGetter() {
        return mCustomizeModelGetter;
    }

    public abstract void setViewModel(@Nullable CardDetailDialogViewModel viewModel);

    @Nullable
    public CardDetailDialogViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setExpire(@Nullable CardConstants.Expire expire);

    @Nullable
    public CardConstants.Expire getExpire() {
        return null;
    }

    @NonNull
    public static DialogCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but not passed on, so the four-argument overload
        // receives null as its component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static DialogCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated dialog view is added to root. With false, root only
        // supplies layout parameters. In both cases the binding for the inflated layout is
        // returned.
        return inflateInternal(inflater, R.layout.dialog_card_detail, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // With no parent, the four-argument path is taken with attachToRoot false.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static DialogCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated view has no parent and no container layout parameters until the caller adds
        // it somewhere.
        return inflateInternal(inflater, R.layout.dialog_card_detail, null, false, component);
    }

    @Nullable
    public static DialogCardDetailBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds a view already inflated from dialog_card_detail instead of inflating a new one.
        return bind(view, null);
    }
    @Nullable
    @Deprecated
    public static DialogCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup keyed by this layout id returns the binding registered for it, and the cast
        // narrows it to this abstract type.
        return (DialogCardDetailBinding)bind(component, view, R.layout.dialog_card_detail);
    }
}
