/*
 * Marker interface with no members, so implementers have nothing to provide.
 */
package com.daltelio.game_learning_kids;

public interface Sentinel2 {
}
