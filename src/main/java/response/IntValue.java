/*
 * An immutable wrapper around one int value that is fixed at construction.
 */
package response;

public class IntValue {
    private final int value;

    public IntValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
