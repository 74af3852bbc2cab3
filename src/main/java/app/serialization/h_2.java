/*
 * Interface with a single method b that returns a raw Set.
 */
package app.serialization;

import java.util.Set;

public interface h_2 {
  Set b();
}
