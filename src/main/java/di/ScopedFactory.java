/*
 * Marker subtype of Factory with no members of its own.
 */
package di;

public interface ScopedFactory<T> extends Factory<T> {
}
