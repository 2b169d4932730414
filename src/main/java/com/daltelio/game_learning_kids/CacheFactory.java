package com.daltelio.game_learning_kids;

/**
 * The treatment of one edge of a shape outline. This base class is the plain straight edge; a
 * shape whose four edges are exactly this class can be drawn as a round rectangle.
 */
public class CacheFactory {
}
