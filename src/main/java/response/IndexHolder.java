/*
 * Wraps a single int index given at construction. The shown code has no setter, so the value does
 * not change afterwards.
 */
package response;

public class IndexHolder {
    private int value;

    public IndexHolder(int index) {
        this.value = index;
    }

    public int getValue() {
        return this.value;
    }
}
