/*
 * Drives TiidaContentTask with a recording campaign repository. The tests check which load each
 * refresh mode asks for, that the callback runs on the main looper's thread, that a null or
 * unsupported load still yields an empty list object, and that a cancelled run skips the callback.
 * They also check that a blocking wait ends in TimeoutException. The test thread idles the main
 * looper so the task's posted end can run, and blocking calls go to a separate caller thread.
 */
package jp.normenia.android.domain.tiida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.card.CardConstants;
import jp.normenia.android.domain.tasks.ImitateAsyncTask;
import jp.normenia.android.domain.tiida.campaign.CampaignInfoListData;
import jp.normenia.android.domain.tiida.campaign.CampaignRepository;
import jp.normenia.android.domain.tiida.information.InformationInfoListData;

/**
 * The content lists (campaign, brand, information) are loaded by TiidaContentTask on the
 * ImitateAsyncTask / BaseCardTask machinery: work on a pool thread, result on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TiidaContentTaskTest {

    /**
     * The thread that blocks in syncExecuteNonParams, so the test thread stays free to idle the
     * main looper; waiting on the test thread itself would keep the result from ever being
     * delivered.
     */
    private final ExecutorService caller = Executors.newSingleThreadExecutor();
    /**
     * Each repository call appends "display", "reload" or "pull" here, so the tests can assert
     * exactly which loads ran and how many.
     */
    private final List<String> calls = new ArrayList<>();

    @After
    public void tearDown() {
        // shutdownNow interrupts a caller still blocked, as in the timeout test, so the thread
        // does not outlive the test.
        caller.shutdownNow();
    }

    /** The repository the component would inject; it records which load was asked for. */
    private CampaignRepository campaigns(final CampaignInfoListData answer) {
        return new CampaignRepository() {
            @Override
            public CampaignInfoListData executeByDisplay() {
                calls.add("display");
                return answer;
            }

            @Override
            public CampaignInfoListData executeByReload() {
                calls.add("reload");
                return answer;
            }

            @Override
            public CampaignInfoListData executeByPullToRefresh() {
                calls.add("pull");
                return answer;
            }
        };
    }

    private TiidaContentTask task(CardConstants.ListCategory kind, CardConstants.RefreshMode mode,
            CampaignInfoListData campaignAnswer) {
        TiidaContentTask task = new TiidaContentTask();
        // Only the campaign repository is injected; brand and information loads have no repository
        // in these tests.
        TiidaContentTask_MembersInjector.injectMCampaignRepository(task, campaigns(campaignAnswer));
        task.setContentKind(kind);
        task.setExecutionType(mode);
        return task;
    }

    /** Runs the main looper until the future is done (the task posts its end there). */
    private <T> T awaitWithMainLooper(Future<T> future) throws Exception {
        // The wait gives up after 10 s with fail, and sleeps 5 ms between idles so the pool thread
        // can finish its work.
        long end = System.currentTimeMillis() + 10_000;
        while (!future.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("task did not finish");
            }
            Thread.sleep(5);
        }
        return future.get();
    }

    @Test
    public void loadsTheCampaignListAndHandsItToTheCallbackOnTheMainThread() throws Exception {
        CampaignInfoListData loaded = new CampaignInfoListData();
        TiidaContentTask task = task(CardConstants.ListCategory.CAMPAIGN, CardConstants.RefreshMode.RELOAD, loaded);
        final List<Object> received = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        task.setCallback(data -> {
            received.add(data);
            threads.add(Thread.currentThread());
        });

        task.manageExecute();
        long end = System.currentTimeMillis() + 10_000;
        // manageExecute returns before the result is ready; the callback runs only when this loop
        // idles the main looper, and the loop stops on the first result or after 10 s.
        while (received.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        assertEquals(1, received.size());
        assertSame(loaded, received.get(0));
        // The callback must run on the main looper's thread, not on the pool thread that loaded
        // the list.
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertEquals(List.of("reload"), calls);
    }

    @Test
    public void aMissingListBecomesAnEmptyOneAndUnsupportedModesLoadNothing() throws Exception {
        TiidaContentTask nullCampaigns = task(CardConstants.ListCategory.CAMPAIGN,
                CardConstants.RefreshMode.PULLTOREFRESH, null);
        // The repository answers null for the pull load, yet the task returns a
        // CampaignInfoListData object in its place.
        Object campaignData = awaitWithMainLooper(caller.submit(() -> nullCampaigns.syncExecuteNonParams(5_000)));
        assertTrue(campaignData instanceof CampaignInfoListData);

        // Information has no pull-to-refresh load: the repository (none injected here) is not asked.
        TiidaContentTask pullInformation = task(CardConstants.ListCategory.INFORMATION,
                CardConstants.RefreshMode.PULLTOREFRESH, null);
        Object informationData = awaitWithMainLooper(caller.submit(() -> pullInformation.syncExecuteNonParams(5_000)));
        assertTrue(informationData instanceof InformationInfoListData);

        // Only one "pull" entry: the information task made no repository call.
        assertEquals(List.of("pull"), calls);
    }

    @Test
    public void aCancelledRunSkipsTheCallback() throws Exception {
        TiidaContentTask task = task(CardConstants.ListCategory.CAMPAIGN, CardConstants.RefreshMode.DISPLAY,
                new CampaignInfoListData());
        final List<Object> received = new ArrayList<>();
        task.setCallback(received::add);
        // Cancelling before the run still lets the load happen, as the "display" entry shows, but
        // the callback is never called.
        task.cancel(false);

        task.manageExecute();
        long end = System.currentTimeMillis() + 10_000;
        // The loop waits for FINISHED rather than for a result, since a cancelled run delivers
        // none.
        while (task.getStatus() != ImitateAsyncTask.TaskStatus.FINISHED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        assertEquals(ImitateAsyncTask.TaskStatus.FINISHED, task.getStatus());
        assertTrue(received.isEmpty());
        assertEquals(List.of("display"), calls);
    }

    @Test
    public void aWaiterGivesUpWithTimeoutExceptionWhenTheResultCannotArrive() throws Exception {
        TiidaContentTask task = task(CardConstants.ListCategory.CAMPAIGN, CardConstants.RefreshMode.DISPLAY,
                new CampaignInfoListData());
        // The main looper is not run here, so the result is never delivered.
        Future<Object> waiting = caller.submit(() -> task.syncExecuteNonParams(200));
        try {
            waiting.get();
            fail("expected a timeout");
        } catch (java.util.concurrent.ExecutionException e) {
            assertNotNull(e.getCause());
            assertTrue(e.getCause() instanceof TimeoutException);
        }
    }
}
