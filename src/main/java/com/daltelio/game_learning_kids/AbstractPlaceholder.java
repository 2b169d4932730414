/*
 * Empty abstract class that declares no fields, methods or constructors.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractPlaceholder {
}
