/*
 * Lets IDCardChangePhoneFragment take part in Hilt injection as its Fragment base class. Attaching
 * builds, once, a context wrapper tied to this fragment, then injects the subclass through the
 * component that a lazily created FragmentComponentManager supplies. getContext returns that
 * wrapper, and the layout inflater is cloned with it, so lookups from code and from inflated views
 * reach this fragment's component. ViewModel lookups go through Hilt's fragment factory.
 */
package jp.normenia.android.ui.changephoneusesid;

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

abstract class Hilt_IDCardChangePhoneFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and kept for the fragment's life. A later attach does not rebuild
   * it.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  /**
   * Keeps injection to one pass. The Activity overload of onAttach runs inside the Context one,
   * and a later re-attach calls inject again.
   */
  private boolean injected = false;

  Hilt_IDCardChangePhoneFragment() {
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects re-attaching to a different activity, because the kept wrapper still points at the
    // first one. A fresh fragment, or a return to the same activity, passes.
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
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment normally reports no context. When the flag disables that behavior, the
    // kept wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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
    // The first access builds the manager under the lock. The volatile read lets later calls skip
    // locking.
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
      IDCardChangePhoneFragment_GeneratedInjector _injector = ((IDCardChangePhoneFragment_GeneratedInjector) generatedComponent());
      _injector.injectIDCardChangePhoneFragment(UnsafeCasts.<IDCardChangePhoneFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  Hilt_IDCardChangePhoneFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
