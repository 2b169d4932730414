/*
 * Empty abstract class that declares no fields, constructors or methods of its own.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractMarker2 {
}
