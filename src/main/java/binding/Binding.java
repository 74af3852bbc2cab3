/*
 * Contract for getting a BindingResult and binding a value onto a BindingTarget.
 */
package binding;

import result.BindingResult;
import target.BindingTarget;

public interface Binding {
    BindingResult getResult();

    void bindTarget(BindingTarget target, Object value);
}
