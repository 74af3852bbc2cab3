package app.interfaceid;

/**
 * The app-version interface id (the value of constants.InterfaceIds.IDS01).
 */
public abstract class InterfaceIds {
    public static final int APP_VERSION = constants.InterfaceIds.IDS01;
}
