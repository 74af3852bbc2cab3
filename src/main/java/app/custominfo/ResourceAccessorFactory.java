/*
 * Builds a ResourceAccessor with both dependencies still unset; ResourceAccessorInjector completes
 * it.
 */
package app.custominfo;

public abstract class ResourceAccessorFactory implements di.Factory {
    public static ResourceAccessor createResourceAccessor() {
        return new ResourceAccessor();
    }
}
