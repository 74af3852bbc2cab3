/*
 * Base class that wires CardChangeModelConfirmFragment into Hilt injection. On attach it wraps the
 * host context, once, in a wrapper tied to this fragment. It then injects the subclass through the
 * component of a lazily built FragmentComponentManager. getContext and the cloned layout inflater
 * hand out that wrapper, so code and inflated views resolve dependencies from this fragment's
 * component. ViewModel lookups go through Hilt's fragment factory.
 */
package jp.normenia.android.ui.changemodel.cardchangemodelconfirm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CardChangeModelConfirmFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  /**
   * Set on the first inject call. The Context overload of onAttach calls the Activity overload for
   * one attach, so both run, and this flag keeps injection to a single pass.
   */
  private boolean injected = false;

  Hilt_CardChangeModelConfirmFragment() {
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A re-attached fragment must return to the same activity. The stored wrapper stays tied to
    // the first activity, so any other activity fails this check.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      // Read once, together with the first wrapper, and reused by every later getContext call.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, this returns null like a plain Fragment. When the flag disables that
    // behavior, it returns the stored wrapper instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see the wrapper as their context, so they can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * @return The component managing the lifecycle of this object
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read lets later calls skip the lock, and the second
    // check stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the creation behavior.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Hilt injects the fragment before {@link Fragment#onAttach(Context)} is called, using the
   * {@link FragmentComponentManager}. This method can be overridden to change injection behavior.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      CardChangeModelConfirmFragment_GeneratedInjector _injector = ((CardChangeModelConfirmFragment_GeneratedInjector) generatedComponent());
      _injector.injectCardChangeModelConfirmFragment(UnsafeCasts.<CardChangeModelConfirmFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  Hilt_CardChangeModelConfirmFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
