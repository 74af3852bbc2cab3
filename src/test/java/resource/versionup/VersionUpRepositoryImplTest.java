/*
 * Writes one 10,000-byte entry of seeded random bytes into an in-memory zip and keeps only the
 * first 5,000 bytes. It then checks that VersionUpRepositoryImpl.saveData throws IOException for
 * that truncated archive.
 */
package resource.versionup;

import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Saving the resource file that the start-up's resource version-up downloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VersionUpRepositoryImplTest {

    @Test
    public void aResourceFileCutShortIsNotSavedAsIfWhole() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        byte[] content = new byte[10000];
        // Seed 1 gives the same bytes on every run. Random bytes barely compress, so the archive
        // stays above 10,000 bytes and the cut falls inside the entry's data.
        new Random(1).nextBytes(content);
        ByteArrayOutputStream jar = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(jar)) {
            zip.putNextEntry(new ZipEntry("resource/values.json"));
            zip.write(content);
            zip.closeEntry();
        }
        // The first 5,000 bytes keep the entry's header but lose the rest of its data and the end
        // of the archive.
        byte[] cutShort = Arrays.copyOf(jar.toByteArray(), 5000);

        VersionUpRepositoryImpl repository = VersionUpRepositoryFactory.create(context,
                SharedPreferencesWrapper.getSharePrefInstance(context));

        // The start-up stops on this IOException instead of going on with half a resource.
        assertThrows(IOException.class, () -> repository.saveData(cutShort));
    }
}
