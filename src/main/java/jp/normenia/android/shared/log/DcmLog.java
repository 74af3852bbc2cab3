package jp.normenia.android.shared.log;

import android.util.Log;

/**
 * ログ共通クラス
 */
public final class DcmLog {

    /**
    * <PRE>
    * Constructor
    * </PRE>
    */
    private DcmLog() {
        // 処理なし
    }

    /**
     * ログ出力文字列(デフォルト)
     */
    private static final String ID_TAG = "iDApp";

    /**
     * ログレベル
     */
    static int sLogLevel = 7;

    /**
     * <PRE>
     * Output the debug level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     */
    public static void d(final String tag, final String msg) {
        // The level check comes first, so no string is built when DEBUG is filtered out. With the
        // default sLogLevel of 7 this branch is never taken.
        if (isLoggable(Log.DEBUG)) {
            println(Log.DEBUG, tag, msg);
        }
    }

    /**
     * <PRE>
     * Outputs the error level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     */
    public static void e(final String tag, final String msg) {
        // ERROR is 6, the highest level these methods use. It is the first level to appear when
        // sLogLevel is lowered to 6.
        if (isLoggable(Log.ERROR)) {
            println(Log.ERROR, tag, msg);
        }
    }

    /**
     * <PRE>
     * Output the debug level log of the entry.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     */
    public static void enter(final String tag, final String msg) {
        // Like d, this is debug level and stays silent unless sLogLevel is 3 or lower.
        if (isLoggable(Log.DEBUG)) {
            // The marker is appended before println sees msg, so a null msg prints "null <"
            // instead of taking the null branch. For example, "load" prints "Tag:load <".
            println(Log.DEBUG, tag, msg + " <");
        }
    }

    /**
     * <PRE>
     * Output the debug level log of the exit.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     */
    public static void exit(final String tag, final String msg) {
        if (isLoggable(Log.DEBUG)) {
            // This pairs with enter. Use the same msg in both so the "<" and ">" lines of one call
            // can be matched in the log.
            println(Log.DEBUG, tag, msg + " >");
        }
    }

    /**
     * <PRE>
     * Output the info level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     */
    public static void i(final String tag, final String msg) {
        // INFO is 4, so this is shown only when sLogLevel is 4 or lower.
        if (isLoggable(Log.INFO)) {
            println(Log.INFO, tag, msg);
        }
    }

    /**
     * <PRE>
     * Returns true if it is possible to output the log.
     * </PRE>
     *
     * @param level
     *            Log level of the output conditions.
     * @return true if the configured log level is less than or equal to the log level of the argument.
     */
    public static boolean isLoggable(final int level) {
        // A higher sLogLevel means fewer logs. Android levels run from VERBOSE 2 to ERROR 6, so
        // the default of 7 makes this return false for every method here and nothing is printed.
        // Setting 3 shows debug and above. The field is not final, so code in this package can
        // change it at run time.
        return sLogLevel <= level;
    }

    /**
     * <PRE>
     * Output the log.
     * </PRE>
     *
     * @param level
     *            Log level.
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     */
    private static void println(final int level, final String tag, final String msg) {
        // Every entry goes under the fixed tag "iDApp", and the caller's tag becomes a prefix of
        // the text. For example, tag "Home" and msg "start" give "Home:start". A null tag is
        // printed as "null" through string concatenation.
        if (null == msg) {
            // A null msg is written as the text "null", so the entry still appears.
            android.util.Log.println(level, ID_TAG, tag + ":null");
        } else {
            android.util.Log.println(level, ID_TAG, tag + ":" + msg);
        }
    }

    /**
     * <PRE>
     * Output the verbose level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     */
    public static void v(final String tag, final String msg) {
        // VERBOSE is 2, the lowest level, so this needs sLogLevel 2 or lower.
        if (isLoggable(Log.VERBOSE)) {
            println(Log.VERBOSE, tag, msg);
        }
    }

    /**
     * <PRE>
     * Output the warning level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     */
    public static void w(final String tag, final String msg) {
        // WARN is 5, so this is shown only when sLogLevel is 5 or lower.
        if (isLoggable(Log.WARN)) {
            println(Log.WARN, tag, msg);
        }
    }

