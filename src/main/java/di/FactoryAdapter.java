/*
 * Adapts any Provider to Factory. A Factory is returned unchanged; anything else is wrapped so
 * that each get forwards to the delegate. A null delegate is rejected first.
 */
package di;

import javax.inject.Provider;

public abstract class FactoryAdapter {
    public static Factory asFactory(final Provider delegate) {
        Preconditions2.checkNonNullValue(delegate);
        return delegate instanceof Factory ? (Factory) delegate : new Factory() {
            @Override
            public Object get() {
                return delegate.get();
            }
        };
    }
}
