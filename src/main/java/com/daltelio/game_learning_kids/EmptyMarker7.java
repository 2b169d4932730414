/*
 * Abstract class with no members, usable only as a type or superclass.
 */
package com.daltelio.game_learning_kids;

public abstract class EmptyMarker7 {
}
