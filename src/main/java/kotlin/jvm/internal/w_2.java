/*
 * Callable whose receiver is fixed at construction: invoke takes no arguments and returns get(),
 * and reflection resolves through G_2.d.
 */
package kotlin.jvm.internal;

public abstract class w_2 extends C_2 implements W3.g_2 {
    public w_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    protected W3.b_2 computeReflected() {
        return G_2.d(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke() {
        return get();
    }

}
