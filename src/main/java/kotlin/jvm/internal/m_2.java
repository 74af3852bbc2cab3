/*
 * Interface with a single method a that returns an E3.c_2.
 */
package kotlin.jvm.internal;

interface m_2 {

    E3.c_2 a();

}
