package x3;

/**
 * The interface ids of constants.InterfaceIds under this package's name.
 */
public abstract class InterfaceIds extends constants.InterfaceIds {
}
