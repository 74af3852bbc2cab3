/*
 * Declares the typed view fields, the three bindable variables and the static factories for the
 * fragment_card_change_model_confirm layout. A concrete subclass supplies the setters and the
 * binding logic; the getters here only return the stored values. Each short factory calls
 * DataBindingUtil.getDefaultComponent(), ignores the result and delegates to a deprecated overload
 * with a null binding component. That overload calls inflateInternal or bind with the layout id
 * and casts the result to this type.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;

public abstract class FragmentCardChangeModelConfirmBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once from the slot array the subclass's constructor builds
     * from the inflated layout.
     */
    public final MaterialButton buttonConfirm;

    public final AppCompatImageView cardImage;

    public final AppCompatTextView cardName;

    public final AppCompatTextView title;

    /**
     * The variables are protected so the subclass's setters can write them and its executeBindings
     * can read them directly.
     */
    protected DalteTecInfo mCardInfo;

    protected CustomizeModelGetter mCustomizeInfo;

    protected CardChangeModelConfirmViewModel mViewModel;

    protected FragmentCardChangeModelConfirmBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialButton buttonConfirm
            , AppCompatImageView cardImage
            , AppCompatTextView cardName
            , AppCompatTextView title
    ) {
        // localFieldCount is the number of observable fields the subclass tracks; the
        // implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.buttonConfirm = buttonConfirm;
        this.cardImage = cardImage;
        this.cardName = cardName;
        this.title = title;
    }


    public DalteTecInfo getCardInfo() {
        return mCardInfo;
    }

    /**
     * The implementation stores the value, sets its dirty bit and requests a rebind rather than
     * updating views at once.
     */
    public abstract void setCardInfo(DalteTecInfo CardInfo);

    public CustomizeModelGetter getCustomizeInfo() {
        return mCustomizeInfo;
    }

    public abstract void setCustomizeInfo(CustomizeModelGetter CustomizeInfo);

    public CardChangeModelConfirmViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(CardChangeModelConfirmViewModel ViewModel);

    public static FragmentCardChangeModelConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned component is discarded, and null is passed on as the binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentCardChangeModelConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only when the inflated layout's binding class is this type or a
        // subclass.
        return (FragmentCardChangeModelConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_change_model_confirm, root, attachToRoot, bindingComponent);
    }

    public static FragmentCardChangeModelConfirmBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The two-argument call resolves to the Object overload, so the view is inflated with no
        // parent and is not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentCardChangeModelConfirmBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentCardChangeModelConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_change_model_confirm, null, false, bindingComponent);
    }

    public static FragmentCardChangeModelConfirmBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentCardChangeModelConfirmBinding bind(View view, Object bindingComponent) {
        // Binds a view that is already inflated from this layout, not a newly inflated one.
        return (FragmentCardChangeModelConfirmBinding) bind(bindingComponent, view, R.layout.fragment_card_change_model_confirm);
    }
}
