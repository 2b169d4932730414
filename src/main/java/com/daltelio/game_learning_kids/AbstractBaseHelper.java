/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractBaseHelper {
}
