/*
 * Empty marker interface; implementing it adds a type but no methods.
 */
package com.daltelio.game_learning_kids;

public interface ImageMarkerInterface {
}
