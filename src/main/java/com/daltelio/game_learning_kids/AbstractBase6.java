/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractBase6 {
}
