/*
 * Declares an empty interface that has no methods.
 */
package com.daltelio.game_learning_kids;

public interface Marker13 {
}
