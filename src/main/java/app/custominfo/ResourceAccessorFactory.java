package app.custominfo;

/**
 * Returns a bare instance; source and settings must still be set through ResourceAccessorInjector.
 */
public abstract class ResourceAccessorFactory implements X0.b_2 {
    public static ResourceAccessor createResourceAccessor() {
        return new ResourceAccessor();
    }
}
