package di;

/**
 * Marker subtype of Factory with no members of its own.
 */
public interface ScopedFactory extends Factory {
}
