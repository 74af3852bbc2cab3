/*
 * Walks an arithmetic sequence of ints from start toward end by step and returns end itself as the
 * last element; hasNext stays true until end has been returned.
 */
package app.ranges;

import app.collection.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    private final int step;
    private final int d;
    private boolean f;
    private int next;

    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.d = end;
        boolean inRange;
        if (step > 0) {
            inRange = start <= end;
        } else {
            inRange = start >= end;
        }
        this.f = inRange;
        // An empty sequence parks next at end with f false, so the first nextInt throws.
        this.next = !inRange ? end : start;
    }

    @Override // app.collection.IntIterator
    public int nextInt() {
        int current = this.next;
        // Reaching d clears f instead of advancing, so end is returned exactly once: start 1, end
        // 5, step 2 yields 1, 3, 5.
        if (current == this.d) {
            if (!this.f) {
                throw new NoSuchElementException();
            }
            this.f = false;
        } else {
            this.next = this.step + current;
        }
        return current;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.f;
    }
}
