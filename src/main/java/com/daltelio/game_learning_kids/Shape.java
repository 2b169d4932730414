/*
 * Interface declaring no methods of its own.
 */
package com.daltelio.game_learning_kids;

public interface Shape {
}
