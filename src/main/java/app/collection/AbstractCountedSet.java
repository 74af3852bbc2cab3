/*
 * Abstract set whose final size() returns count(), which subclasses implement instead of
 * overriding size.
 */
package app.collection;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractCountedSet extends AbstractSet implements Set, markers.CollectionMarker {
  protected AbstractCountedSet() {}
  
  public abstract int count();
  
  public final int size() {
    return count();
  }
}