    /**
     * <PRE>
     * Output the debug level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg
     *            Additional information. If arg is null, null is input.
     */
    public static void d(final String tag, final String msg, final Object arg) {
        // Unlike the two-argument d, msg here is a format string and arg fills its specifier. For
        // example, "id=%s" with 12 gives "id=12", and a null arg prints "null".
        if (isLoggable(Log.DEBUG)) {
            println(Log.DEBUG, tag, msg, arg);
        }
    }

    /**
     * <PRE>
     * Outputs the error level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg
     *            Additional information. If arg is null, null is input.
     */
    public static void e(final String tag, final String msg, final Object arg) {
        if (isLoggable(Log.ERROR)) {
            println(Log.ERROR, tag, msg, arg);
        }
    }

    /**
     * <PRE>
     * Output the info level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg
     *            Additional information. If arg is null, null is input.
     */
    public static void i(final String tag, final String msg, final Object arg) {
        if (isLoggable(Log.INFO)) {
            println(Log.INFO, tag, msg, arg);
        }
    }

    /**
     * <PRE>
     * Output the verbose level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg
     *            Additional information. If arg is null, null is input.
     */
    public static void v(final String tag, final String msg, final Object arg) {
        if (isLoggable(Log.VERBOSE)) {
            println(Log.VERBOSE, tag, msg, arg);
        }
    }

    /**
     * <PRE>
     * Output the warning level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg
     *            Additional information. If arg is null, null is input.
     */
    public static void w(final String tag, final String msg, final Object arg) {
        if (isLoggable(Log.WARN)) {
            println(Log.WARN, tag, msg, arg);
        }
    }

    /**
     * <PRE>
     * Output the log.
     * </PRE>
     *
     * @param level
     *            Log level.
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg
     *            Additional information. If arg is null, null is input.
     */
    private static void println(final int level, final String tag, final String msg, final Object arg) {
        // With a null msg the argument is dropped, and only "tag:null" is written.
        if (null == msg) {
            android.util.Log.println(level, ID_TAG, tag + ":null");
        } else {
            // String.format runs only after the level check passes. A literal percent sign in msg
            // must be written as "%%". A bad specifier or too few arguments throws an
            // IllegalFormatException out of the logging call. Extra arguments are ignored.
            android.util.Log.println(level, ID_TAG, tag + ":" + String.format(msg, arg));
        }
    }

    /**
     * <PRE>
     * Output the debug level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg1
     *            Additional information. If arg1 is null, null is input.
     * @param arg2
     *            Additional information. If arg2 is null, null is input.
     */
    public static void d(final String tag, final String msg, final Object arg1, final Object arg2) {
        // The two arguments fill the specifiers in order. For example, "%s/%s" with "a" and 1
        // gives "a/1".
        if (isLoggable(Log.DEBUG)) {
            println(Log.DEBUG, tag, msg, arg1, arg2);
        }
    }

    /**
     * <PRE>
     * Outputs the error level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg1
     *            Additional information. If arg1 is null, null is input.
     * @param arg2
     *            Additional information. If arg2 is null, null is input.
     */
    public static void e(final String tag, final String msg, final Object arg1, final Object arg2) {
        if (isLoggable(Log.ERROR)) {
            println(Log.ERROR, tag, msg, arg1, arg2);
        }
    }

    /**
     * <PRE>
     * Output the info level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg1
     *            Additional information. If arg1 is null, null is input.
     * @param arg2
     *            Additional information. If arg2 is null, null is input.
     */
    public static void i(final String tag, final String msg, final Object arg1, final Object arg2) {
        if (isLoggable(Log.INFO)) {
            println(Log.INFO, tag, msg, arg1, arg2);
        }
    }

    /**
     * <PRE>
     * Output the verbose level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg1
     *            Additional information. If arg1 is null, null is input.
     * @param arg2
     *            Additional information. If arg2 is null, null is input.
     */
    public static void v(final String tag, final String msg, final Object arg1, final Object arg2) {
        if (isLoggable(Log.VERBOSE)) {
            println(Log.VERBOSE, tag, msg, arg1, arg2);
        }
    }

