/*
 * Declares the view fields and the two bindable variables for the home_card_unregistered layout,
 * plus its static inflate and bind entry points. The inflate overloads narrow to inflateInternal
 * with that layout id, and the bind overloads narrow to ViewDataBinding.bind; each uses
 * DataBindingUtil.getDefaultComponent() when no component is passed. The view fields get their
 * values only through the constructor a subclass calls. The abstract setters leave it to the
 * subclass how a new value reaches the views.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.home.HomeTabViewModel;

public abstract class HomeCardUnregisteredBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final MaterialCardView cardUnregistered;

  @NonNull
  public final MaterialButton changedModelButton;

  @NonNull
  public final AppCompatTextView initialSettingRequired;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton startGuideButton;

  @NonNull
  public final MaterialButton whatIdButton;

  /**
   * Backs getIsDisplayInitSettingBtn; null is an allowed value here.
   */
  @Bindable
  protected Boolean mIsDisplayInitSettingBtn;

  /**
   * Backs getViewModel; the subclass reads it when a tap arrives.
   */
  @Bindable
  protected HomeTabViewModel mViewModel;

  protected HomeCardUnregisteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSpace, MaterialCardView cardUnregistered, MaterialButton changedModelButton,
      AppCompatTextView initialSettingRequired, ConstraintLayout rootView,
      MaterialButton startGuideButton, MaterialButton whatIdButton) {
    // The view references are final, so they stay fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.cardUnregistered = cardUnregistered;
    this.changedModelButton = changedModelButton;
    this.initialSettingRequired = initialSettingRequired;
    this.rootView = rootView;
    this.startGuideButton = startGuideButton;
    this.whatIdButton = whatIdButton;
  }

  public abstract void setIsDisplayInitSettingBtn(@Nullable Boolean isDisplayInitSettingBtn);

  @Nullable
  public Boolean getIsDisplayInitSettingBtn() {
    return mIsDisplayInitSettingBtn;
  }

  public abstract void setViewModel(@Nullable HomeTabViewModel viewModel);

  @Nullable
  public HomeTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeCardUnregisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, through the component overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCardUnregisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: attachToRoot true adds the view to root, while false lets root
    // only supply layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCardUnregisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCardUnregisteredBinding>inflateInternal(inflater, R.layout.home_card_unregistered, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeCardUnregisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCardUnregisteredBinding>inflateInternal(inflater, R.layout.home_card_unregistered, null, false, component);
  }

  public static HomeCardUnregisteredBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCardUnregisteredBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from home_card_unregistered.
    return (HomeCardUnregisteredBinding)bind(component, view, R.layout.home_card_unregistered);
  }
}
