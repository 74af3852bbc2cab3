/*
 * Data source contract: fetch takes a request and interruptRequest; getData returns the stored
 * data.
 */
package stream2;

import I3.d_2;
import Q3.p_2;

public interface DataSource {
    Object fetch(p_2 request, d_2 interruptRequest);
    d4.e_2 getData();
}
