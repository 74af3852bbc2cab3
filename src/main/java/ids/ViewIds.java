/*
 * Holds three fixed integer view identifiers as compile-time constants.
 */
package ids;

public abstract class ViewIds {
    public static final int firstViewId = 2131362450;
    public static final int secondViewId = 2131363083;
    public static final int thirdViewId = 2131363313;
}
