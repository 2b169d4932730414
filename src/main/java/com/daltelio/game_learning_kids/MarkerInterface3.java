/*
 * Declares an empty interface with no methods or constants.
 */
package com.daltelio.game_learning_kids;

public interface MarkerInterface3 {
}
