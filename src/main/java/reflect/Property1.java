package reflect;

import functional.Function1;

/**
 * Property read from one argument, with a per-argument delegate lookup and a Getter1 that is
 * itself a one-argument function.
 */
public interface Property1 extends ReflectProperty, Function1 {

    Object get(Object obj);

    Object getDelegate(Object obj);

    Getter1 getGetter();

    interface Getter1 extends PropertyAccessor, Function1 {
    }
}
