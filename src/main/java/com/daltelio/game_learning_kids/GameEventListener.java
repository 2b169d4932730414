/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.daltelio.game_learning_kids;

public interface GameEventListener {
}
