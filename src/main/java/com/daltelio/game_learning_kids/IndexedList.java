/*
 * A List that also declares RandomAccess, promising fast indexed get.
 */
package com.daltelio.game_learning_kids;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList<E> extends List<E>, RandomAccess {
}
