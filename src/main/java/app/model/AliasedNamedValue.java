/*
 * Subclass whose name getter and setter use its own alias field, so these accessors never touch
 * the inherited name field.
 */
package app.model;

public class AliasedNamedValue extends NamedValue
{
    private String alias;

    @Override
    public String getName()
    {
        return alias;
    }

    @Override
    public void setName(String name)
    {
        alias = name;
    }
}
