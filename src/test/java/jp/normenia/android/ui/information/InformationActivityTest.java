/*
 * Checks that a notice served by the local stub server reaches the notices screen and how tapping
 * it behaves. Before each test, a Backend is seeded with one notice under "InformationList" and a
 * StubServer is started on the default port. The test polls the main looper until the list has
 * rows, because the list loads off the main thread. It then drives the screen's view model
 * directly, and both @After methods stop the server and end the simulated process.
 */
package jp.normenia.android.ui.information;

import host.Host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.normenia.android.domain.tiida.information.InformationInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.webview.WebClientActivity;
import stub.server.Backend;
import stub.server.StubServer;

/** The notices list loads from the contents server, marks unread notices, and opens a notice's page. */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {
    /**
     * The same string is the notice's button URL and the URL expected in the web view's extra, so
     * a change to the port or path keeps both sides in step.
     */
    private static final String URL = "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/web/information";
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        Backend backend = new Backend();
        // The data array has exactly one entry, which is why the list is expected to hold exactly
        // 1 row.
        backend.putContents("InformationList", "{\"data\":[{\"contentid\":\"1\",\"title\":\"Notice\",\"startday\":\"20260101\","
                + "\"btnurl\":\"" + URL + "\",\"troubleinfo\":\"0\"}]}");
        server = new StubServer(backend, StubServer.DEFAULT_PORT);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void noticeLoadsAndOpens() throws Exception {
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_information_list_content);
        // Polls at most 100 times at 50 ms, about 5 s. Idling the main looper each pass delivers
        // results the loader posted from its own thread, and the loop stops as soon as the adapter
        // has any rows.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());

        // Asking ViewModelProvider with the activity as owner returns the instance the activity
        // already uses, so its LiveData holds the list that was loaded.
        InformationViewModel viewModel = new ViewModelProvider(activity).get(InformationViewModel.class);
        InformationInfo notice = viewModel.mInformationInfoList.getValue().get(0);
        assertTrue(notice.getUnReadIcon());

        // The click is expected to start the web view with the notice's URL and clear the unread
        // mark on the same object.
        viewModel.onClickNotificationList(notice);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebClientActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(URL, next.getStringExtra("INTENT_WEBVIEW_CONTENTS_URL"));
        assertFalse(notice.getUnReadIcon());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
