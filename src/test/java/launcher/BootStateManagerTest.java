/*
 * Feeds parsed URIs to the BootStateManager from getInstance and checks which BootState
 * determineBrowserLauncherKind picks from each link's path and query. It also checks the card
 * parameters that the call keeps, and how BrowserLauncherType.fromCode maps mode codes.
 */
package launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A browser deep link is classified by its path and query before start-up goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BootStateManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final BootStateManager manager = BootStateManager.getInstance();

    @Test
    public void browserLinkKeepsItsCardParameters() {
        Uri uri = Uri.parse("https://example.invalid/idapp?cid=12345&pno=0001&uid=u&pwd=secret&mode=01");

        assertEquals(BootStateManager.BootState.START_FROM_WEB_SITE_TO_BROWSER,
                manager.determineBrowserLauncherKind(context, uri));
        // getBrowserParams returns the values parsed by the classification just made on this
        // manager: cid becomes the card id and pwd becomes the password.
        assertEquals("12345", manager.getBrowserParams().getCardId());
        assertEquals("secret", manager.getBrowserParams().getPassword());
    }

    @Test
    public void netPaymentPathAndOneClickLinks() {
        // The net-payment path is read from resources, so the link is built from whatever path the
        // app is configured with.
        String path = context.getString(resources.InterfaceIds.netPaymentPath);
        assertEquals(BootStateManager.BootState.START_FROM_NET_PAYMENT,
                manager.determineBrowserLauncherKind(context, Uri.parse("https://example.invalid" + path + "?cid=1")));
        assertEquals(BootStateManager.BootState.START_FROM_WEB_SITE_TO_ONE_CLICK,
                manager.determineBrowserLauncherKind(context, Uri.parse("https://example.invalid/idapp?spdl=abc")));
        // An empty one-click value is a broken link.
        assertNull(manager.determineBrowserLauncherKind(context, Uri.parse("https://example.invalid/idapp?spdl=")));
    }

    @Test
    public void unknownModeFallsBackToCardIssue() {
        // A one-digit "3" does not match the two-digit "03", which maps to CARD_DEPOSIT, so "3"
        // gets CARD_ISSUE.
        assertEquals(BrowserLauncherType.CARD_ISSUE, BrowserLauncherType.fromCode("3"));
        assertEquals(BrowserLauncherType.CARD_DEPOSIT, BrowserLauncherType.fromCode("03"));
    }
}
