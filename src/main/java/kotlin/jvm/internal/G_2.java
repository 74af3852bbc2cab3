/*
 * Static front that sends every lookup to one factory picked once at class load: an instance of
 * kotlin.reflect.jvm.internal.ReflectionFactoryImpl when that class loads and casts to H_2,
 * otherwise a plain H_2. A_2, w_2 and y_2 route computeReflected through it, so which factory was
 * picked decides what they get back; the plain H_2 hands callables back unchanged.
 */
package kotlin.jvm.internal;

@SuppressWarnings("unused")
public abstract class G_2 {
    private static final H_2 a;
    private static final W3.c_2[] b;

    static {
        H_2 factory = null;
        try {
            // newInstance needs an accessible no-argument constructor; any of the four caught
            // failures leaves factory null, which selects the fallback below.
            factory = (H_2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException
                | IllegalAccessException e) {
            // Full reflection is not available; the plain factory is used instead
        }
        a = factory == null ? new H_2() : factory;
        b = new W3.c_2[0];
    }

    public static W3.e_2 a(o_2 f) {
        return a.a(f);
    }

    public static W3.c_2 b(Class jClass) {
        return a.b(jClass);
    }

    public static W3.d_2 c(Class jClass) {
        return a.c(jClass, "");
    }

    public static W3.g_2 d(w_2 f) {
        return a.d(f);
    }

    public static W3.h_2 e(y_2 f) {
        return a.e(f);
    }

    public static W3.i_2 f(A_2 f) {
        return a.f(f);
    }

    public static String g(n_2 function) {
        return a.g(function);
    }

    public static String h(t_2 lambda) {
        return a.h(lambda);
    }

}
