/*
 * Connects the fragment to Hilt dependency injection. On attach it wraps the host context in a
 * component-aware ContextWrapper, caches it, and injects members once. getContext and
 * onGetLayoutInflater both hand out that wrapped context, so views and lookups resolve through the
 * fragment's component. The component manager is created lazily under a lock, and the Hilt
 * fragment factory wraps the default view model factory.
 */
package jp.normenia.android.ui.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SupportTabFragment extends jp.normenia.android.ui.tab.TabBaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Set once on the first attach and kept afterwards; onAttach(Activity) compares its activity
   * with the new one to detect a re-attach to a different host.
   */
  private ContextWrapper componentContext;

  /**
   * Read together with the wrapper; when true, getContext builds and returns the wrapper even
   * while the base context is null.
   */
  private boolean disableGetContextFix;

  // Object Locks
  private final Object componentManagerLock = new Object();

  private void initializeComponentContext() {
    // Created only once, so both the wrapper and the flag keep the values from the first attach.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }


  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null: with the flag false this returns null, and with
    // it true it falls through and returns the wrapper.
    if (super.getContext() == null && !disableGetContextFix) return null;
    initializeComponentContext();
    return componentContext;
  }


  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Same double-checked lazy creation as the activity: the lock is taken only while the manager
    // is still null.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes when this is the first attach or the cached wrapper resolves to the same activity;
    // otherwise it fails with the given message.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around it, so views inflated for this fragment get a
    // Hilt-aware context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater,
    this));
  }

  private boolean injected = false;
  /**
   * The flag makes repeated attaches inject only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((jp.normenia.android.ui.support.SupportTabFragment_GeneratedInjector) generatedComponent()).injectSupportTabFragment(UnsafeCasts.<SupportTabFragment>unsafeCast(this));
    }
  }
}
