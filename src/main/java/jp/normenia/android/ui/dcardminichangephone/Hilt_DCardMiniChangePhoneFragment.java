/*
 * Connects DCardMiniChangePhoneFragment to Hilt. On attach it wraps the host context in a
 * ContextWrapper tied to this fragment and injects the fragment once, using the component from a
 * lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand out wrapped
 * contexts so that lookups and inflated views reach that component, and the default view-model
 * factory is passed through DefaultViewModelFactories. The injected flag and the null check on
 * componentContext limit wrapping and injection to once per instance, even when onAttach runs
 * through both overloads.
 */
package jp.normenia.android.ui.dcardminichangephone;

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

abstract class Hilt_DCardMiniChangePhoneFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DCardMiniChangePhoneFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  Hilt_DCardMiniChangePhoneFragment() {
    super();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The first attach passes because no wrapper exists yet. A later attach must come from the
    // same activity, so a fragment reattached to a new activity fails this check.
    boolean wrappedActivityMatchesParentActivity = componentContext == null || 
        FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
        wrappedActivityMatchesParentActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      // super.getContext is used because the overridden getContext calls back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix =  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DCardMiniChangePhoneFragment_GeneratedInjector) generatedComponent()).injectDCardMiniChangePhoneFragment(UnsafeCasts.<DCardMiniChangePhoneFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once the fragment is detached, the base context is null and null is returned. If the fix is
    // disabled, the wrapper from the earlier attach is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapper lets views inflated by this fragment see its component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field creates the manager at most once, even across
    // threads.
    if (componentManager == null) synchronized (componentManagerLock) {
      if (componentManager == null) {
        componentManager = createComponentManager();
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
