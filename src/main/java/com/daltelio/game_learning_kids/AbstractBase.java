/*
 * Declares an empty abstract class with no members of its own.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractBase {
}
