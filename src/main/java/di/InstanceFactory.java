package di;

public final class InstanceFactory implements ScopedFactory {
    private static final InstanceFactory NULL_FACTORY = new InstanceFactory(null);
    private final Object instance;

    private InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }

    public static ScopedFactory of(Object instance) {
        // Null throws NullPointerException here; only NULL_FACTORY holds null, because the
        // constructor is private.
        return new InstanceFactory(Preconditions2.checkNotNull(instance, "instance cannot be null"));
    }
}
