/*
 * Exposes five online-payment interface ids, each equal to the constants.InterfaceIds value with
 * the same suffix, under INTERFACE_-prefixed names.
 */
package app.interfaces;

/**
 * The online-payment interface ids (the values of constants.InterfaceIds).
 */
public abstract class InterfaceIds {
    public static final int INTERFACE_A15 = constants.InterfaceIds.A15;
    public static final int INTERFACE_A16 = constants.InterfaceIds.A16;
    public static final int INTERFACE_A17 = constants.InterfaceIds.A17;
    public static final int INTERFACE_A18 = constants.InterfaceIds.A18;
    public static final int INTERFACE_A19 = constants.InterfaceIds.A19;
}
