/*
 * Abstract list whose final size() and remove(int) forward to count() and removeAt(int), so
 * subclasses implement those two instead of overriding size or remove.
 */
package app.collection;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractCountedList extends AbstractList implements List, markers.CollectionMarker {
  protected AbstractCountedList() {}
  
  public abstract int count();
  
  public abstract Object removeAt(int index);
  
  public final Object remove(int index) {
    return removeAt(index);
  }
  
  public final int size() {
    return count();
  }
}
