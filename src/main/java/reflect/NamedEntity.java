/*
 * Reflective declaration exposing a name, a path, and a matches test on an arbitrary object.
 */
package reflect;

public interface NamedEntity extends ReflectDeclaration, ReflectElement {

    String getName();

    String getPath();

    boolean matches(Object obj);
}
