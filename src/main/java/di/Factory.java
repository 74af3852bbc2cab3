/*
 * Marker subtype of javax.inject Provider that adds no members; the memoizing and instance
 * factories here implement it.
 */
package di;

import javax.inject.Provider;

public interface Factory<T> extends Provider<T> {
}
