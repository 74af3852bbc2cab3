/*
 * Declares an owner-based contract that includes unlock, plus a static helper that emulates a
 * default argument for unlock with a bitmask.
 */
package j4;

public interface a_2 {

  Object a(Object owner, I3.d_2 cont);

  boolean b();

  void unlock(Object owner);

  public abstract class a_3 {

    // 既定引数付きの unlock 呼び出し (mask のビット 1 が立っていれば owner は null)
    public static void a(a_2 receiver, Object owner, int mask, Object superCall) {
      if (superCall != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
      }
      // For example, mask 1 or 3 forces owner to null, while mask 0 or 2 keeps the caller's owner.
      if ((mask & 1) != 0) {
        owner = null;
      }
      receiver.unlock(owner);
    }
  }
}
