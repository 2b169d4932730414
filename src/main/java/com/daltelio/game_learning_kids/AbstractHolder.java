/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractHolder {
}
