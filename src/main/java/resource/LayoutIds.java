package resource;

public abstract class LayoutIds {
    /**
     * A compile-time constant, so it is inlined into every caller.
     */
    public static final int ID = 2130903049;
}
