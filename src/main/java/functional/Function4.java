/*
 * A callback that takes four untyped arguments and returns an untyped result.
 */
package functional;

import lambda.FunctionBase;

public interface Function4 extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
