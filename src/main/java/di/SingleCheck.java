/*
 * Memoizes a provider like DoubleCheck, but without locking. get reads the volatile instance; if
 * it is still UNINITIALIZED, it calls the provider, stores the result and clears the provider.
 * Threads that race past the first check may each call the provider, and later writes replace
 * earlier ones.
 */
package di;

import javax.inject.Provider;

public final class SingleCheck<T> implements Factory<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance = UNINITIALIZED;
    private volatile Provider<T> provider;

    private SingleCheck(Provider<T> factory) {
        this.provider = factory;
    }

    @SuppressWarnings("unchecked")
    public static <T> Factory<T> provider(Provider<T> p) {
        // Inputs that already memoize, of either kind, are returned unwrapped; null fails the
        // precondition.
        return ((p instanceof SingleCheck) || (p instanceof DoubleCheck)) ? (Factory<T>) p : new SingleCheck<T>((Provider<T>) Preconditions2.checkNonNullValue(p));
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            // Reading the field once keeps the null test and the call on the same reference if
            // another thread clears it.
            Provider<T> factory = provider;
            if (factory == null) {
                // The provider is cleared once a value has been stored
                result = instance;
            } else {
                result = factory.get();
                instance = result;
                provider = null;
            }
        }
        return (T) result;
    }
}