    /**
     * <PRE>
     * Output the warning level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg1
     *            Additional information. If arg1 is null, null is input.
     * @param arg2
     *            Additional information. If arg2 is null, null is input.
     */
    public static void w(final String tag, final String msg, final Object arg1, final Object arg2) {
        if (isLoggable(Log.WARN)) {
            println(Log.WARN, tag, msg, arg1, arg2);
        }
    }

    /**
     * <PRE>
     * Output the log.
     * </PRE>
     *
     * @param level
     *            Log level.
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg1
     *            Additional information. If arg1 is null, null is input.
     * @param arg2
     *            Additional information. If arg2 is null, null is input.
     */
    private static void println(final int level, final String tag, final String msg, final Object arg1, final Object arg2) {
        // Both arguments are dropped when msg is null.
        if (null == msg) {
            android.util.Log.println(level, ID_TAG, tag + ":null");
        } else {
            android.util.Log.println(level, ID_TAG, tag + ":" + String.format(msg, arg1, arg2));
        }
    }

    /**
     * <PRE>
     * Output the debug level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg1
     *            Additional information. If arg1 is null, null is input.
     * @param arg2
     *            Additional information. If arg2 is null, null is input.
     * @param arg3
     *            Additional information. If arg3 is null, null is input.
     */
    public static void d(final String tag, final String msg, final Object arg1, final Object arg2, final Object arg3) {
        // Java picks this fixed-arity overload over the varargs d whenever exactly three arguments
        // are passed.
        if (isLoggable(Log.DEBUG)) {
            println(Log.DEBUG, tag, msg, arg1, arg2, arg3);
        }
    }

    /**
     * <PRE>
     * Outputs the error level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg1
     *            Additional information. If arg1 is null, null is input.
     * @param arg2
     *            Additional information. If arg2 is null, null is input.
     * @param arg3
     *            Additional information. If arg3 is null, null is input.
     */
    public static void e(final String tag, final String msg, final Object arg1, final Object arg2, final Object arg3) {
        if (isLoggable(Log.ERROR)) {
            println(Log.ERROR, tag, msg, arg1, arg2, arg3);
        }
    }

    /**
     * <PRE>
     * Output the info level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg1
     *            Additional information. If arg1 is null, null is input.
     * @param arg2
     *            Additional information. If arg2 is null, null is input.
     * @param arg3
     *            Additional information. If arg3 is null, null is input.
     */
    public static void i(final String tag, final String msg, final Object arg1, final Object arg2, final Object arg3) {
        if (isLoggable(Log.INFO)) {
            println(Log.INFO, tag, msg, arg1, arg2, arg3);
        }
    }

    /**
     * <PRE>
     * Output the verbose level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg1
     *            Additional information. If arg1 is null, null is input.
     * @param arg2
     *            Additional information. If arg2 is null, null is input.
     * @param arg3
     *            Additional information. If arg3 is null, null is input.
     */
    public static void v(final String tag, final String msg, final Object arg1, final Object arg2, final Object arg3) {
        if (isLoggable(Log.VERBOSE)) {
            println(Log.VERBOSE, tag, msg, arg1, arg2, arg3);
        }
    }

    /**
     * <PRE>
     * Output the warning level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg1
     *            Additional information. If arg1 is null, null is input.
     * @param arg2
     *            Additional information. If arg2 is null, null is input.
     * @param arg3
     *            Additional information. If arg3 is null, null is input.
     */
    public static void w(final String tag, final String msg, final Object arg1, final Object arg2, final Object arg3) {
        if (isLoggable(Log.WARN)) {
            println(Log.WARN, tag, msg, arg1, arg2, arg3);
        }
    }

    /**
     * <PRE>
     * Output the log.
     * </PRE>
     *
     * @param level
     *            Log level.
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param arg1
     *            Additional information. If arg1 is null, null is input.
     * @param arg2
     *            Additional information. If arg2 is null, null is input.
     * @param arg3
     *            Additional information. If arg3 is null, null is input.
     */
    private static void println(final int level, final String tag, final String msg, final Object arg1,
            final Object arg2, final Object arg3) {
        // This follows the same rules as the one-argument println: msg is the format, and a null
        // msg drops all three arguments.
        if (null == msg) {
            android.util.Log.println(level, ID_TAG, tag + ":null");
        } else {
            android.util.Log.println(level, ID_TAG, tag + ":" + String.format(msg, arg1, arg2, arg3));
        }
    }

