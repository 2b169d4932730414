/*
 * Base for read-only list iterators: add, set and remove all throw UnsupportedOperationException,
 * leaving traversal to subclasses. remove delegates to rejectModification, which always throws, so
 * the statement after it is never reached.
 */
package com.daltelio.game_learning_kids;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class UnmodifiableListIterator implements ListIterator, Iterator
{
  public final void rejectModification()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void add(Object object)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void remove()
  {
    rejectModification();
    throw null;
  }
  
  @Override
  public final void set(Object object)
  {
    throw new UnsupportedOperationException();
  }
}
