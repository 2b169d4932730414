/*
 * Set whose storage is the keys of a BackingMap. add, contains, remove, clear, size and iteration
 * all go straight to the map. The bulk add, remove and retain calls first check that the map is
 * mutable and then hand the work to AbstractSizedSet.
 */
package com.daltelio.game_learning_kids;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class OrderedSet extends AbstractSizedSet implements Serializable {

  public final BackingMap map;

  public OrderedSet() {
    super();
    BackingMap map = new BackingMap();
    this.map = map;
  }

  @Override
  public final boolean add(Object value) {
    // Returns true only when insertKey gives a non-negative result; a negative result means
    // nothing was added.
    return this.map.insertKey(value) >= 0;
  }

  @Override
  public final boolean addAll(Collection elements) {
    AppUtils.checkParameterNotNull(elements, "elements");
    // Checked up front, so a read-only map rejects the call however many elements the collection
    // has.
    this.map.checkMutable();
    return super.addAll(elements);
  }

  @Override
  public final void clear() {
    this.map.clear();
  }

  @Override
  public final boolean contains(Object element) {
    return this.map.containsKey(element);
  }

  @Override
  public final int elementCount() {
    return this.map.size;
  }

  @Override
  public final boolean isEmpty() {
    return this.map.isEmpty();
  }

  @Override
  public final Iterator iterator() {
    BackingMap backingMap = this.map;
    return new MapIterator(backingMap, 1);
  }

  @Override
  public final boolean remove(Object element) {
    BackingMap backingMap = this.map;
    backingMap.checkMutable();
    // A negative index means the element is absent and the result is false. Otherwise the entry is
    // removed and true is returned.
    int index = backingMap.indexOf(element);
    if (index < 0) {
      index = -1;
    } else {
      backingMap.removeAt(index);
    }
    return index >= 0;
  }

  @Override
  public final boolean removeAll(Collection elements) {
    AppUtils.checkParameterNotNull(elements, "elements");
    this.map.checkMutable();
    return super.removeAll(elements);
  }

  @Override
  public final boolean retainAll(Collection elements) {
    AppUtils.checkParameterNotNull(elements, "elements");
    this.map.checkMutable();
    return super.retainAll(elements);
  }
}
