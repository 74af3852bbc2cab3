/*
 * Gives the bottom sheet a context wrapper tied to its Hilt fragment component and fills its
 * fields through the component's injector interface. Both onAttach overloads make the wrapper
 * before calling inject(). getContext and onGetLayoutInflater return that wrapper, so lookups and
 * inflated views reach the component. The component manager is built lazily under a lock, and view
 * models come from a factory that wraps the default one.
 */
package jp.normenia.android.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Ties HintBottomSheetDialogFragment to its dependency component and injects it once, on the first
 * attach.
 */
abstract class Hilt_HintBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Made on the first attach or getContext and kept afterwards; the activity check in
   * onAttach(Activity) compares against it.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Read from the host context alongside the wrapper; false until then, so a detached getContext
   * gives null.
   */
  private boolean disableGetContextFix;

  Hilt_HintBottomSheetDialogFragment() {
  }

  Hilt_HintBottomSheetDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A kept wrapper from an earlier attach must belong to this same activity, otherwise this
    // throws rather than keep a wrapper of the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // onAttach(Context) calls this overload as well for an activity host, so one attach reaches
    // inject() twice; the injected flag makes the second call a no-op.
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
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component wrapper so that views inflated into the sheet can reach
    // the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Detached case: super.getContext() is null, so this returns null unless the flag was set, in
    // which case it returns the kept wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-bound view models come from the component, and others from
    // the wrapped factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking over the volatile field: only the first caller builds the manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the cast and the injector call, so a repeat call returns at once.
      injected = true;
      // The component is cast to the injector interface because it is the component installed for
      // this fragment that implements its inject method.
      HintBottomSheetDialogFragment_GeneratedInjector injector = (HintBottomSheetDialogFragment_GeneratedInjector) generatedComponent();
      HintBottomSheetDialogFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.injectHintBottomSheetDialogFragment(fragment);
    }
  }
}
