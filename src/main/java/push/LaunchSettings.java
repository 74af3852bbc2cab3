/*
 * Declares an enabled flag, a match check on two flags and a string, and a range check of a string
 * against two longs.
 */
package push;

public interface LaunchSettings {

    boolean isEnabled();

    boolean isMatching(boolean flag, boolean otherFlag, String str);

    boolean isWithinRange(String str, long start, long end);
}
