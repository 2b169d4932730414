/*
 * Empty abstract class that declares no members, state or behavior.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractMarker3 {
}
