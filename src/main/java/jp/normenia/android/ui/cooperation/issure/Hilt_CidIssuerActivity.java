/*
 * Base class that connects CidIssuerActivity to Hilt. Each constructor registers a
 * context-available listener that calls inject, which gets the activity component from a lazily
 * created ActivityComponentManager and injects the concrete activity once. Default ViewModel
 * creation is routed through Hilt's activity factory. When the application is a
 * GeneratedComponentManager, saved-state handle holders are set up in onCreate and cleared in
 * onDestroy.
 */
package jp.normenia.android.ui.cooperation.issure;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CidIssuerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so the double-checked locking in componentManager hands other threads a manager
     * that is fully built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject run at most once per activity instance.
     */
    private boolean injected = false;

    Hilt_CidIssuerActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // ComponentActivity dispatches context-available listeners inside super.onCreate, so
        // fields are injected before subclass code that follows super.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CidIssuerActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists, and the second check inside the
        // lock stops two threads from both creating it.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected so a subclass can supply a different manager. It is called at most once, under the
     * lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // A repeat call, for example a second context-available dispatch, does nothing.
        if (!this.injected) {
            this.injected = true;
            ((CidIssuerActivity_GeneratedInjector) generatedComponent()).injectCidIssuerActivity((CidIssuerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void initSavedStateHandleHolder() {
        // Holders are set up only when the application is itself a Hilt component holder;
        // otherwise this step is skipped.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager().initSavedStateHandleHolders();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory, so Hilt-registered view models such as
        // CidIssuerViewModel come from Hilt and the others fall back to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the holders after super.onDestroy, under the same application check that onCreate
        // uses.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager().clearSavedStateHandleHolders();
        }
    }

    /**
     * Layout-taking variant that passes the layout id to AppCompatActivity and installs the same
     * injection listener as the no-arg constructor.
     */
    Hilt_CidIssuerActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }
}
