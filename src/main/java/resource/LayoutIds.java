/*
 * Holds one layout resource id as a compile-time int constant.
 */
package resource;

public abstract class LayoutIds {
    public static final int DPAY_STARTUP_COOPERATION_ERROR_FLAG = 2130903049;
}