    /**
     * <PRE>
     * Output the debug level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param args
     *            Additional information.
     */
    public static void d(final String tag, final String msg, final Object... args) {
        // Java prefers the fixed-arity overloads for one to three arguments. This one is reached
        // only with four or more arguments or an explicit Object array.
        if (isLoggable(Log.DEBUG)) {
            println(Log.DEBUG, tag, msg, args);
        }
    }

    /**
     * <PRE>
     * Outputs the error level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param args
     *            Additional information.
     */
    public static void e(final String tag, final String msg, final Object... args) {
        if (isLoggable(Log.ERROR)) {
            println(Log.ERROR, tag, msg, args);
        }
    }

    /**
     * <PRE>
     * Output the info level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param args
     *            Additional information.
     */
    public static void i(final String tag, final String msg, final Object... args) {
        if (isLoggable(Log.INFO)) {
            println(Log.INFO, tag, msg, args);
        }
    }

    /**
     * <PRE>
     * Output the verbose level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param args
     *            Additional information.
     */
    public static void v(final String tag, final String msg, final Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            println(Log.VERBOSE, tag, msg, args);
        }
    }

    /**
     * <PRE>
     * Output the warning level log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param args
     *            Additional information.
     */
    public static void w(final String tag, final String msg, final Object... args) {
        if (isLoggable(Log.WARN)) {
            println(Log.WARN, tag, msg, args);
        }
    }

    /**
     * <PRE>
     * Output the log.
     * </PRE>
     *
     * @param level
     *            Log level.
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param msg
     *            Log content. If msg is null, null is output.
     * @param args
     *            Additional information.
     */
    private static void println(final int level, final String tag, final String msg, final Object... args) {
        if (null == msg) {
            android.util.Log.println(level, ID_TAG, tag + ":null");
        } else {
            // The array is handed to String.format as its argument list, so each element fills one
            // specifier in order.
            android.util.Log.println(level, ID_TAG, tag + ":" + String.format(msg, args));
        }
    }

    /**
     * <PRE>
     * Outputs the error level Throwable log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param throwable
     *            Exception log. If throwable is null, null is output.
     */
    public static void e(final String tag, final Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            // This overload is chosen when the second argument is a Throwable. Calling e(tag,
            // "text", throwable) picks the format overload instead, which shows the throwable only
            // through a specifier such as %s and never prints its stack trace.
            println(Log.ERROR, tag, throwable);
        }
    }

    /**
     * <PRE>
     * Output the info level Throwable log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param throwable
     *            Exception log. If throwable is null, null is output.
     */
    public static void i(final String tag, final Throwable throwable) {
        if (isLoggable(Log.INFO)) {
            // The stack trace is written at INFO level, so the INFO threshold filters it, not the
            // ERROR one.
            println(Log.INFO, tag, throwable);
        }
    }

    /**
     * <PRE>
     * Output the warning level Throwable log.
     * </PRE>
     *
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param throwable
     *            Exception log. If throwable is null, null is output.
     */
    public static void w(final String tag, final Throwable throwable) {
        if (isLoggable(Log.WARN)) {
            println(Log.WARN, tag, throwable);
        }
    }

    /**
     * <PRE>
     * Output the Throwable log.
     * </PRE>
     *
     * @param level
     *            Log level.
     * @param tag
     *            Class name where the log exists. If tag is null, null is output.
     * @param throwable
     *            Exception log. If throwable is null, null is output.
     */
    private static void println(final int level, final String tag, final Throwable throwable) {
        // A null throwable logs "tag:null".
        if (null == throwable) {
            android.util.Log.println(level, ID_TAG, tag + ":null");
        } else {
            // The whole stack trace, including causes, goes into one entry.
            // Log.getStackTraceString gives empty text when an UnknownHostException is in the
            // cause chain, which leaves just "tag:".
            android.util.Log.println(level, ID_TAG, tag + ":" + android.util.Log.getStackTraceString(throwable));
        }
    }
}
