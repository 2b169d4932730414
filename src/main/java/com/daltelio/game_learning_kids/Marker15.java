/*
 * Empty marker interface with no members to implement.
 */
package com.daltelio.game_learning_kids;

public interface Marker15 {
}
