/*
 * Extends W3.d_2 with d, which v_2 implements by returning its stored Class.
 */
package kotlin.jvm.internal;

public interface g_2 extends W3.d_2 {
    Class d();
}
