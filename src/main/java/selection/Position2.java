/*
 * Mutable holder for an int index that starts at 0.
 */
package selection;

public class Position2 {
    private int index = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
