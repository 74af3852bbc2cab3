/*
 * Marker element for reflective types, used as a callable's return type.
 */
package reflect;

public interface ReflectType extends ReflectElement {
}
