/*
 * Declares an interface that supplies an int array through getState.
 */
package com.daltelio.game_learning_kids;

public interface ChipDelegate {
    int[] getState();
}
