/*
 * Hooks the activity into its application's dependency graph before any of its own code runs.
 * Either constructor registers a context-available listener that calls inject exactly once. inject
 * casts the activity component to IntroduceModelChangeActivity_GeneratedInjector and fills the
 * subclass's fields. One lazily created component manager is shared by injection,
 * generatedComponent, the saved-state holder setup in onCreate and the cleanup in onDestroy. The
 * default ViewModel factory is wrapped so ViewModels obtained through ViewModelProvider can
 * receive injected fields.
 */
package jp.normenia.android.ui.introducemodelchange;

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

abstract class Hilt_IntroduceModelChangeActivity extends AppCompatActivity implements
        GeneratedComponentManagerHolder {

    /**
     * volatile together with the lock below gives double-checked creation, so concurrent first
     * callers all get the same manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();


    /**
     * Stops inject from running twice if the context-available callback fires again.
     */
    private boolean injected = false;

    Hilt_IntroduceModelChangeActivity() {
        super();
        _initHiltInternal();
    }

    Hilt_IntroduceModelChangeActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Holders are set up here and cleared in onDestroy only when the application itself is a
     * GeneratedComponentManager; otherwise both steps are skipped.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager().initSavedStateHandleHolders();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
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
        // Wraps the superclass factory instead of replacing it, so other ViewModel creation still
        // falls through to the default behaviour.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((IntroduceModelChangeActivity_GeneratedInjector) generatedComponent())
                    .injectIntroduceModelChangeActivity(UnsafeCasts.unsafeCast(this));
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
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager().clearSavedStateHandleHolders();
        }
    }
}
