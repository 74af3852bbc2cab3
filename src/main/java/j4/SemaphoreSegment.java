/*
 * Each segment holds an atomic array of slot references sized by e_2.f(). The override of n()
 * returns that same value, so the base class and the array agree on the slot count. Cancelling a
 * slot writes the e_2.c() marker into it and then calls the inherited p().
 */
package j4;

import I3.g_2;

import f4.C_2;
import f4.F_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * セマフォのスロットを保持するセグメント
 */
final class SemaphoreSegment extends C_2 {
  private final AtomicReferenceArray i;

  public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
    super(id, prev, pointers);
    // The array length comes from e_2.f(), so any index passed to o() must be below that value.
    this.i = new AtomicReferenceArray(e_2.f());
  }

  @Override
  public int n() {
    return e_2.f();
  }

  // キャンセルされたスロットに印を付けて前方のセグメントを整理する
  @Override
  public void o(int index, Throwable cause, g_2 context) {
    AtomicReferenceArray slots = this.r();
    F_2 marker = e_2.c();
    slots.set(index, marker);
    this.p();
  }

  public final AtomicReferenceArray r() {
    return this.i;
  }

  @Override
  public String toString() {
    return "SemaphoreSegment[id=" + this.f + ", hashCode=" + this.hashCode() + "]";
  }
}
