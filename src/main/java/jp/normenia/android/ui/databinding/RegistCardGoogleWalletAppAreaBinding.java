/*
 * Declares a typed holder for the regist_card_google_wallet_app_area layout, made of seven final
 * view fields and two bindable variables, a RegistCardViewModel and a CustomizeModelGetter. The
 * static inflate overloads create the views through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to an existing view through ViewDataBinding.bind, all with the same layout
 * resource. The two setters are abstract, so a concrete subclass must store the values and perform
 * the binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.cardregist.RegistCardViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;

/**
 * Abstract because the variable setters have no body here. An instance comes only from the static
 * inflate or bind methods.
 */
public abstract class RegistCardGoogleWalletAppAreaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final MaterialButton googleWalletAppLaunchButton;

  @NonNull
  public final Space googleWalletAppLaunchButtonBottomSpace;

  @NonNull
  public final AppCompatTextView inductionGoogleWalletAppText;

  @NonNull
  public final AppCompatTextView registCardMethodHeadline;

  @NonNull
  public final AppCompatTextView registCardMethodNecessaryGuide;

  @NonNull
  public final AppCompatTextView registCardMethodNecessaryItem;

  /**
   * Written by the subclass setter and read back by getViewModel. It is null until a view model is
   * set.
   */
  @Bindable
  protected RegistCardViewModel mViewModel;

  /**
   * Written by the subclass setter and read back by getCustomizeModelGetter. It is null until one
   * is set.
   */
  @Bindable
  protected CustomizeModelGetter mCustomizeModelGetter;

  /**
   * Each view is assigned once here from the subclass, so the public view fields stay fixed for
   * the life of the binding.
   */
  protected RegistCardGoogleWalletAppAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout baseLayout, MaterialButton googleWalletAppLaunchButton,
      Space googleWalletAppLaunchButtonBottomSpace, AppCompatTextView inductionGoogleWalletAppText,
      AppCompatTextView registCardMethodHeadline, AppCompatTextView registCardMethodNecessaryGuide,
      AppCompatTextView registCardMethodNecessaryItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.googleWalletAppLaunchButton = googleWalletAppLaunchButton;
    this.googleWalletAppLaunchButtonBottomSpace = googleWalletAppLaunchButtonBottomSpace;
    this.inductionGoogleWalletAppText = inductionGoogleWalletAppText;
    this.registCardMethodHeadline = registCardMethodHeadline;
    this.registCardMethodNecessaryGuide = registCardMethodNecessaryGuide;
    this.registCardMethodNecessaryItem = registCardMethodNecessaryItem;
  }

  public abstract void setViewModel(@Nullable RegistCardViewModel viewModel);

  @Nullable
  public RegistCardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCustomizeModelGetter(@Nullable CustomizeModelGetter customizeModelGetter);

  @Nullable
  public CustomizeModelGetter getCustomizeModelGetter() {
    return mCustomizeModelGetter;
  }

  @NonNull
  public static RegistCardGoogleWalletAppAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RegistCardGoogleWalletAppAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout into root and attaches it only when attachToRoot is true, then returns
    // the binding typed as this class.
    return ViewDataBinding.<RegistCardGoogleWalletAppAreaBinding>inflateInternal(inflater, R.layout.regist_card_google_wallet_app_area, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RegistCardGoogleWalletAppAreaBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The only two-argument inflate takes (LayoutInflater, Object), so this inflates with no
    // parent, unattached, and with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RegistCardGoogleWalletAppAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<RegistCardGoogleWalletAppAreaBinding>inflateInternal(inflater, R.layout.regist_card_google_wallet_app_area, null, false, bindingComponent);
  }

  public static RegistCardGoogleWalletAppAreaBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RegistCardGoogleWalletAppAreaBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view is expected to come from regist_card_google_wallet_app_area, since that layout id
    // is what ViewDataBinding.bind is asked to match.
    return (RegistCardGoogleWalletAppAreaBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.regist_card_google_wallet_app_area);
  }
}
