package com.daltelio.game_learning_kids;

/**
 * Declares no members, so implementing it adds nothing but the type.
 */
public interface Marker {
}
