/*
 * Exercises MfiClientRepositoryImpl's card jobs, chip reads, error mapping and FelicaHandler's
 * queueing, busy retries and session handling against the process-wide Chip. setUp makes
 * bindService deliver the Felica service's binder synchronously and builds a fresh repository, but
 * Chip.get() keeps its cards and services across tests, so each test issues its own card ids
 * (10001, 20001, ...). Every chip call runs through onWorker on a background thread and waits for
 * the result. onWorker rethrows the job's own exception, so tests can catch
 * MfiClientExecutorException, BusyException and FaverRuntimeException directly. Error tests also
 * pass those exceptions to FelicaResult.fromException to check the result codes the app shows.
 */
package app.mfi.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.felicanetworks.mfc.Chip;
import com.felicanetworks.mfc.Felica;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import app.felica.FelicaResult;
import felica.FelicaHandler;
import felica.MfiClientExecutorFactory;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.FaverRuntimeException;
import jp.normenia.android.domain.exception.MfiClientExecutorException;

/**
 * FelicaCardApi's card jobs through MfiClientRepositoryImpl, FelicaHandler and MfiClientExecutor on the chip stand-in.
 * The chip is one per process, so each test works on card ids of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MfiClientRepositoryImplTest {

    /**
     * Rebuilt in every setUp, but the chip it talks to is shared by all tests.
     */
    private MfiClientRepositoryImpl repository;

    @Before
    public void setUp() {
        // The host's part: the FeliCa service's binder for the component the code binds.
        Application app = RuntimeEnvironment.getApplication();
        // Creates the Felica service through its lifecycle so onBind can hand out its binder.
        Felica service = Robolectric.setupService(Felica.class);
        Intent intent = new Intent().setClass(app, Felica.class);
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        // Any bindService call for an intent aimed at Felica gets this component and binder.
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, Felica.class),
                service.onBind(intent));
        // Makes bindService call onServiceConnected at once, so the repository is connected
        // without running the main looper.
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true);
        // A fresh executor from the factory for each repository.
        repository = new MfiClientRepositoryImpl(app, MfiClientExecutorFactory.create());
    }

    // ---- the card jobs ----

    @Test
    public void issuedCardsAreListed() throws Exception {
        // issueCard returns the new card's info: its cid, and status 0 right after issue.
        MfiCardInfo issued = onWorker(() -> repository.issueCard(issueData("10001")));
        onWorker(() -> repository.issueCard(issueData("10002")));

        assertEquals("10001", issued.mCid);
        assertEquals(0, issued.mCardStatus);
        // listCards returns a raw List; the cids helper casts each element to MfiCardInfo.
        List<String> cids = cids(onWorker(repository::listCards));
        assertTrue(cids.contains("10001"));
        assertTrue(cids.contains("10002"));
    }

    @Test
    public void enableBringsTheCardForwardAndDisableSendsItBack() throws Exception {
        onWorker(() -> repository.issueCard(issueData("20001")));
        onWorker(() -> repository.issueCard(issueData("20002")));
        onWorker(repository::listCards);

        // enableCard returns nothing, so the lambda returns null to fit Callable.
        onWorker(() -> { repository.enableCard("20001"); return null; });
        onWorker(() -> { repository.enableCard("20002"); return null; });
        List<MfiCardInfo> afterEnable = onWorker(repository::listCards);
        // The card enabled last gets position 1 and the one enabled before it drops to 0.
        assertEquals(1, card(afterEnable, "20002").mCardPosition);
        assertEquals(0, card(afterEnable, "20001").mCardPosition);

        onWorker(() -> { repository.disableCard("20002"); return null; });
        // Disabling 20002 moves it back to position 0.
        assertEquals(0, card(onWorker(repository::listCards), "20002").mCardPosition);
    }

    @Test
    public void deletedCardLeavesTheList() throws Exception {
        onWorker(() -> repository.issueCard(issueData("30001")));
        onWorker(repository::listCards);

        // deleteCard takes a JSON string before the cid; this test passes an empty object.
        onWorker(() -> { repository.deleteCard("{}", "30001"); return null; });

        assertFalse(cids(onWorker(repository::listCards)).contains("30001"));
    }

    @Test
    public void readsComeFromTheChipAreas() throws Exception {
        seedArea();

        // getFormatVersion reads 2 from byte 14 of block 0, as seedArea wrote it.
        assertEquals(2, (int) onWorker(repository::getFormatVersion));
        String raw = onWorker(() -> repository.readRawBinary(1));
        // 19 blocks × 16 bytes × 2 hex digits per byte = 608 characters.
        assertEquals(19 * 16 * 2, raw.length());
        // The first byte is 0xA1, which seedArea wrote to block 1, so the raw read starts at that
        // block and not at block 0 with the version.
        assertTrue(raw.startsWith("A1"));
        String idm = onWorker(repository::getIDm);
        // 8 bytes as 16 hex digits; getFaverIDm returns the same value.
        assertEquals(16, idm.length());
        assertEquals(idm, onWorker(repository::getFaverIDm));
    }

    @Test
    public void theOnlineStepReturnsTheServersOutcome() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            // Length -1 sends the status with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.createContext("/busy", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // HTTP 200 comes back as 0, and any other status as the status itself (503 here).
            assertEquals(0, (int) onWorker(() -> repository.requestOnline(base + "/ok")));
            assertEquals(503, (int) onWorker(() -> repository.requestOnline(base + "/busy")));
        } finally {
            server.stop(0);
        }
    }

    // ---- one error path each, and the result code it maps to ----

    @Test
    public void issuingACardTwiceFailsWithTheServerResultCode() throws Exception {
        // The first issue succeeds; a second issue of the same cid must throw.
        onWorker(() -> repository.issueCard(issueData("40001")));
        try {
            onWorker(() -> repository.issueCard(issueData("40001")));
            fail();
        } catch (MfiClientExecutorException e) {
            // A duplicate issue fails in process 16 with error 217, which FelicaResult maps to
            // 709.
            assertEquals(16, e.getErrorProcess());
            assertEquals(217, e.getErrorCode());
            assertEquals(709, FelicaResult.fromException(e, false, 0).getCode());
        }
    }

    @Test
    public void enableDisableAndDeleteOfACardNoLongerOnTheChipFail() throws Exception {
        onWorker(() -> repository.issueCard(issueData("50001")));
        onWorker(repository::listCards);
        // After this the card no longer exists on the chip, so the three jobs below act on a
        // missing card.
        onWorker(() -> { repository.deleteCard("{}", "50001"); return null; });

        // enableCard on a deleted card: process 4, error 208, result 709's neighbour 707.
        MfiClientExecutorException enable = expectExecutorError(() -> { repository.enableCard("50001"); return null; });
        assertEquals(4, enable.getErrorProcess());
        assertEquals(208, enable.getErrorCode());
        assertEquals(707, FelicaResult.fromException(enable, false, 0).getCode());

        MfiClientExecutorException disable = expectExecutorError(() -> { repository.disableCard("50001"); return null; });
        // disableCard fails in process 2, which maps to 708.
        assertEquals(2, disable.getErrorProcess());
        assertEquals(708, FelicaResult.fromException(disable, false, 0).getCode());

        // "59999" was never issued. Deleting it fails in process 1 and maps to 707, the same
        // result as the failed enable.
        MfiClientExecutorException delete = expectExecutorError(() -> { repository.deleteCard("{}", "59999"); return null; });
        assertEquals(1, delete.getErrorProcess());
        assertEquals(707, FelicaResult.fromException(delete, false, 0).getCode());
    }

    @Test
    public void readOfAnAreaTheChipDoesNotHoldFailsWithAreaNotFound() throws Exception {
        seedArea();
        // Removing service 16715 after seeding makes the slot-2 read fail with a
        // FaverRuntimeException (id "5", type "11") instead of an executor exception.
        Chip.get().removeService(16715);
        try {
            onWorker(() -> repository.readRawBinary(2));
            fail();
        } catch (FaverRuntimeException e) {
            assertEquals("5", e.getId());
            assertEquals("11", e.getType());
        }
    }

    /** The login and the card tasks compare the card count with -1/0/1: it is the slot area's status. */
    @Test
    public void theCardCountIsTheAreaStatusDeletedWithoutTheSlotAreaDoneWithIt() throws Exception {
        // With service 16523 removed, the area status is 0; after seedArea recreates it, the
        // status is 1.
        Chip.get().removeService(16523);
        assertEquals(0, (int) onWorker(repository::getSlotAreaStatus));

        seedArea();
        assertEquals(1, (int) onWorker(repository::getSlotAreaStatus));
    }

    // ---- FelicaHandler: the queue, retries while the chip is in use, the session ----

    @Test
    public void concurrentJobsRunOneAtATime() throws Exception {
        // Issued before the pool starts, so every concurrent list must contain it.
        onWorker(() -> repository.issueCard(issueData("60001")));
        // Four threads call listCards at once. All four must finish within 30 seconds each with
        // the same card list, which depends on FelicaHandler queueing the jobs.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        try {
            List<Future<List>> lists = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                lists.add(pool.submit(repository::listCards));
            }
            for (Future<List> list : lists) {
                assertTrue(cids(list.get(30, TimeUnit.SECONDS)).contains("60001"));
            }
        } finally {
            pool.shutdownNow();
        }
    }

    @Test
    public void aChipInUseIsRetriedUntilTheRetriesRunOut() throws Exception {
        onWorker(() -> repository.issueCard(issueData("70001")));

        // With occupy(3) the job still succeeds after retrying; with occupy(4) the retries run out
        // and BusyException is thrown.
        Chip.get().occupy(3);
        assertTrue(cids(onWorker(repository::listCards)).contains("70001"));

        Chip.get().occupy(4);
        try {
            onWorker(repository::listCards);
            fail();
        } catch (BusyException e) {
            // The third fromException argument chooses the code: 3 gives 712 and 4 gives 713 for
            // the same BusyException.
            assertEquals(712, FelicaResult.fromException(e, false, 3).getCode());
            assertEquals(713, FelicaResult.fromException(e, false, 4).getCode());
        }
    }

    @Test
    public void theSessionStaysOpenBetweenJobsUntilStopped() throws Exception {
        // The handler is a single shared instance, so its flags reflect what this repository's
        // startFelica and endFelica did.
        FelicaHandler handler = FelicaHandler.getInstance2();
        // startFelica returns before the session is up, so the test polls until continuous
        // processing is on.
        repository.startFelica();
        waitUntil(handler::isContinuousProcessing);

        onWorker(repository::listCards);
        onWorker(repository::listCards);
        // Two jobs in a row leave both the handler and the chip activated while the session is
        // open.
        assertTrue(handler.isFelicaActivated());
        assertTrue(Chip.get().isActivated());

        // endFelica is asynchronous as well, hence the wait for deactivation.
        repository.endFelica();
        waitUntil(() -> !handler.isFelicaActivated());
        assertFalse(handler.isContinuousProcessing());
        assertFalse(Chip.get().isActivated());

        // Outside the session each job closes the chip when it is done.
        onWorker(repository::listCards);
        // The job closes the chip after it finishes, so the test polls rather than checking at
        // once.
        waitUntil(() -> !Chip.get().isActivated());
    }

    // ---- helpers ----

    private static String issueData(String cid) {
        // Issue data is JSON with the cid and a serviceId of "S" followed by the cid, e.g.
        // {"cid":"10001","serviceId":"S10001"}.
        return "{\"cid\":\"" + cid + "\",\"serviceId\":\"S" + cid + "\"}";
    }

    /** Slot 1's common and detail blocks; block 0 holds the format version 2 (read byte-reversed). */
    private static void seedArea() {
        // Creates the three services first, because blocks can only be written to a service the
        // chip holds; readOfAnAreaTheChipDoesNotHoldFailsWithAreaNotFound later removes 16715
        // again.
        Chip chip = Chip.get();
        chip.putService(16523, 5, 1, 0xFFFF);
        chip.putService(16587, 9, 1, 0xFFFF);
        chip.putService(16715, 9, 1, 0xFFFF);
        byte[] version = new byte[16];
        // Byte 14 of block 0 is read back as format version 2; every other byte stays zero.
        version[14] = 0x02;
        chip.writeBlock(16523, 0, version);
        byte[] common = new byte[16];
        // 0xA1 in the first byte of block 1 is what readsComeFromTheChipAreas expects the raw read
        // to start with.
        common[0] = (byte) 0xA1;
        chip.writeBlock(16523, 1, common);
    }

    /**
     * Returns the MfiClientExecutorException the job threw. Other exception types propagate to the
     * test, and a job that succeeds fails the test with "no error".
     */
    private MfiClientExecutorException expectExecutorError(Callable<Object> job) throws Exception {
        try {
            onWorker(job);
        } catch (MfiClientExecutorException e) {
            return e;
        }
        throw new AssertionError("no error");
    }

    /**
     * Finds a card by cid and fails the test if no listed card has it.
     */
    private static MfiCardInfo card(List<MfiCardInfo> cards, String cid) {
        for (MfiCardInfo card : cards) {
            if (cid.equals(card.mCid)) {
                return card;
            }
        }
        throw new AssertionError(cid + " not listed");
    }

    private static List<String> cids(List cards) {
        List<String> cids = new ArrayList<>();
        for (Object card : cards) {
            cids.add(((MfiCardInfo) card).mCid);
        }
        return cids;
    }

    /** Chip reads may not run on the main thread, and every job blocks until the chip answers. */
    private static <T> T onWorker(Callable<T> job) throws Exception {
        // Each call gets its own thread, shut down in finally, and waits at most 30 seconds
        // (TimeoutException after that).
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(job).get(30, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Rethrows the job's own exception, so tests catch the executor, busy and runtime
            // exceptions by type instead of ExecutionException.
            throw (Exception) e.getCause();
        } finally {
            worker.shutdownNow();
        }
    }

    /**
     * Polls the condition every 10 ms and fails with "timed out" once 5 seconds have passed
     * without it becoming true.
     */
    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertNotEquals("timed out", true, System.currentTimeMillis() > end);
            Thread.sleep(10);
        }
    }
}
