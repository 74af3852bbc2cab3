/*
 * Boxes an int through autoboxing, which uses Integer.valueOf.
 */
package app.util;

/**
 * java.lang.Integer wrapper
 */
public abstract class IntBoxer {

    public static Integer box(final int value) {
        return value;
    }
}
