/*
 * Extends l4.a_2 with two array methods; the nested helper returns I_2.a whatever serializer it is
 * given.
 */
package app.serialization;

public interface s_2 extends l4.a_2 {

  abstract class a_2 {
    public static l4.a_2[] a(s_2 serializer) {
      return I_2.a;
    }
  }

  l4.a_2[] b();

  l4.a_2[] c();
}
