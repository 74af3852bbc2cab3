/*
 * Singleton subclass of K_2 built from m4.a_2.q(E3.A_2.c); e and f pass the argument to
 * androidx.databinding.n_2.a, then throw, never returning normally.
 */
package app.serialization;

public final class X_2 extends K_2 implements l4.a_2 {
  public static final X_2 c = new X_2();

  private X_2() {
    super(m4.a_2.q(E3.A_2.c));
  }

  @Override
  public int e(Object jArray) {
    androidx.databinding.n_2.a(jArray);
    throw null;
  }

  @Override
  public void f(o4.b_2 builder, Object jArray, int index) {
    androidx.databinding.n_2.a(jArray);
    throw null;
  }
}
