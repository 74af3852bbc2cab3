/*
 * Abstract callable built with no bound receiver that takes both receivers at call time: invoke
 * hands them to get, while getGetter asks the reflected object from G_2.f.
 */
package kotlin.jvm.internal;

public abstract class A_2 extends C_2 implements W3.i_2 {
    public A_2(Class owner, String name, String signature, int flags) {
        super(e_2.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    protected W3.b_2 computeReflected() {
        return G_2.f(this);
    }

    @Override
    public W3.i_2.a_2 getGetter() {
        return ((W3.i_2) getReflected()).getGetter();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Object invoke(Object receiver1, Object receiver2) {
        return get(receiver1, receiver2);
    }

}
