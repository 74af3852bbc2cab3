/*
 * Binds the activity_test_recovery layout. Its views are exposed as final fields, and the current
 * RecoveryTestViewModel is held here for the concrete subclass to use. Callers get an instance
 * through inflate, which builds the view tree from R.layout.activity_test_recovery, or through
 * bind, which wraps a view that is already inflated. Both paths go through ViewDataBinding, with
 * either an explicit binding component or DataBindingUtil.getDefaultComponent(). setViewModel is
 * abstract so the subclass can mark its state dirty and schedule a rebind.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.recoverytest.RecoveryTestViewModel;

public abstract class ActivityTestRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat activityTestRecoveryLayoutId;

  @NonNull
  public final LinearLayoutCompat forTestAtDevapp;

  @NonNull
  public final AppCompatTextView informationHeaderTitle;

  @NonNull
  public final AppCompatImageView informationToolBarSettingIcon;

  @NonNull
  public final Toolbar informationToolbar;

  /**
   * Stays null until setViewModel is called; the subclass reads it at click time rather than
   * copying it into views.
   */
  @Bindable
  protected RecoveryTestViewModel mViewModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount tells the base class how
   * many observed fields it must track, and for this layout that count is zero.
   */
  protected ActivityTestRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat activityTestRecoveryLayoutId, LinearLayoutCompat forTestAtDevapp,
      AppCompatTextView informationHeaderTitle, AppCompatImageView informationToolBarSettingIcon,
      Toolbar informationToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTestRecoveryLayoutId = activityTestRecoveryLayoutId;
    this.forTestAtDevapp = forTestAtDevapp;
    this.informationHeaderTitle = informationHeaderTitle;
    this.informationToolBarSettingIcon = informationToolBarSettingIcon;
    this.informationToolbar = informationToolbar;
  }

  public abstract void setViewModel(@Nullable RecoveryTestViewModel viewModel);

  @Nullable
  public RecoveryTestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTestRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as calling the four-argument form with DataBindingUtil.getDefaultComponent()
    // passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestRecoveryBinding>inflateInternal(inflater, R.layout.activity_test_recovery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTestRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is inflated detached, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<ActivityTestRecoveryBinding>inflateInternal(inflater, R.layout.activity_test_recovery, null, false, component);
  }

  public static ActivityTestRecoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestRecoveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from activity_test_recovery; the layout id lets
    // ViewDataBinding choose the matching binding class.
    return (ActivityTestRecoveryBinding)bind(component, view, R.layout.activity_test_recovery);
  }
}
