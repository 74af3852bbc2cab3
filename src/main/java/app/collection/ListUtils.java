/*
 * Wraps Arrays.asList, so the list is fixed-size and writes through to the array.
 */
package app.collection;

import java.util.Arrays;
import java.util.List;

abstract class ListUtils {
  static List asList(Object[] values) {
    return Arrays.asList(values);
  }
}
