/*
 * Property read from two arguments, exposing a Getter2 that is itself a two-argument function.
 */
package reflect;

import functional.Function2;

public interface Property2 extends ReflectProperty, Function2 {

    Object get(Object obj, Object obj2);

    Getter2 getGetter();

    interface Getter2 extends PropertyAccessor, Function2 {
    }
}
