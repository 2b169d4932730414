/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.daltelio.game_learning_kids;

public abstract class Base {
}
