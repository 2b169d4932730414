/*
 * Set view of a map's keys, backed by a list of those keys: membership goes to the map, while
 * iteration, copying and asList come from the list. size reads RegularImmutableMap's size field,
 * so the map must be of that type.
 */
package com.daltelio.game_learning_kids;

import java.util.Iterator;

public final class ImmutableMapKeyList extends AbstractImmutableSet
{
  public final transient ImmutableMap map;
  public final transient ImmutableList list;

  @Override
  public final int size()
  {
    return ((RegularImmutableMap) this.map).size;
  }

  public ImmutableMapKeyList(ImmutableMap map, KeysOrValuesAsList list)
  {
    this.map = map;
    this.list = list;
  }

  @Override
  public final boolean contains(Object object)
  {
    // A key counts as present only when the map returns a non-null value for it.
    return this.map.get(object) != null;
  }

  @Override
  public final int copyIntoArray(Object[] outArray)
  {
    return this.list.copyIntoArray(outArray);
  }

  protected boolean isPartialView()
  {
    throw new AbstractMethodError();
  }

  @Override
  public final ImmutableList asList()
  {
    return this.list;
  }

  @Override
  public final Iterator iterator()
  {
    return this.list.listIterator(0);
  }
}
