/*
 * Declares an empty interface that has no methods or constants.
 */
package com.daltelio.game_learning_kids;

public interface Marker29 {
}
