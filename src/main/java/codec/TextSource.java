/*
 * A one-method contract for objects that can render themselves as a String.
 */
package codec;

public interface TextSource {
    String toText();
}
