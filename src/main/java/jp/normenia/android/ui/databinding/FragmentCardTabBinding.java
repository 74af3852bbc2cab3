/*
 * Declares the view references, the included-layout bindings and the two bindable variables for
 * the card tab layout, plus static factories for fragment_card_tab. A concrete subclass
 * constructor passes in the views and the nested bindings (empty, error, loading, house-card list,
 * id-card list), which are kept in final public fields so callers reach them directly.
 * setCustomizeInfo and setViewModel are abstract; the getters return whatever the subclass last
 * stored in the protected fields. The short factory overloads fetch the default component and
 * delegate to deprecated overloads that inflate or bind fragment_card_tab with a null component.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.card.CardTabViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.tab.CustomPullToRefreshLayout;

public abstract class FragmentCardTabBinding extends ViewDataBinding {

    public final MaterialButton cardAddButton;

    /**
     * A nested binding for an included layout; its own views and variables are reached through its
     * fields, not through this class.
     */
    public final CardListEmptyBinding cardEmpty;

    public final CardListErrorBinding cardError;

    public final CardListLoadingBinding cardLoading;

    public final Toolbar cardToolbar;

    public final MaterialButton cardToolbarButton;

    public final AppCompatTextView cardToolbarTitle;

    /**
     * ConstraintLayout Group views set the visibility of all the views they reference at once, so
     * showing or hiding a list section goes through these fields.
     */
    public final Group groupHouseListCard;

    public final Group groupIdListCard;

    public final Group groupRequired;

    public final AppCompatImageView houseCardHintIcon;

    public final CardHouseCardListBinding houseCardList;

    public final AppCompatImageView idCardHintIcon;

    public final CardIdCardListBinding idCardList;

    /**
     * A plain View with no specialised type, so only generic View operations apply to it.
     */
    public final View loadingMarginMainCardHouse;

    public final LinearLayoutCompat mainCardHint;

    public final AppCompatImageView mainCardHintIcon;

    public final AppCompatTextView mainCardHintText;

    /**
     * The refresh container wrapping the scrollable content; refresh handling lives in
     * CustomPullToRefreshLayout, not here.
     */
    public final CustomPullToRefreshLayout pullToRefresh;

    public final NestedScrollView scrollView;

    public final Space spaceListCard;

    public final AppCompatTextView txtTitleCard;

    public final AppCompatTextView txtTitleHouseCard;

    /**
     * Protected so the subclass setters can write them and its binding pass can read them.
     */
    protected CustomizeModelGetter mCustomizeInfo;

    protected CardTabViewModel mViewModel;

    /**
     * The 23 views are positional and must match the order the subclass passes them in; swapping
     * two of the same type, such as the three Groups or the two MaterialButtons, still compiles
     * but wires the wrong view.
     */
    protected FragmentCardTabBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialButton cardAddButton
            , CardListEmptyBinding cardEmpty
            , CardListErrorBinding cardError
            , CardListLoadingBinding cardLoading
            , Toolbar cardToolbar
            , MaterialButton cardToolbarButton
            , AppCompatTextView cardToolbarTitle
            , Group groupHouseListCard
            , Group groupIdListCard
            , Group groupRequired
            , AppCompatImageView houseCardHintIcon
            , CardHouseCardListBinding houseCardList
            , AppCompatImageView idCardHintIcon
            , CardIdCardListBinding idCardList
            , View loadingMarginMainCardHouse
            , LinearLayoutCompat mainCardHint
            , AppCompatImageView mainCardHintIcon
            , AppCompatTextView mainCardHintText
            , CustomPullToRefreshLayout pullToRefresh
            , NestedScrollView scrollView
            , Space spaceListCard
            , AppCompatTextView txtTitleCard
            , AppCompatTextView txtTitleHouseCard
    ) {
        // localFieldCount comes from the subclass and sizes the base class's tracking of observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.cardAddButton = cardAddButton;
        this.cardEmpty = cardEmpty;
        this.cardError = cardError;
        this.cardLoading = cardLoading;
        this.cardToolbar = cardToolbar;
        this.cardToolbarButton = cardToolbarButton;
        this.cardToolbarTitle = cardToolbarTitle;
        this.groupHouseListCard = groupHouseListCard;
        this.groupIdListCard = groupIdListCard;
        this.groupRequired = groupRequired;
        this.houseCardHintIcon = houseCardHintIcon;
        this.houseCardList = houseCardList;
        this.idCardHintIcon = idCardHintIcon;
        this.idCardList = idCardList;
        this.loadingMarginMainCardHouse = loadingMarginMainCardHouse;
        this.mainCardHint = mainCardHint;
        this.mainCardHintIcon = mainCardHintIcon;
        this.mainCardHintText = mainCardHintText;
        this.pullToRefresh = pullToRefresh;
        this.scrollView = scrollView;
        this.spaceListCard = spaceListCard;
        this.txtTitleCard = txtTitleCard;
        this.txtTitleHouseCard = txtTitleHouseCard;
    }


    public CustomizeModelGetter getCustomizeInfo() {
        return mCustomizeInfo;
    }

    public abstract void setCustomizeInfo(CustomizeModelGetter CustomizeInfo);

    public CardTabViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(CardTabViewModel ViewModel);

    public static FragmentCardTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and ignored; the four-argument overload is then called
        // with null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentCardTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the binding class registered for fragment_card_tab is this type
        // or a subclass.
        return (FragmentCardTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_tab, root, attachToRoot, bindingComponent);
    }

    public static FragmentCardTabBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // inflate(inflater, null) resolves to the Object overload, so the view is inflated with no
        // parent and is not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentCardTabBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentCardTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_tab, null, false, bindingComponent);
    }

    public static FragmentCardTabBinding bind(View view) {
        // The null here selects the Object overload below rather than meaning no view.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentCardTabBinding bind(View view, Object bindingComponent) {
        // Binds an existing view hierarchy inflated from fragment_card_tab and casts the result to
        // this type.
        return (FragmentCardTabBinding) bind(bindingComponent, view, R.layout.fragment_card_tab);
    }
}
