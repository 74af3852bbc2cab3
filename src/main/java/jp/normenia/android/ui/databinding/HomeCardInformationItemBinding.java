/*
 * Declares the views of R.layout.home_card_information_item and four bindable values: a card, an
 * expiry constant, a boxed flag for the initial-setting button and a HomeTabViewModel. It also
 * provides static inflate and bind methods. The overloads without a binding component fill in
 * DataBindingUtil's default and forward to the deprecated overloads, which call ViewDataBinding to
 * inflate or bind. The getters return the last stored value, while storing and rebinding are left
 * to the abstract setters that a concrete subclass implements.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import constants.CardConstants;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.home.HomeTabViewModel;

/**
 * Holds the views of R.layout.home_card_information_item and four bindable variables:
 * dalteTecInfo, expire, isDisplayInitSettingBtn and viewModel. The setters are abstract, and the
 * subclass decides which dirty bits each one marks and whether it rebinds.
 */
public abstract class HomeCardInformationItemBinding extends ViewDataBinding {

  /**
   * Null until setDalteTecInfo runs; how a null card is shown is decided by the subclass.
   */
  @Bindable
  protected DalteTecInfo mDalteTecInfo;
  /**
   * Holds whatever CardConstants.Expire value setExpire was given, and is null before that.
   */
  @Bindable
  protected CardConstants.Expire mExpire;
  /**
   * Boxed, so it has three states: true, false and null before any value is set. Code that unboxes
   * it must handle the null case.
   */
  @Bindable
  protected Boolean mIsDisplayInitSettingBtn;
  @Bindable
  protected HomeTabViewModel mViewModel;
  /**
   * The view fields are final references passed in by the subclass constructor after mapping, so
   * they stay fixed for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout homeCardInformationAlreadySettingMainCardArea;
  @NonNull
  public final AppCompatImageView homeCardInformationAreaIconSelected;
  @NonNull
  public final AppCompatImageView homeCardInformationAreaIconTricolon;
  @NonNull
  public final AppCompatImageView homeCardInformationAreaIdIcon;
  @NonNull
  public final AppCompatTextView homeCardInformationAreaNotAvailable;

  @NonNull
  public final MaterialButton homeCardInformationAreaSettingMainCardButton;

  @NonNull
  public final AppCompatTextView homeCardInformationAreaSettingMainCardText;

  @NonNull
  public final ConstraintLayout homeCardInformationCardArea;

  /**
   * This field and homeCardInformationCardTextView are typed as plain View, so only View methods
   * are available without a cast.
   */
  @NonNull
  public final View homeCardInformationCardButtonView;

  @NonNull
  public final View homeCardInformationCardTextView;

  @NonNull
  public final AppCompatTextView homeCardInformationInitialSettingRequired;

  /**
   * The root is a LinearLayoutCompat, which differs from the ConstraintLayout that the error
   * layout uses as its root.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * localFieldCount tells ViewDataBinding how many observable fields the subclass may register;
   * the view arguments are stored unchanged, in order.
   */
  protected HomeCardInformationItemBinding(final Object bindingComponent, final View root,
                                           final int localFieldCount,
                                           final ConstraintLayout homeCardInformationAlreadySettingMainCardArea,
                                           final AppCompatImageView homeCardInformationAreaIconSelected,
                                           final AppCompatImageView homeCardInformationAreaIconTricolon,
                                           final AppCompatImageView homeCardInformationAreaIdIcon,
                                           final AppCompatTextView homeCardInformationAreaNotAvailable,
                                           final MaterialButton homeCardInformationAreaSettingMainCardButton,
                                           final AppCompatTextView homeCardInformationAreaSettingMainCardText,
                                           final ConstraintLayout homeCardInformationCardArea,
                                           final View homeCardInformationCardButtonView,
                                           final View homeCardInformationCardTextView,
      final AppCompatTextView homeCardInformationInitialSettingRequired,
      final LinearLayoutCompat rootView) {
    super(bindingComponent, root, localFieldCount);
    this.homeCardInformationAlreadySettingMainCardArea = homeCardInformationAlreadySettingMainCardArea;
    this.homeCardInformationAreaIconSelected = homeCardInformationAreaIconSelected;
    this.homeCardInformationAreaIconTricolon = homeCardInformationAreaIconTricolon;
    this.homeCardInformationAreaIdIcon = homeCardInformationAreaIdIcon;
    this.homeCardInformationAreaNotAvailable = homeCardInformationAreaNotAvailable;
    this.homeCardInformationAreaSettingMainCardButton = homeCardInformationAreaSettingMainCardButton;
    this.homeCardInformationAreaSettingMainCardText = homeCardInformationAreaSettingMainCardText;
    this.homeCardInformationCardArea = homeCardInformationCardArea;
    this.homeCardInformationCardButtonView = homeCardInformationCardButtonView;
    this.homeCardInformationCardTextView = homeCardInformationCardTextView;
    this.homeCardInformationInitialSettingRequired = homeCardInformationInitialSettingRequired;
    this.rootView = rootView;
  }

  @NonNull
  public static HomeCardInformationItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params that would come from a
    // parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCardInformationItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup root,
                                                       final boolean attachToRoot) {
    // With a non-null root the root's layout params apply, and attachToRoot decides whether the
    // new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCardInformationItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                       final Object bindingComponent) {
    // inflateInternal is generic, so its result is returned as this binding type without an
    // explicit cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_card_information_item, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static HomeCardInformationItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup root,
                                                       final boolean attachToRoot, final Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_card_information_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Meant for a view already inflated from home_card_information_item; the cast in the overload
   * below holds only for that layout.
   */
  public static HomeCardInformationItemBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCardInformationItemBinding bind(@NonNull final View view,
                                                    final Object bindingComponent) {
    return (HomeCardInformationItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.home_card_information_item);
  }

  @Nullable
  public DalteTecInfo getDalteTecInfo() {
    return mDalteTecInfo;
  }

  /**
   * Abstract so that each implementation can choose the dirty bit it marks and whether it requests
   * a rebind after storing the value.
   */
  public abstract void setDalteTecInfo(@Nullable final DalteTecInfo dalteTecInfo);

  public CardConstants.Expire getExpire() {
    return mExpire;
  }

  public abstract void setExpire(@Nullable final CardConstants.Expire expire);
  @Nullable
  public Boolean getIsDisplayInitSettingBtn() {
    return mIsDisplayInitSettingBtn;
  }

  /**
   * Takes a boxed Boolean, so callers may pass null to clear the flag.
   */
  public abstract void setIsDisplayInitSettingBtn(@Nullable final Boolean isDisplayInitSettingBtn);

  @Nullable
  public HomeTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The view model is stored by the subclass; how it is used, for example at click time or during
   * binding, is up to that implementation.
   */
  public abstract void setViewModel(@Nullable final HomeTabViewModel viewModel);
}
