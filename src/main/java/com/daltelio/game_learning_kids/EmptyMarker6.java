/*
 * Empty interface with no members, usable only as a type marker.
 */
package com.daltelio.game_learning_kids;

public interface EmptyMarker6 {
}
