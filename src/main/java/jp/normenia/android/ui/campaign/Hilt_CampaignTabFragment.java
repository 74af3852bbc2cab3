/*
 * Base class for CampaignTabFragment that adds Hilt injection. On attach, it wraps the host
 * context in a component context and then injects the fragment once, through the component
 * obtained from a lazily created FragmentComponentManager. That manager is shared by
 * generatedComponent, inject and the component context. getContext hands out the wrapper rather
 * than the raw host context, and inflated views get a similar wrapper.
 */
package jp.normenia.android.ui.campaign;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jp.normenia.android.ui.tab.TabBaseFragment;

abstract class Hilt_CampaignTabFragment extends TabBaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile, so a manager published inside the lock in componentManager() is seen fully by other
   * threads on the unlocked first check.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from FragmentGetContextFix when the component context is first built; while false,
   * getContext returns null whenever the fragment has no base context.
   */
  private boolean disableGetContextFix;

  /**
   * Lets inject() run the injector at most once, even though both onAttach overloads call it.
   */
  private boolean injected = false;

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Not yet attached: return null unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Past that check, the wrapper is built on first use and the same instance is returned on
    // later calls.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's fragment factory so ViewModels can be created with
    // injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Only the first call builds the wrapper, and a later attach keeps the old one, which is why
      // onAttach(Activity) checks that the activity is unchanged.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a nested call during injection returns without injecting again.
      injected = true;
      ((CampaignTabFragment_GeneratedInjector) generatedComponent()).injectCampaignTabFragment(UnsafeCasts.<CampaignTabFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a component context wrapper so views inflated for this fragment see
    // the fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // A retained fragment re-attached to another activity would keep a stale component context.
  @Override
  public void onAttach(Activity context) {
    super.onAttach(context);
    ContextWrapper wrappedContext = componentContext;
    // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity is
    // this same activity; any other activity fails the state check with this message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
