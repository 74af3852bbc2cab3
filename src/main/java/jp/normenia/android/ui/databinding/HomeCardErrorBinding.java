/*
 * Declares the views of R.layout.home_card_error and its one bindable variable, viewModel, along
 * with static methods that inflate the layout or bind an already inflated view. The overloads
 * without a component pass DataBindingUtil's default component on to the overloads that take one.
 * The generated subclass implements setViewModel and the click handling.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.home.HomeTabViewModel;

public abstract class HomeCardErrorBinding extends ViewDataBinding {

  /**
   * Stored by the subclass's setViewModel and read at click time, so it stays null until a view
   * model is set.
   */
  @Bindable
  protected HomeTabViewModel mViewModel;

  @NonNull
  public final MaterialCardView cardArea;

  @NonNull
  public final Space cardErrorBottomSpace;

  @NonNull
  public final LinearLayout cardLoadError;

  @NonNull
  public final MaterialButton mainCardNotExist;

  /**
   * The layout's top ConstraintLayout, which the subclass takes from slot 0 of its mapped array.
   */
  @NonNull
  public final ConstraintLayout rootView;

  protected HomeCardErrorBinding(final Object bindingComponent, final View root,
                                 final int localFieldCount,
                                 final MaterialCardView cardArea, final Space cardErrorBottomSpace,
      final LinearLayout cardLoadError, final MaterialButton mainCardNotExist,
      final ConstraintLayout rootView) {
    super(bindingComponent, root, localFieldCount);
    this.cardArea = cardArea;
    this.cardErrorBottomSpace = cardErrorBottomSpace;
    this.cardLoadError = cardLoadError;
    this.mainCardNotExist = mainCardNotExist;
    this.rootView = rootView;
  }

  @NonNull
  public static HomeCardErrorBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params that would come from a
    // parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCardErrorBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup root,
                                             final boolean attachToRoot) {
    // With a non-null root the root's layout params apply, and attachToRoot decides whether the
    // new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCardErrorBinding inflate(@NonNull final LayoutInflater inflater,
                                             final Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_card_error, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static HomeCardErrorBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup root,
                                             final boolean attachToRoot, final Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_card_error, root, attachToRoot, bindingComponent);
  }

  /**
   * Meant for a view already inflated from home_card_error; the cast in the overload below holds
   * only for that layout.
   */
  public static HomeCardErrorBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCardErrorBinding bind(@NonNull final View view, final Object bindingComponent) {
    return (HomeCardErrorBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.home_card_error);
  }

  @Nullable
  public HomeTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract so that the subclass can mark its dirty bit and request a rebind as well as storing
   * the value.
   */
  public abstract void setViewModel(@Nullable final HomeTabViewModel viewModel);
}
