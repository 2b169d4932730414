/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.daltelio.game_learning_kids;

public abstract class BaseMarker3 {
}
