/*
 * One-receiver callable: invoke passes its receiver to get, while getDelegate and getGetter are
 * forwarded to the reflected object that computeReflected obtains from G_2.e.
 */
package kotlin.jvm.internal;

public abstract class y_2 extends C_2 implements W3.h_2 {
    public y_2(
            Object receiver,
            Class owner,
            String name,
            String signature,
            int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    protected W3.b_2 computeReflected() {
        // With the H_2 fallback, G_2.e returns this same object, so getReflected then refers back
        // to this instance.
        return G_2.e(this);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Object getDelegate(Object receiver) {
        return ((W3.h_2) getReflected()).getDelegate(receiver);
    }

    public W3.f_2.a_2 getGetter_2() {
        getGetter();
        return null;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    public W3.h_2.a_2 getGetter() {
        return ((W3.h_2) getReflected()).getGetter();
    }
}
