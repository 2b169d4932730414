/*
 * Abstract class with no members, so subclasses inherit no behavior from it.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractPlaceholder3 {
}
