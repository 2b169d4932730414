/*
 * Walks a BackingMap slot by slot in a mode fixed by kind: 1 yields keys, 0 yields MapEntry
 * objects, and any other value yields values. MapIteratorBase supplies the shared index, lastIndex
 * and initNext. Each next call reads the slot at index, advances index by one, records the read
 * slot in lastIndex, and calls initNext before returning. Once index reaches map.length, next
 * throws NoSuchElementException.
 */
package com.daltelio.game_learning_kids;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapIterator extends MapIteratorBase implements Iterator
{
    public MapIterator(BackingMap backingMap, int i)
    {
        super(backingMap);
        kind = i;
        if (i == 1)
        {
            // Every branch makes the same non-null check on the map, so kind changes only what
            // next returns.
            Analytics.checkParameterNotNull(backingMap, "map");
            return;
        }
        if (i == 2)
        {
            Analytics.checkParameterNotNull(backingMap, "map");
            return;
        } else
        {
            Analytics.checkParameterNotNull(backingMap, "map");
            return;
        }
    }

    public final int kind;

    @Override
    public final Object next()
    {
        int i = kind;
        if (i != 0)
        {
            if (i == 1)
            {
                int j = index;
                BackingMap backingMap;
                if (j < (backingMap = map).length)
                {
                    index = j + 1;
                    lastIndex = j;
                    Object key = backingMap.keysArray[j];
                    initNext();
                    return key;
                } else
                {
                    throw new NoSuchElementException();
                }
            }
            // Reached for any kind other than 0 and 1, for example 2, and returns values.
            int k = index;
            BackingMap backingMap1;
            if (k < (backingMap1 = map).length)
            {
                index = k + 1;
                lastIndex = k;
                Object[] values = backingMap1.valuesArray;
                // The values array is checked before it is indexed, because only keysArray is read
                // directly in the key branch.
                Analytics.requireNonNullValue(values);
                Object value = values[lastIndex];
                initNext();
                return value;
            } else
            {
                throw new NoSuchElementException();
            }
        }
        int l = index;
        BackingMap backingMap2;
        if (l < (backingMap2 = map).length)
        {
            index = l + 1;
            lastIndex = l;
            // The entry is built from the map and the slot number rather than from a copied key
            // and value.
            MapEntry entry = new MapEntry(backingMap2, l);
            initNext();
            return entry;
        } else
        {
            throw new NoSuchElementException();
        }
    }
}
