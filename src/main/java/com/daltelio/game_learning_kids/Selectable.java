/*
 * Declares an empty marker interface that has no methods.
 */
package com.daltelio.game_learning_kids;

public interface Selectable {
}
