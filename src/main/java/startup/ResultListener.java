package startup;

/**
 * A start-up step's listener that is told nothing (the use case keeps one as a no-op).
 */
public interface ResultListener {
}
