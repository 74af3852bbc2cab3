package host;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * An issuer's customize package as the app keeps it once downloaded or extracted: the files of
 * files/customInfo_ISSUER_PATTERN (Shift_JIS text; CP_Param.txt and CS_Param.txt hold KEY=VALUE lines).
 */
public final class CustomInfoFiles {
    private CustomInfoFiles() {
    }

    /** Writes the files, given as name and content pairs, into the package of the issuer and pattern. */
    public static void put(String issuer, String pattern, String... nameAndContent) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "customInfo_" + issuer + "_" + pattern);
        dir.mkdirs();
        for (int i = 0; i < nameAndContent.length; i += 2) {
            try (OutputStream out = new FileOutputStream(new File(dir, nameAndContent[i]))) {
                out.write(nameAndContent[i + 1].getBytes(Charset.forName("Shift_JIS")));
            }
        }
    }
}
