package selection;

/**
 * Receives the card selection that a recovery run ends with (also when it is cancelled).
 */
public interface SelectionCallback {
    void onResult(CardSelection selection);
}
