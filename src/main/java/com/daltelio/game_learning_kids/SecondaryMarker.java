/*
 * Declares an interface with no members, so implementing it only adds a type.
 */
package com.daltelio.game_learning_kids;

public interface SecondaryMarker {
}
