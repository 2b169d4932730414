/*
 * An empty abstract class with no fields or methods, so a subclass inherits nothing from it.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractPlaceholder2 {
}
