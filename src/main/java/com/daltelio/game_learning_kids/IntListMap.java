package com.daltelio.game_learning_kids;

/**
 * A small map from keys (ints or strings) to lists or maps, kept in parallel lists.
 */
public class IntListMap extends SimpleArrayMap {
}
