/*
 * Memoizes a provider so its value is computed once and shared across threads. get reads the
 * volatile instance without locking and enters the synchronized doubleCheckGet only while it still
 * holds the UNINITIALIZED marker, after which the provider reference is dropped.
 */
package di;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Factory<T> {
    /**
     * Private sentinel that tells "not computed yet" apart from any stored value, including null.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance = UNINITIALIZED;
    private volatile Provider<T> provider;

    private DoubleCheck(Provider<T> factory) {
        provider = factory;
    }

    @SuppressWarnings("unchecked")
    private synchronized T doubleCheckGet() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            result = provider.get();
            // Instance is re-read here because provider.get may re-enter get on the same thread,
            // since the lock is reentrant, and store a value first; checkValue accepts that only
            // if it is the same object.
            instance = checkValue(instance, result);
            provider = null;
        }
        return (T) result;
    }

    public static <T> Factory<T> provider(Provider<T> p) {
        Preconditions2.checkNonNullValue(p);
        // Wrapping is idempotent: a DoubleCheck passed in is returned as it is.
        return p instanceof DoubleCheck ? (DoubleCheck<T>) p : new DoubleCheck<T>(p);
    }

    private static Object checkValue(Object oldInstance, Object newInstance) {
        if (oldInstance == UNINITIALIZED || oldInstance == newInstance) {
            return newInstance;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + oldInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object local = instance;
        return local == UNINITIALIZED ? doubleCheckGet() : (T) local;
    }
}
