/*
 * Extends E3.c_2 with getArity; H_2.g builds display names from implementations.
 */
package kotlin.jvm.internal;

public interface n_2 extends E3.c_2 {
    int getArity();
}
