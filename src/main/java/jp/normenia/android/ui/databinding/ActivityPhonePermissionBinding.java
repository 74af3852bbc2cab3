/*
 * Declares the view fields and view-model accessor for the activity_phone_permission layout, plus
 * static factories that inflate or bind that layout. A subclass fills the fields through the
 * constructor and implements setViewModel.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.permission.PhonePermissionViewModel;

public abstract class ActivityPhonePermissionBinding extends ViewDataBinding {
  public final MaterialButton buttonNextScreen;

  public final Toolbar header;

  public final AppCompatImageView imageViewPhonePermission;

  public final LinearLayoutCompat phonePermissionLayoutId;

  public final AppCompatTextView textviewExplanation;

  public final AppCompatTextView textviewTitle;

  /**
   * Set through the subclass's setViewModel; getViewModel returns it as last set, or null before
   * any call.
   */
  protected PhonePermissionViewModel mViewModel;

  /**
   * Stores the views passed in by the subclass; _localFieldCount is the number of observable
   * fields the subclass watches.
   */
  protected ActivityPhonePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonNextScreen, Toolbar header, AppCompatImageView imageViewPhonePermission,
      LinearLayoutCompat phonePermissionLayoutId, AppCompatTextView textviewExplanation,
      AppCompatTextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNextScreen = buttonNextScreen;
    this.header = header;
    this.imageViewPhonePermission = imageViewPhonePermission;
    this.phonePermissionLayoutId = phonePermissionLayoutId;
    this.textviewExplanation = textviewExplanation;
    this.textviewTitle = textviewTitle;
  }

  public abstract void setViewModel(PhonePermissionViewModel viewModel);

  public PhonePermissionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  public static ActivityPhonePermissionBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityPhonePermissionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_permission, null, false, component);
  }

  /**
   * With attachToRoot true, the inflated view is also added to root.
   */
  public static ActivityPhonePermissionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityPhonePermissionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_permission, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated; the cast expects the view to come from
   * activity_phone_permission.
   */
  public static ActivityPhonePermissionBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityPhonePermissionBinding bind(View view, Object component) {
    return (ActivityPhonePermissionBinding)bind(component, view, R.layout.activity_phone_permission);
  }
}
