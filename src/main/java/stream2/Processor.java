/*
 * Processor contract: process takes a CardOperation and interruptRequest, returning an Object.
 */
package stream2;

import I3.d_2;

public interface Processor {
    Object process(CardOperation request, d_2 interruptRequest);
}
