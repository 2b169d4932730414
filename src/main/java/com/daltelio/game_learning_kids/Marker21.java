/*
 * Declares no members, so implementing it adds only the type itself.
 */
package com.daltelio.game_learning_kids;

public interface Marker21 {
}
