/*
 * Mutable holder of a name and an integer priority, with plain accessors; until set, the name is
 * null and the priority is zero.
 */
package app.model;

public class NamedValue
{
    private String name;
    private int priority;

    public String getName()
    {
        return name;
    }

    public int getPriority()
    {
        return priority;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }
}
