package di;

public final class SingleCheck implements Factory {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance = UNINITIALIZED;
    private volatile Factory provider;

    private SingleCheck(Factory factory) {
        this.provider = factory;
    }

    public static Factory of(Factory p) {
        // An already memoized factory is returned as is; a null p throws.
        return ((p instanceof SingleCheck) || (p instanceof DoubleCheck)) ? p : new SingleCheck((Factory) Preconditions2.checkNonNullValue(p));
    }

    @Override
    public Object get() {
        // No lock: concurrent first calls may each run the provider and get different values.
        Object result = instance;
        if (result == UNINITIALIZED) {
            Factory factory = provider;
            if (factory == null) {
                // The provider is cleared once a value has been stored
                result = instance;
            } else {
                result = factory.get();
                // instance is written before provider is cleared, so a caller that sees a null
                // provider reads the stored value.
                instance = result;
                provider = null;
            }
        }
        return result;
    }
}
