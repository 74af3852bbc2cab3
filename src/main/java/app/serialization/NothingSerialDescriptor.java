/*
 * Singleton descriptor whose a returns the string kotlin.Nothing, c returns a fixed n4.j_2 value
 * and d returns 0. The private constructor leaves INSTANCE as the only object, so equals compares
 * by identity alone, and hashCode combines the hash of a with 31 times the hash of c.
 */
package app.serialization;

/**
 * Serial descriptor for elements of [kotlin.Nothing] type.
 */
public final class NothingSerialDescriptor implements n4.f_2 {
  public static final NothingSerialDescriptor INSTANCE = new NothingSerialDescriptor();

  private NothingSerialDescriptor() {}

  @Override
  public String a() {
    return c;
  }

  @Override
  public n4.j_2 c() {
    return b;
  }

  @Override
  public int d() {
    return 0;
  }

  @Override
  public String e(int index) {
    // e, f and g ignore the index: each calls b, which throws IllegalStateException, so the E3.d_2
    // throw after it is never reached.
    b();
    throw new E3.d_2();
  }

  @Override
  public n4.f_2 f(int index) {
    b();
    throw new E3.d_2();
  }

  @Override
  public boolean g(int index) {
    b();
    throw new E3.d_2();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return a().hashCode() + c().hashCode() * 31;
  }

  @Override
  public String toString() {
    return "NothingSerialDescriptor";
  }

  private final Void b() {
    throw new IllegalStateException("Descriptor for type `kotlin.Nothing` does not have elements");
  }

  private static final String c = "kotlin.Nothing";

  private static final n4.j_2 b = n4.k_2.c_2.a;
}
