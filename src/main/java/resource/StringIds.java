/*
 * Holds one string resource id as a compile-time int constant.
 */
package resource;

public abstract class StringIds {
    public static final int ID = 2132018398;
}
