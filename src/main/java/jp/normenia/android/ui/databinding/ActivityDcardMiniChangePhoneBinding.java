/*
 * Declares the view references and view model variable for the activity_dcard_mini_change_phone
 * layout: a toolbar with a title, a fragment container and the root ConstraintLayout. The subclass
 * constructor supplies every view. setViewModel is abstract so the implementation can request a
 * rebind as it stores the value. Static inflate and bind overloads create the binding from a
 * LayoutInflater or attach it to an existing view, passing a null component unless one is given.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniActivityViewModel;

public abstract class ActivityDcardMiniChangePhoneBinding extends ViewDataBinding {
  public final FragmentContainerView container;

  public final ConstraintLayout dcardMiniChangePhoneChangeLayoutId;

  public final Toolbar header;

  public final AppCompatTextView headerTitle;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it unchanged.
   */
  protected DcardMiniActivityViewModel mViewModel;

  /**
   * The view fields are final, so the views are fixed once the binding is built.
   */
  protected ActivityDcardMiniChangePhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView container,
      ConstraintLayout dcardMiniChangePhoneChangeLayoutId, Toolbar header,
      AppCompatTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dcardMiniChangePhoneChangeLayoutId = dcardMiniChangePhoneChangeLayoutId;
    this.header = header;
    this.headerTitle = headerTitle;
  }

  public abstract void setViewModel(DcardMiniActivityViewModel viewModel);

  public DcardMiniActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root.
   */
  public static ActivityDcardMiniChangePhoneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityDcardMiniChangePhoneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityDcardMiniChangePhoneBinding>inflateInternal(inflater, R.layout.activity_dcard_mini_change_phone, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view and leaves the result unattached.
   */
  public static ActivityDcardMiniChangePhoneBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityDcardMiniChangePhoneBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityDcardMiniChangePhoneBinding>inflateInternal(inflater, R.layout.activity_dcard_mini_change_phone, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating again.
   */
  public static ActivityDcardMiniChangePhoneBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityDcardMiniChangePhoneBinding bind(View view,
      Object component) {
    return (ActivityDcardMiniChangePhoneBinding)bind(component, view, R.layout.activity_dcard_mini_change_phone);
  }
}
