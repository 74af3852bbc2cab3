package response;

/**
 * An immutable holder for a single int value.
 */
public class IntValue {
    private final int value;

    public IntValue(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }
}
