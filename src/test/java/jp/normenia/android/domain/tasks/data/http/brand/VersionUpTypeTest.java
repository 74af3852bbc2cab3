/*
 * Maps the type digit of the version check answer to a VersionUpType: 0 is NONE, 2 is FORCE, 3 is
 * NOT_SUPPORT, and 4 is refused with IllegalArgumentException.
 */
package jp.normenia.android.domain.tasks.data.http.brand;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The version check (IDS01) answer's type digit picks the version-up kind; others are refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VersionUpTypeTest {

    @Test
    public void typeDigitSelectsTheKindAndAnUnknownOneIsRefused() {
        assertEquals(VersionUpType.NONE, VersionUpType.from(0));
        assertEquals(VersionUpType.FORCE, VersionUpType.from(2));
        assertEquals(VersionUpType.NOT_SUPPORT, VersionUpType.from(3));
        try {
            VersionUpType.from(4);
            // AssertionError is not an IllegalArgumentException, so it escapes the catch below and
            // fails the test.
            throw new AssertionError("4 accepted");
        } catch (IllegalArgumentException expected) {
            // refused
        }
    }
}
