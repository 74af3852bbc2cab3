/*
 * Class handle that H_2 builds when full reflection is missing: it stores a Java class and module
 * name, and equals, hashCode and toString look only at the class.
 */
package kotlin.jvm.internal;

public final class v_2 implements g_2 {

    private final Class c;
    private final String d;

    public v_2(
            Class jClass,
            String moduleName) {
        s_2.f(jClass, "jClass");
        s_2.f(moduleName, "moduleName");

        this.c = jClass;
        this.d = moduleName;
    }

    @Override
    public Class d() {
        return c;
    }

    @Override
    public boolean equals(Object other) {
        // The module name is ignored, so two handles for one class built with different module
        // names compare equal.
        return other instanceof v_2 && s_2.a(d(), ((v_2) other).d());
    }

    @Override
    public int hashCode() {
        return d().hashCode();
    }

    @Override
    public String toString() {
        return d() + " (Kotlin reflection is not available)";
    }

}
