/*
 * Declares one method, get2, which takes no arguments and returns an Object.
 */
package com.daltelio.game_learning_kids;

public interface Provider3 {
    Object get2();
}
