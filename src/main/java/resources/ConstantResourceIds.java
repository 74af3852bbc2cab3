/*
 * Holds one fixed resource identifier as a compile-time int constant.
 */
package resources;

public abstract class ConstantResourceIds {
    public static final int primaryResourceId = 0x7f0a0403;
}
