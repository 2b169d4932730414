/*
 * Empty interface that declares nothing, so it can serve only as a type marker.
 */
package com.daltelio.game_learning_kids;

public interface Marker16 {
}
