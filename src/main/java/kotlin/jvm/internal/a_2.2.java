/*
 * Read-only iterator over an array: hasNext compares a cursor with the length, next returns the
 * element and advances, and remove always throws.
 */
package kotlin.jvm.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class a_2 implements Iterator, R3.a_2 {
    private int d;
    private final Object[] c;

    public a_2(Object[] array) {
        s_2.f(array, "array");
        this.c = array;
    }

    @Override
    public boolean hasNext() {
        return d < c.length;
    }

    @Override
    public Object next() {
        try {
            return c[d++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The index was already incremented before the access failed, so stepping back keeps
            // the cursor at the length; with two elements and d at 2, d returns to 2.
            d--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
