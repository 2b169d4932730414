/*
 * Abstract subclass of KeyValueAttribute that declares no members of its own.
 */
package com.daltelio.game_learning_kids;

public abstract class BaseMarker5 extends KeyValueAttribute {
}
