/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.daltelio.game_learning_kids;

public interface GameMarker {
}
