/*
 * A callback that takes three untyped arguments and returns an untyped result.
 */
package functional;

import lambda.FunctionBase;

public interface Function3 extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3);
}
