/*
 * Unchecked exception that carries only a message; catching IllegalArgumentException also catches
 * it.
 */
package binding;

public class BindingException extends IllegalArgumentException {
    public BindingException(String s) {
        super(s);
    }
}
