/*
 * Declares the binding for the delete-card completed layout. It exposes public references to the
 * next button, the card container with its title, description and card list, and the content text,
 * along with the bindable isContinueDisplay, isDisplay and viewModel values. Getters return the
 * stored fields and setters are abstract. The static inflate and bind methods create the binding
 * for R.layout.fragment_delete_card_completed through ViewDataBinding.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel;

public abstract class FragmentDeleteCardCompletedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final CardView container;

  @NonNull
  public final AppCompatTextView containerDescription;

  @NonNull
  public final RecyclerView containerListCard;

  @NonNull
  public final AppCompatTextView containerTitle;

  @NonNull
  public final AppCompatTextView content;

  @Bindable
  protected boolean mIsContinueDisplay;

  @Bindable
  protected boolean mIsDisplay;

  @Bindable
  protected DeleteCardCompletedViewModel mViewModel;

  /**
   * The implementing class maps the layout's views and passes them in with its count of observed
   * local fields. The references are final and are set only here.
   */
  protected FragmentDeleteCardCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonNext, CardView container,
      AppCompatTextView containerDescription, RecyclerView containerListCard,
      AppCompatTextView containerTitle, AppCompatTextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.container = container;
    this.containerDescription = containerDescription;
    this.containerListCard = containerListCard;
    this.containerTitle = containerTitle;
    this.content = content;
  }

  /**
   * Abstract so the implementing class can store the value, mark its dirty bit and request a
   * rebind. The getter below only returns the stored field.
   */
  public abstract void setIsContinueDisplay(boolean IsContinueDisplay);

  public boolean getIsContinueDisplay() {
    return mIsContinueDisplay;
  }

  public abstract void setIsDisplay(boolean IsDisplay);

  public boolean getIsDisplay() {
    return mIsDisplay;
  }

  public abstract void setViewModel(@Nullable DeleteCardCompletedViewModel ViewModel);

  @Nullable
  public DeleteCardCompletedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The result of getDefaultComponent is discarded, and the call delegates with a null component.
   */
  @NonNull
  public static FragmentDeleteCardCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteCardCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<FragmentDeleteCardCompletedBinding>inflateInternal(inflater, R.layout.fragment_delete_card_completed, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static FragmentDeleteCardCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteCardCompletedBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentDeleteCardCompletedBinding>inflateInternal(inflater, R.layout.fragment_delete_card_completed, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast in the two-argument form expects a view from
   * fragment_delete_card_completed.
   */
  public static FragmentDeleteCardCompletedBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDeleteCardCompletedBinding bind(@NonNull View view, Object component) {
    return (FragmentDeleteCardCompletedBinding)bind(component, view, R.layout.fragment_delete_card_completed);
  }
}
