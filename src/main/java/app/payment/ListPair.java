/*
 * Immutable holder for two raw lists and an int count, each set once by the constructor and
 * returned by its getter; the lists are stored as given, not copied.
 */
package app.payment;

import java.util.List;

public class ListPair
{
    private final List getFirst;
    private final int getCount;
    private final List getSecond;

    /**
     * Arguments arrive as first, second, count, which is not the order the fields are declared in.
     */
    public ListPair(List first, List second, int count)
    {
        this.getFirst = first;
        this.getSecond = second;
        this.getCount = count;
    }

    public List getFirst()
    {
        return this.getFirst;
    }

    public List getSecond()
    {
        return this.getSecond;
    }

    public int getCount()
    {
        return this.getCount;
    }
}
