/*
 * Reflective callable that is also a Function, adding function-only modifier flags and redeclaring
 * isSuspend.
 */
package reflect;

import core.Function;

public interface ReflectFunction extends ReflectCallable, Function {

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
