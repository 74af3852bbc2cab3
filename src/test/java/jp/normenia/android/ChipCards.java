package jp.normenia.android;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The app's list of the chip's cards as the start of the app leaves it read (the later card operations look their
 * card up in it): read through the application's own chip client, off the main thread as the app does.
 */
public final class ChipCards {
    private ChipCards() {
    }

    public static void read() throws Exception {
        IDApplication app = (IDApplication) RuntimeEnvironment.getApplication();
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            worker.submit(() -> app.mMfiClientRepository.listCards()).get(30, TimeUnit.SECONDS);
        } finally {
            worker.shutdown();
        }
    }
}
