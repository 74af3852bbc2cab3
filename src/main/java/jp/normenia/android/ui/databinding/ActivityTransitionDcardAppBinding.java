/*
 * Binds the activity_transition_dcard_app layout. It exposes the header, its title, the transition
 * button, the description text and the root layout as final fields, and it holds a
 * TransitionDcardAppViewModel. The inflate overloads build the tree from
 * R.layout.activity_transition_dcard_app, and the bind overloads wrap an existing view. The
 * non-deprecated forms fall back to DataBindingUtil.getDefaultComponent(). The subclass implements
 * setViewModel so it can flag the change and request a rebind.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.card.cardselect.TransitionDcardAppViewModel;

public abstract class ActivityTransitionDcardAppBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar header;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final MaterialButton transitionDcardAppButton;

  @NonNull
  public final AppCompatTextView transitionDcardAppDescription;

  @NonNull
  public final LinearLayoutCompat transitionDcardLayoutId;

  /**
   * Null until setViewModel runs; the subclass reads it when a click arrives, not when views are
   * bound.
   */
  @Bindable
  protected TransitionDcardAppViewModel mViewModel;

  /**
   * The subclass passes views it has already pulled out of the mapped bindings array;
   * _localFieldCount is how many observed fields the base class tracks.
   */
  protected ActivityTransitionDcardAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar header, AppCompatTextView headerTitle,
      MaterialButton transitionDcardAppButton, AppCompatTextView transitionDcardAppDescription,
      LinearLayoutCompat transitionDcardLayoutId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.headerTitle = headerTitle;
    this.transitionDcardAppButton = transitionDcardAppButton;
    this.transitionDcardAppDescription = transitionDcardAppDescription;
    this.transitionDcardLayoutId = transitionDcardLayoutId;
  }

  public abstract void setViewModel(@Nullable TransitionDcardAppViewModel viewModel);

  @Nullable
  public TransitionDcardAppViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTransitionDcardAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the deprecated four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransitionDcardAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransitionDcardAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransitionDcardAppBinding>inflateInternal(inflater, R.layout.activity_transition_dcard_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTransitionDcardAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes no parent and attachToRoot false, so the returned root is detached until the
    // caller adds it to a parent.
    return ViewDataBinding.<ActivityTransitionDcardAppBinding>inflateInternal(inflater, R.layout.activity_transition_dcard_app, null, false, component);
  }

  public static ActivityTransitionDcardAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransitionDcardAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view was inflated from activity_transition_dcard_app; the layout
    // id selects the binding class.
    return (ActivityTransitionDcardAppBinding)bind(component, view, R.layout.activity_transition_dcard_app);
  }
}
