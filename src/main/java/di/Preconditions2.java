/*
 * Static argument checks that throw at once; three of them return the checked value, so a call can
 * wrap an expression.
 */
package di;

public abstract class Preconditions2 {
    public static void checkBuilderSet(Object builder, Class buildable) {
        if (builder == null) {
            throw new IllegalStateException(buildable.getCanonicalName() + " must be set");
        }
    }

    public static Object checkNonNullValue(Object val) {
        // Calling getClass on null throws a NullPointerException with no message; for any other
        // value nothing happens.
        val.getClass();
        return val;
    }

    public static Object checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static Object checkNonNullProvides(Object provided) {
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
