/*
 * Robolectric tests that build an AppDataStore through ServiceFactory on the application's shared
 * preferences. They trace how each refresh mode reacts to a stored, then cleared, fetch time, and
 * how the retry count moves from 0 through the maximum and back.
 */
package app.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.auth.ReverseBruteForceCheckerFactory;
import app.card.ValidCodeList;
import app.store.AppDataStore;
import cache.CacheManagerFactory;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;

/** The store's rules the card tasks rest on: when the card list is fetched again, and the communication retry count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InnerDataRepositoryImplTest {

    private AppDataStore store;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesWrapper prefs = SharedPreferencesWrapper.getSharePrefInstance(context);
        // The store and the reverse brute force checker are built from the same preferences
        // instance.
        store = ServiceFactory.create(context, prefs, CacheManagerFactory.createCacheManager(),
                ReverseBruteForceCheckerFactory.create(context, prefs));
    }

    @Test
    public void cardListIsFetchedAgainByRefreshMode() {
        // Nothing fetched yet: every mode fetches.
        assertTrue(store.shouldGetCard(ValidCodeList.RefreshMode.DISPLAY));
        store.storeGetCardInfoTime(); // records the fetch time
        assertFalse(store.shouldGetCard(ValidCodeList.RefreshMode.DISPLAY));
        assertFalse(store.shouldGetCard(ValidCodeList.RefreshMode.PULLTOREFRESH));
        // RELOAD and IN_TASK fetch even right after a stored fetch time, while DISPLAY and
        // PULLTOREFRESH do not.
        assertTrue(store.shouldGetCard(ValidCodeList.RefreshMode.RELOAD));
        assertTrue(store.shouldGetCard(ValidCodeList.RefreshMode.IN_TASK));
        store.clearGetCardInfoTime(); // forgets it, as after a deposit
        // Once the time is cleared, DISPLAY fetches again, just as before the first store.
        assertTrue(store.shouldGetCard(ValidCodeList.RefreshMode.DISPLAY));
    }

    @Test
    public void communicationRetriesStopAtFive() {
        store.initComRetryCount();
        // Counts 1 to 4 are each read back exactly and stay under the maximum.
        for (int i = 1; i <= 4; i++) {
            store.incrementComRetryCount();
            assertEquals(i, store.getComRetryCount());
            assertFalse(store.isOverComRetryMax());
        }
        store.incrementComRetryCount();
        // The fifth increment, which brings the count to 5, is the first that reports over the
        // maximum.
        assertTrue(store.isOverComRetryMax());
        // Resetting returns the count to 0 and clears the over-maximum state.
        store.initComRetryCount();
        assertEquals(0, store.getComRetryCount());
        assertFalse(store.isOverComRetryMax());
    }
}
