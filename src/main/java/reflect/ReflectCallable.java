/*
 * Reflective callable element, invoked positionally through call or with a parameter map through
 * callBy. It also exposes its parameters, return type, type parameters, visibility and modifier
 * flags.
 */
package reflect;

import java.util.List;
import java.util.Map;

public interface ReflectCallable extends ReflectElement {

    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    ReflectType getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
