/*
 * Loader contract: load takes a request plus interruptRequest and returns an Object.
 */
package stream2;

import I3.d_2;
import Q3.p_2;

public interface Loader {
    Object load(p_2 request, d_2 interruptRequest);
}
