/*
 * Reflective callable for properties, adding const and lateinit flags; its accessors are
 * reflective functions.
 */
package reflect;

public interface ReflectProperty extends ReflectCallable {

    boolean isConst();

    boolean isLateinit();

    interface PropertyAccessor extends ReflectFunction {
    }
}
