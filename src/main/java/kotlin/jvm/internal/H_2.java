/*
 * Fallback factory: callables are returned as they are, classes are wrapped in h_2 or v_2, and
 * lambdas are named from their first generic interface.
 */
package kotlin.jvm.internal;

public class H_2 {
    public W3.e_2 a(o_2 f) {
        return f;
    }

    public W3.c_2 b(Class kClass) {
        return new h_2(kClass);
    }

    public W3.d_2 c(Class kClass, String mName) {
        return new v_2(kClass, mName);
    }

    public W3.g_2 d(w_2 f) {
        return f;
    }

    public W3.h_2 e(y_2 f) {
        return f;
    }

    public W3.i_2 f(A_2 f) {
        return f;
    }

    public String g(n_2 function) {
        String name = function.getClass().getGenericInterfaces()[0].toString();
        // For example, an interface printed as kotlin.jvm.functions.Function1<java.lang.String,
        // kotlin.Unit> becomes Function1<java.lang.String, kotlin.Unit>.
        if (name.startsWith("kotlin.jvm.functions.")) name = name.substring("kotlin.jvm.functions.".length());
        return name;
    }

    public String h(t_2 lambda) {
        return g(lambda);
    }

}
