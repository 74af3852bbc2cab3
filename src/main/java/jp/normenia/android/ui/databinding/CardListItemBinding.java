/*
 * Declares the card list row, with nineteen view fields covering the card image and name, the
 * main-card setting controls, an error row, support icons and a tap area. It also holds four
 * bindable variables: card info, a customize model getter, an expire value and the card-tab view
 * model. The constructor takes the views in alphabetical order of field name and assigns each to
 * its final field. Static factories inflate card_list_item, either into a parent or standalone, or
 * bind a row that is already inflated.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;

public abstract class CardListItemBinding extends ViewDataBinding {

    /**
     * These view fields are final and set once in the constructor, so the same row views stay
     * attached to this binding for its whole life.
     */
    public final androidx.appcompat.widget.AppCompatImageView arrowRight;
    public final com.google.android.material.button.MaterialButton cardDetailButton;
    public final com.google.android.material.divider.MaterialDivider cardDivider;
    public final androidx.appcompat.widget.AppCompatTextView cardExpireText;
    public final androidx.appcompat.widget.AppCompatImageView cardImage;
    public final androidx.appcompat.widget.AppCompatTextView cardName;
    public final androidx.constraintlayout.widget.ConstraintLayout cardNegativeOverlay;
    public final com.google.android.material.button.MaterialButton contactInformationButton;
    public final androidx.appcompat.widget.AppCompatImageView errorIcon;
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    public final com.google.android.material.card.MaterialCardView idCardItem;
    public final androidx.appcompat.widget.AppCompatTextView idNotAvailablePayment;
    public final androidx.appcompat.widget.AppCompatImageView idSupport;
    public final com.google.android.material.button.MaterialButton mainCardSettingButton;
    public final androidx.appcompat.widget.AppCompatImageView mainCardSettingIcon;
    public final androidx.appcompat.widget.AppCompatImageView mainCardSettingLoadingView;
    public final androidx.appcompat.widget.AppCompatTextView mainCardSettingText;
    public final androidx.appcompat.widget.LinearLayoutCompat supportIconArea;
    /**
     * Typed as a plain View, so any element in the layout with this role fits.
     */
    public final android.view.View tapArea;

    /**
     * Returns what was last stored in mCardInfo, which is null until a card is set.
     */
    @androidx.annotation.Nullable
    public jp.normenia.android.domain.definition.db.cloud.DalteTecInfo getCardInfo() {
        return mCardInfo;
    }
    /**
     * getCardInfo reads mCardInfo, so an implementation must store the value there for the getter
     * to see it.
     */
    public abstract void setCardInfo(@androidx.annotation.Nullable jp.normenia.android.domain.definition.db.cloud.DalteTecInfo CardInfo);

    @androidx.annotation.Nullable
    public jp.normenia.android.ui.customize.CustomizeModelGetter getCustomizeModelGetter() {
        // Returns mCustomizeModelGetter, which is null until it is set.
        return mCustomizeModelGetter;
    }
    /**
     * The getter reads mCustomizeModelGetter, so implementations store the value in that field.
     */
    public abstract void setCustomizeModelGetter(@androidx.annotation.Nullable jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeModelGetter);

    @androidx.annotation.Nullable
    public constants.CardConstants.Expire getExpire() {
        return null;
    }
    public abstract void setExpire(@androidx.annotation.Nullable constants.CardConstants.Expire Expire);

    @androidx.annotation.Nullable
    public jp.normenia.android.ui.card.CardTabViewModel getViewModel() {
        // Returns mViewModel, which is null before setViewModel is called.
        return mViewModel;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable jp.normenia.android.ui.card.CardTabViewModel ViewModel);

    /**
     * These protected fields are where implementations keep the four variables between bind
     * passes.
     */
    @androidx.annotation.Nullable
    protected jp.normenia.android.domain.definition.db.cloud.DalteTecInfo mCardInfo;
    @androidx.annotation.Nullable
    protected jp.normenia.android.ui.customize.CustomizeModelGetter mCustomizeModelGetter;
    @androidx.annotation.Nullable
    protected constants.CardConstants.Expire mExpire;
    @androidx.annotation.Nullable
    protected jp.normenia.android.ui.card.CardTabViewModel mViewModel;

    /**
     * The parameters follow the field order, and because many views share a type, swapping two of
     * them (for example errorIcon and idSupport) compiles but binds the wrong view.
     */
    protected CardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView arrowRight
        , com.google.android.material.button.MaterialButton cardDetailButton
        , com.google.android.material.divider.MaterialDivider cardDivider
        , androidx.appcompat.widget.AppCompatTextView cardExpireText
        , androidx.appcompat.widget.AppCompatImageView cardImage
        , androidx.appcompat.widget.AppCompatTextView cardName
        , androidx.constraintlayout.widget.ConstraintLayout cardNegativeOverlay
        , com.google.android.material.button.MaterialButton contactInformationButton
        , androidx.appcompat.widget.AppCompatImageView errorIcon
        , androidx.appcompat.widget.AppCompatTextView errorText
        , com.google.android.material.card.MaterialCardView idCardItem
        , androidx.appcompat.widget.AppCompatTextView idNotAvailablePayment
        , androidx.appcompat.widget.AppCompatImageView idSupport
        , com.google.android.material.button.MaterialButton mainCardSettingButton
        , androidx.appcompat.widget.AppCompatImageView mainCardSettingIcon
        , androidx.appcompat.widget.AppCompatImageView mainCardSettingLoadingView
        , androidx.appcompat.widget.AppCompatTextView mainCardSettingText
        , androidx.appcompat.widget.LinearLayoutCompat supportIconArea
        , android.view.View tapArea
    ) {
        // _localFieldCount sets how many observable fields the implementation will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowRight = arrowRight;
        this.cardDetailButton = cardDetailButton;
        this.cardDivider = cardDivider;
        this.cardExpireText = cardExpireText;
        this.cardImage = cardImage;
        this.cardName = cardName;
        this.cardNegativeOverlay = cardNegativeOverlay;
        this.contactInformationButton = contactInformationButton;
        this.errorIcon = errorIcon;
        this.errorText = errorText;
        this.idCardItem = idCardItem;
        this.idNotAvailablePayment = idNotAvailablePayment;
        this.idSupport = idSupport;
        this.mainCardSettingButton = mainCardSettingButton;
        this.mainCardSettingIcon = mainCardSettingIcon;
        this.mainCardSettingLoadingView = mainCardSettingLoadingView;
        this.mainCardSettingText = mainCardSettingText;
        this.supportIconArea = supportIconArea;
        // Every field is assigned exactly once here, so no view field is left unset after
        // construction.
        this.tapArea = tapArea;
    }

    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but not used, and null is passed as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the row is returned unattached, which is what a RecyclerView
        // adapter expects when it creates item views.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the overload that inflates with no parent.
        return inflate(inflater, null);
    }

    @Deprecated
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the row root gets no container layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_list_item, null, false, bindingComponent);
    }

    public static CardListItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps an existing row view, for example one that is being reused, instead of inflating a
        // new one.
        return bind(view, null);
    }

    @Deprecated
    public static CardListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result of the library's bind is cast to this type for the card_list_item layout.
        return (CardListItemBinding)bind(bindingComponent, view, R.layout.card_list_item);
    }
}
