/*
 * Stores a VersionUpResult through the app data store, then runs VersionUpUseCase with a data
 * provider built on the same preferences and cache objects. It checks that the VersionUpEvent
 * posted on the default EventBus carries the stored type and message. The test instance is
 * subscribed to the bus only while execute runs.
 */
package versionup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import app.auth.ReverseBruteForceCheckerFactory;
import app.factory.InnerDataRepositoryImpl;
import app.factory.ServiceFactory;
import cache.CacheManager;
import cache.CacheManagerFactory;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper_Factory;
import jp.normenia.android.domain.tasks.data.http.brand.VersionUpType;
import resource.versionup.VersionUpDataProviderFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The version-up screen gets, on the bus, the result that the start-up check stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VersionUpUseCaseTest {

    /**
     * Stays null unless onEvent runs, so assertNotNull shows whether any event reached the test.
     */
    private VersionUpEvent received;

    @Subscribe
    public void onEvent(VersionUpEvent event) {
        received = event;
    }

    @Test
    public void theStoredResultIsPosted() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesWrapper prefs = SharedPreferencesWrapper_Factory.newInstance(context);
        CacheManager cache = CacheManagerFactory.createCacheManager();
        InnerDataRepositoryImpl store = ServiceFactory.create(context, prefs, cache,
                ReverseBruteForceCheckerFactory.create(context, prefs));
        VersionUpResult result = new VersionUpResult(0, VersionUpType.FORCE, "update", null);
        store.setVersionUpResult(result);

        VersionUpUseCase useCase = VersionUpUseCaseFactory.create();
        // The provider gets the prefs and cache objects that the store was built with. That shared
        // state is how the stored result can reach what execute reads.
        VersionUpUseCaseInjector.injectProvider(useCase, VersionUpDataProviderFactory.create(prefs, cache));
        EventBus.getDefault().register(this);
        try {
            useCase.execute();
        } finally {
            // Unregistering in finally keeps a failing execute from leaving this instance on the
            // default bus, which outlives the test.
            EventBus.getDefault().unregister(this);
        }

        assertNotNull(received);
        assertEquals(VersionUpType.FORCE, received.getInfo().getUpType());
        assertEquals("update", received.getInfo().getMessage());
    }
}
