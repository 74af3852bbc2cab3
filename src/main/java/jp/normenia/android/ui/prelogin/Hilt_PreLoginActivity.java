/*
 * Connects Hilt dependency injection to the prelogin activity. It builds one
 * ActivityComponentManager on first use. It injects the subclass when the activity's context first
 * becomes available, which happens inside super.onCreate, so injected fields are set once that
 * call returns. It routes default ViewModel creation through Hilt's activity factory. Saved-state
 * handle holders are set up in onCreate and cleared in onDestroy, but only when the Application
 * itself is a GeneratedComponentManager.
 */
package jp.normenia.android.ui.prelogin;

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

abstract class Hilt_PreLoginActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked locking in componentManager() publishes a fully built manager
     * to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();


    /**
     * Stops a second injection if the context-available listener fires again.
     */
    private boolean injected = false;

    Hilt_PreLoginActivity() {
        super();
        _initHiltInternal();
    }

    Hilt_PreLoginActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so it is in place before onCreate dispatches context
        // availability.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager().initSavedStateHandleHolders();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check skips the lock once the manager exists. The inner check makes sure two
        // racing threads still create only one manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so @HiltViewModel classes such as PreLoginViewModel get their
        // injected fields. Other ViewModel classes fall back to the factory from super.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a re-entrant call to inject() does
            // nothing.
            injected = true;
            ((jp.normenia.android.ui.prelogin.PreLoginActivity_GeneratedInjector) generatedComponent()).injectPreLoginActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the check in initSavedStateHandleHolder, so holders are cleared only where they
        // were set up.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager().clearSavedStateHandleHolders();
        }
    }
}
