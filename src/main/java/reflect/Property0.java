/*
 * Property read with no arguments, combining ReflectProperty with Function0.
 */
package reflect;

import functional.Function0;

public interface Property0 extends ReflectProperty, Function0 {

    Object get();
}
