package jp.normenia.android.shared.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.Locale;

import constants.CardConstants;

/**
 * 書式変換ユーティリティ
 */
public final class FormatUtil {

    /** 日付の数値表現(yyyyMMdd) */
    private static final String DATE_FORMAT = "yyyyMMdd";

    private FormatUtil() {
    }

    /**
     * The date as the number yyyyMMdd.
     */
    public static int formatDate(final Date date) {
        return Integer.parseInt(new SimpleDateFormat(DATE_FORMAT, Locale.JAPAN).format(date));
    }

    /**
     * The number yyyyMMdd as a date (null when it isn't one).
     */
    public static Date formatDateFromInt(final int value) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.JAPAN);
        format.setLenient(false);
        try {
            return format.parse(String.format(Locale.JAPAN, "%08d", value));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Whether the text is a date in the given pattern (yyyyMMdd when the pattern is null).
     */
    public static boolean isValidateDateFromString(final String text, final String pattern) {
        if (text == null) {
            return false;
        }
        String format = pattern == null ? DATE_FORMAT : pattern;
        if (text.length() != format.length()) {
            return false;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.JAPAN);
        dateFormat.setLenient(false);
        try {
            dateFormat.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * The text padded on the left with the pad character to the given length.
     */
    public static String leftPad(final String text, final int length, final char pad) {
        StringBuilder builder = new StringBuilder();
        for (int i = text.length(); i < length; i++) {
            builder.append(pad);
        }
        return builder.append(text).toString();
    }

    /**
     * The file name without its last extension.
     */
    public static String removeFileExtension(final String fileName) {
        if (fileName == null) {
            return null;
        }
        int index = fileName.lastIndexOf('.');
        return index < 0 ? fileName : fileName.substring(0, index);
    }

    /**
     * Each spelling of the mini card's product name is shown as the first one of
     * CardConstants.productNames; other names are returned as they are.
     */
    public static String replaceCardNameForDcardMini(final Context context, final String cardName) {
        if (cardName != null && CardConstants.productNames.contains(cardName)) {
            return (String) CardConstants.productNames.get(0);
        }
        return cardName;
    }

    /**
     * Bytes holding binary-coded decimal digits as a number (e.g. {0x20, 0x25} gives 2025).
     */
    public static int toBcdInt(final byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = value * 100 + ((b >> 4) & 0x0F) * 10 + (b & 0x0F);
        }
        return value;
    }

    /**
     * Bytes as upper-case hexadecimal ("" for null).
     */
    public static String toHexString(final byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        return builder.toString();
    }

    /**
     * The lowest length bits of value with the most significant one as bit 0.
     */
    public static BitSet toReverseBitSet(final int value, final int length) {
        BitSet bitSet = new BitSet(length);
        for (int i = 0; i < length; i++) {
            if (((value >> (length - 1 - i)) & 1) == 1) {
                bitSet.set(i);
            }
        }
        return bitSet;
    }

    /**
     * The text without line feed and carriage return characters.
     */
    public static String trimLineFeedCode(final String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\r", "").replace("\n", "");
    }
}
