/*
 * Static entry points that pass a NamedEntity straight to BindingFactory, to get either the normal
 * BindingProvider or the fallback one.
 */
package binding;

import reflect.NamedEntity;

public abstract class Bindings {
    public static final BindingProvider create(NamedEntity entity) {
        return BindingFactory.create(entity);
    }

    public static final BindingProvider createFallback(NamedEntity entity) {
        return BindingFactory.createFallback(entity);
    }
}
