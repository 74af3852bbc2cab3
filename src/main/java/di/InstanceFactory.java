/*
 * Factory that returns the same fixed object from every get. create rejects null with its message,
 * so the instances it builds never hold null.
 */
package di;

public final class InstanceFactory<T> implements ScopedFactory<T> {
    private static final InstanceFactory<Object> NULL_FACTORY = new InstanceFactory<>(null);
    private final T instance;

    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public static <T> ScopedFactory<T> create(T instance) {
        return new InstanceFactory<T>((T) Preconditions2.checkNotNull(instance, "instance cannot be null"));
    }
}
