/*
 * Abstract collection whose final size() returns count(), so subclasses implement count() and
 * cannot override size().
 */
package app.collection;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class AbstractCountedCollection extends AbstractCollection implements Collection, markers.CollectionMarker {
  protected AbstractCountedCollection() {}
  
  public abstract int count();
  
  public final int size() {
    return count();
  }
}
