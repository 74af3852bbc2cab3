/*
 * Event filter contract with two boolean checks, matches and accepts, plus resolve for a
 * FilterRequest.
 */
package filter;

import app.work.FilterRequest;
import event.Event;
import outcome.FilterResult;

public interface ItemFilter {
    boolean matches(Event event);

    FilterResult resolve(FilterRequest request);

    boolean accepts(Event event);
}
