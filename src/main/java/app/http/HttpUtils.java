/*
 * Static helpers: a SHA-1 hex digest of a string, and a lookup against the Content-Disposition
 * header text. Apart from the log tag and compiled pattern set once in the static block, they hold
 * no state.
 */
package app.http;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.FormatUtil;

public abstract class HttpUtils {
    private static final String logTag;


    /**
     * The content-disposition pattern.
     */
    private static final Pattern contentDispositionPattern;

    static {
        logTag = "e";
        contentDispositionPattern = Pattern.compile("attachment; ?filename=\"?(.+)\"?");
    }

    /**
     * Hashes the UTF-8 bytes with SHA-1 and prints the digest as lowercase hex. It is left-padded
     * to 40 characters because BigInteger drops leading zeros, so a digest starting with byte 0x0a
     * gains one leading "0". Signum 1 keeps the value positive. Missing SHA-1 or UTF-8 support is
     * rethrown as UnsupportedOperationException.
     */
    public static String sha1Hex(final String src) {
        try {
            return FormatUtil.leftPad(
                    new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(src.getBytes("UTF-8"))).toString(16),
                    40, '0');
        } catch (NoSuchAlgorithmException e) {
            DcmLog.e(logTag, e);
            throw new UnsupportedOperationException(e);
        } catch (UnsupportedEncodingException e) {
            DcmLog.e(logTag, e);
            throw new UnsupportedOperationException(e);
        }
    }

    /**
     * Joins all Content-Disposition values before matching. It returns null without the header or
     * without a match, and otherwise the trimmed text of group 0.
     */
    public static String getContentDispositionFileName(final Map headerFields) {
        if (headerFields == null) return null;
        if (!headerFields.containsKey("Content-Disposition")) return null;

        final StringBuilder stringBuilder = new StringBuilder();
        final List<String> contentDispositionList = (List<String>) headerFields.get("Content-Disposition");

        for (final String str : contentDispositionList) {
            stringBuilder.append(str);
        }

        final String contentDisposition = stringBuilder.toString();
        final Matcher matcher = contentDispositionPattern.matcher(contentDisposition);

        final String contentDispositionFileName;
        if (matcher.find() && matcher.groupCount() > 0) {
            contentDispositionFileName = matcher.group(0).trim();
        } else {
            contentDispositionFileName = null;
        }

        return contentDispositionFileName;
    }
}
