/*
 * Declares no members, so implementing it adds only a type.
 */
package com.daltelio.game_learning_kids;

public interface MarkerInterfaceThree {
}
