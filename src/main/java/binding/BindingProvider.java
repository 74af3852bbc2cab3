/*
 * A Binding subtype that redeclares getResult with the same signature.
 */
package binding;

import result.BindingResult;

public interface BindingProvider extends Binding {
    @Override
    BindingResult getResult();
}
