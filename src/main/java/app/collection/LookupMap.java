/*
 * Package-private Map extension that adds a lookup(key) method for implementations to define.
 */
package app.collection;

import java.util.Map;

interface LookupMap extends Map, markers.MapMarker {
  Object lookup(Object key);
}
