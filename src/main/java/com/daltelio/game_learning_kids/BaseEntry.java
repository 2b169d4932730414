/*
 * Abstract base type that declares no fields or methods of its own.
 */
package com.daltelio.game_learning_kids;

public abstract class BaseEntry {
}
